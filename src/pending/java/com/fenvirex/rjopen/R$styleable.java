/*
 * Index constants 0 and 1 for camera_id and show_fps within CameraBridgeViewBase.
 */
package com.fenvirex.rjopen;

public final class R$styleable {
    public static final int CameraBridgeViewBase_camera_id = 0;
    public static final int CameraBridgeViewBase_show_fps = 1;
}
