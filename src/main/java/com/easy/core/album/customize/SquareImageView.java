/*
 * Image view that keeps itself square by measuring both dimensions from the width spec.
 */
package com.easy.core.album.customize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is reused as the height spec, so an EXACTLY 300px width yields a 300x300
        // view whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
