/*
 * Lazily builds the text for a missing-recipe case: the fixed prefix, the material code from the
 * activity's lens data, five spaces, and the scene type.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import com.milaren.asp.response.PhotoLensDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecipeNotFoundMessage extends Lambda<Object> implements Function0<Object> {
    public final OneKeyBeautifyActivity activity;

    /**
     * Values are read from the activity each time invoke runs, not at construction.
     */
    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder("没有找到配方");
        OneKeyBeautifyActivity oneKeyBeautifyActivity = this.activity;
        PhotoLensDto photoLensDto = oneKeyBeautifyActivity.getPhotoLensDto();
        // With no lens data, StringBuilder appends the text "null", giving the prefix, "null",
        // five spaces, then the scene type.
        return builder.append(photoLensDto != null ? photoLensDto.getMaterialCode() : null).append("     ").append(oneKeyBeautifyActivity.getMSceneType()).toString();
    }

    public RecipeNotFoundMessage(OneKeyBeautifyActivity oneKeyBeautifyActivity) {
        super(0);
        this.activity = oneKeyBeautifyActivity;
    }
}
