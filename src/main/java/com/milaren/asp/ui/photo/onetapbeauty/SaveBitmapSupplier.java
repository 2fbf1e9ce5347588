/*
 * Deferred task that passes the bitmap and resource value held in two Refs to
 * MoreBeautifyImageWhiteActivity.colorizeBitmap and returns the result. TemplateResultCallback
 * fills the Refs with the reflection bitmap and the item's value, then hands the task to
 * requestPermissionThen.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SaveBitmapSupplier extends Lambda implements Function0 {
    public final MoreBeautifyImageWhiteActivity activity;
    public final Ref.ObjectRef<String> nameRef;
    public final Ref.ObjectRef<Bitmap> bitmapRef;

    public SaveBitmapSupplier(MoreBeautifyImageWhiteActivity activity,
                              Ref.ObjectRef<String> nameRef,
                              Ref.ObjectRef<Bitmap> bitmapRef) {
        super(0);
        this.activity = activity;
        this.nameRef = nameRef;
        this.bitmapRef = bitmapRef;
    }

    // 按资源值处理位图：colorizeBitmap
    @Override
    public final Object invoke() {
        String name = (String) nameRef.element;
        // Both Refs are read when the task runs. A null name throws NullPointerException here.
        Intrinsics.checkNotNull(name);
        return MoreBeautifyImageWhiteActivity.colorizeBitmap((Bitmap) bitmapRef.element, name);
    }
}
