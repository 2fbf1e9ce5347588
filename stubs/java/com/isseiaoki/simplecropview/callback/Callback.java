package com.isseiaoki.simplecropview.callback;

/** Stand-in for SimpleCropView's base callback (the library is not on the class path): an error. */
public interface Callback {
    void onError(Throwable e);
}
