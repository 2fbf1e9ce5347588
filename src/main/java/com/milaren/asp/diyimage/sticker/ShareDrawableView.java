/*
 * Frame container that inflates layout_share_drawable_view into itself and keeps the ImageView
 * found in it. It can draw all its children mirrored left to right when flip is set, without
 * changing their layout or touch positions.
 */
package com.milaren.asp.diyimage.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.milaren.asp.R;

public class ShareDrawableView extends FrameLayout {

    /**
     * Read only in dispatchDraw, so setting it takes effect on the next draw and needs an
     * invalidate to show right away.
     */
    public boolean flip = false;

    public ImageView imageView;

    public ShareDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

         // Inflated with attach set to false and added by addView below, so the parent's layout
         // params still apply.
         View view = LayoutInflater.from(context).inflate(R.layout.layout_share_drawable_view, this, false);
        imageView = view.findViewById(R.id.sdv_imageview);

        addView(view);

        requestLayout();
        postInvalidate();
    }


    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
    }

    public boolean getFlip() {
        return flip;
    }

    public ImageView getImageView() {
        return imageView;
    }


    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (flip) {
            // Mirrors about the vertical centre line. With a width of 200 the pivot is 100, so a
            // child pixel at x=30 is drawn at x=170. The pivot uses integer division, so a width
            // of 201 also gives 100.
            canvas.scale(-1.0f, 1.0f, getWidth() / 2, getHeight() / 2);
        } else {
            // A scale of 1 leaves the canvas unchanged, so this branch draws children as laid out.
            canvas.scale(1.0f, 1.0f, getWidth() / 2, getHeight() / 2);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
