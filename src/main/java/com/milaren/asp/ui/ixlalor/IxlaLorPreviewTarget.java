/*
 * Glide target for history previews: when the bitmap is ready it runs it through
 * BitmapUtil.transform if FindAuthorityRepository.isFeatureOverridden() is true, then sets it on
 * the ImageView and makes the view visible.
 */
package com.milaren.asp.ui.ixlalor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.authority.FindAuthorityRepository;

import app.featureusage.BitmapUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class IxlaLorPreviewTarget extends CustomTarget<Bitmap> {
    public final ImageView imageView;

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap processed = FindAuthorityRepository.isFeatureOverridden() ? BitmapUtil.transform(bitmap) : bitmap;

        imageView.setImageBitmap(processed);
        imageView.setVisibility(View.VISIBLE);
    }

    public IxlaLorPreviewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    /**
     * Clearing does nothing, so the view keeps its last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
