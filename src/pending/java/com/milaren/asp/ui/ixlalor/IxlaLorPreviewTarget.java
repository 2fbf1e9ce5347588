package com.milaren.asp.ui.ixlalor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.authority.FindAuthorityRepository;

import app.featureusage.BitmapUtil;

import target.BitmapTarget;

/**
 * Shows a loaded preview bitmap and makes the image view visible only once the bitmap is ready.
 */
public final class IxlaLorPreviewTarget extends BitmapTarget<Bitmap> {
    public final ImageView imageView;

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The bitmap passes through BitmapUtil.transform only when
        // FindAuthorityRepository.isFeatureOverridden() returns true; otherwise it is shown as
        // loaded.
        Bitmap processed = FindAuthorityRepository.isFeatureOverridden() ? BitmapUtil.transform(bitmap) : bitmap;

        imageView.setImageBitmap(processed);
        imageView.setVisibility(0);
    }

    public IxlaLorPreviewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}
