package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * An {@link AnimatorListenerAdapter} that resets the
 * {@link BottomAppBar#M} reference to {@code null} once the
 * animation ends.
 */
public final class BottomBarMResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomBarMResetListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only a null check. A null bar throws NullPointerException here.
        bottomAppBar.getClass();
    }

    /**
     * Animator also calls onAnimationEnd after a cancel, so M is cleared whether the animation
     * finishes or is cancelled.
     */
    @Override
    public final void onAnimationEnd(Animator anim) {
        bottomAppBar.getClass();
        bottomAppBar.M = null;
    }
}
