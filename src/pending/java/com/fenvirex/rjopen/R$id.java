/*
 * Three integer identifier constants named any, back and front.
 */
package com.fenvirex.rjopen;

public final class R$id {
    public static final int any = 2131230823;
    public static final int back = 2131230833;
    public static final int front = 2131231195;
}
