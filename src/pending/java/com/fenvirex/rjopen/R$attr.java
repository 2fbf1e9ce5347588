/*
 * Two integer attribute identifier constants, camera_id and show_fps.
 */
package com.fenvirex.rjopen;

public final class R$attr {
    public static final int camera_id = 2130903401;
    public static final int show_fps = 2130904143;
}
