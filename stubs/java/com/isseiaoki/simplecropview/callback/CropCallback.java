package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/** Stand-in for SimpleCropView's crop callback: receives the cropped bitmap. */
public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
