package com.isseiaoki.simplecropview;

import android.net.Uri;

import com.isseiaoki.simplecropview.callback.CropCallback;

/** Stand-in for SimpleCropView's crop request: crop(uri).execute(callback) crops off the UI thread. */
public class CropRequest {
    private final CropImageView cropImageView;
    private final Uri sourceUri;

    public CropRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    public void execute(CropCallback cropCallback) {
        cropImageView.cropAsync(sourceUri, cropCallback);
    }
}
