/*
 * Animator listener that keeps a BottomAppBar in a public final field and acts only when the
 * animation starts, first dereferencing the bar.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomBarStartListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        bottomAppBar.getClass();
        throw null;
    }
}
