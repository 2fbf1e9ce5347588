package com.milaren.asp.ui.photo.scenefusion;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.authority.FindAuthorityRepository;

import app.featureusage.BitmapUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapImageTarget extends CustomTarget<Bitmap> {

    public final ImageView imageView;

    public BitmapImageTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) obj;
        // The view gets a new mutable copy of the bitmap, so the optional processing below runs on
        // it rather than on the resource that was handed in.
        Bitmap mutableResource = resource.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(mutableResource, "copy(...)");
        FindAuthorityRepository.INSTANCE.getClass();
        // Processing runs only when the feature is overridden; otherwise the copy is shown
        // unchanged.
        if (FindAuthorityRepository.isFeatureOverridden()) {
            BitmapUtil.process(mutableResource);
        }
        imageView.setImageBitmap(mutableResource);
        // The value 0 is View.VISIBLE, so the view is shown only once a bitmap has arrived.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
