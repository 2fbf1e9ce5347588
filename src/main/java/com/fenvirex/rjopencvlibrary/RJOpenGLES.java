/*
 * Declares static native calls into the same rjopencv-lib library that RJOpenCV loads; loading it
 * again is harmless, because System.loadLibrary ignores a library the same class loader has
 * already loaded. The calls form two groups, a main renderer with HSL adjustment and a
 * local-adjust renderer, each with init, draw and destroy calls taking vertex and fragment source
 * strings and Mat addresses.
 */
package com.fenvirex.rjopencvlibrary;

public class RJOpenGLES {
    static {
        System.loadLibrary("rjopencv-lib");
    }


    public static final int DEFAULT_ID = 0x00;

    public native static void es_init(String vertexRaw, String fragRaw, long matAddress);
    public native static void es_resize (int width, int height);
    public native static void es_draw (long mat);
    public native static void es_destory ();

    // hsl
    public static native void es_hsl_adjust(int id, int[] data);
    public native static void es_hsl_addNewHSLType(long id, int oriS, int tarPH, int tarS);


    // local adjust

    public native static void es_local_adjust_init (String vertexRaw, String fragRaw, long matAddress);
    public static native void es_local_adjust_draw (long mat);
    public static native void es_local_adjust_delete_mask (int id);
    public static native void es_local_adjust_set_mask (int id,  long maskMat, int adjustType, int adjustValue, int centerX, int centerY, int top, int startHeight, int startWidth, int stopWidth, int stopHeight );
    public static native void es_local_destory();
}
