/*
 * Receives a list of materials, lets the photo-select activity pick the matching one, then shows
 * the list in the activity's material adapter.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhotoListCallback extends Lambda implements Function1 {
    public final OneKeyBeautifyPhotoSelectActivity activity;

    public PhotoListCallback(OneKeyBeautifyPhotoSelectActivity oneKeyBeautifyPhotoSelectActivity) {
        super(1);
        this.activity = oneKeyBeautifyPhotoSelectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList materials = (ArrayList) obj;
        // A null list throws here and never reaches the activity or adapter.
        Intrinsics.checkNotNullParameter(materials, "it");
        // Matching runs before the list reaches the adapter.
        this.activity.selectMatchingMaterial(materials);
        this.activity.mMaterialAdapter.setList(materials);
        return Unit.INSTANCE;
    }
}
