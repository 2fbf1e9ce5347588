/*
 * Loads the RJOpenAIlib native library when the class is first initialized, and declares an init
 * call and a detect call that takes an image address.
 */
package com.dorvetor.nativelib;

import android.content.res.AssetManager;

public class RJOpenAI {
    static {
        System.loadLibrary("RJOpenAIlib");
    }

    public native boolean mobilenetv3_init (AssetManager mgr, boolean useGpu, String path, String label, int num);

    public native int mobilenetv3_detect (long imagePtr);

}
