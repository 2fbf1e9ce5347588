package com.isseiaoki.simplecropview.callback;

/** Stand-in for SimpleCropView's load callback: called once the image is shown. */
public interface LoadCallback extends Callback {
    void onSuccess();
}
