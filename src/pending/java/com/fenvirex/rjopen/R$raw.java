/*
 * Six integer raw resource identifiers, one per shader source, including the HSL and local-adjust
 * vertex and fragment pairs.
 */
package com.fenvirex.rjopen;

public final class R$raw {
    public static final int fragment_shader = 2131623953;
    public static final int hsl_frag = 2131623957;
    public static final int hsl_vert = 2131623958;
    public static final int local_adjust_frag = 2131623963;
    public static final int local_adjust_vert = 2131623964;
    public static final int vertex_shader = 2131623985;
}
