package com.easy.core.album.customize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button of the album title bars (back, camera) that dims itself with a grey filter while
 * pressed and clears the filter when released.
 */
public final class FilterImageView extends AppCompatImageView {
    public FilterImageView(@NonNull final Context context) {
        super(context);
    }

    public FilterImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
