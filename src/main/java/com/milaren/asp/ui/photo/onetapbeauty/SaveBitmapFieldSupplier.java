/*
 * Deferred task that passes the bitmap and resource value held in two Refs to
 * MoreBeautifyImageWhiteActivity.colorizeBitmap and returns the result. BeautifyResultCallback
 * fills the Refs and hands the task to requestPermissionThen.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SaveBitmapFieldSupplier extends Lambda implements Function0 {
    public final MoreBeautifyImageWhiteActivity activity;
    public final Ref.ObjectRef<String> nameRef;
    public final Ref.ObjectRef<Bitmap> bitmapRef;

    public SaveBitmapFieldSupplier(MoreBeautifyImageWhiteActivity activity,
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
        // The name is read when the task runs. A null name throws NullPointerException here,
        // before colorizeBitmap is called.
        Intrinsics.checkNotNull(name);
        return MoreBeautifyImageWhiteActivity.colorizeBitmap((Bitmap) bitmapRef.element, name);
    }
}
