/*
 * Recenters a blur background view once, on its first layout pass. The listener detaches itself,
 * logs the measured size through a lazily built message, sets the center to half the height and
 * width, and requests a redraw.
 */
package app.blur;

import android.view.View;

import com.milaren.asp.ui.photo.view.BlurBackgroundView;

import logging.Logger2;

public final class CenterOnLayoutListener implements View.OnLayoutChangeListener {
    public final BlurBackgroundView view;

    public CenterOnLayoutListener(BlurBackgroundView view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this run only once, so later layout changes do not move the
        // center again.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
        Logger2.debug(new BlurLayoutLogger(view));
        // For a 1080 by 1920 view this gives centerY 960 and centerX 540; the float division keeps
        // the half pixel for odd sizes.
        view.setCenterY(view.getHeight() / 2.0F);
        view.setCenterX(view.getWidth() / 2.0F);
        view.invalidate();
    }

    /**
     * The debug text is wrapped in a function so the string is only built when the function is
     * invoked.
     */
    public static final class BlurLayoutLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
        public final BlurBackgroundView blurView;

        public BlurLayoutLogger(BlurBackgroundView blurView) {
            super(0);
            this.blurView = blurView;
        }

        @Override
        public final Object invoke() {
            return "addOnLayoutChangeListener    centerY        " + this.blurView.getHeight() + "        centerX " + this.blurView.getWidth();
        }
    }
}
