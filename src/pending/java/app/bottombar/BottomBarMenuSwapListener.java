package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * {@link AnimatorListenerAdapter} that, when the animation ends without being cancelled,
 * replaces the menu with the pending menu resource (if one is set) and then updates the
 * action menu view of the {@link BottomAppBar}.
 */
public final class BottomBarMenuSwapListener extends AnimatorListenerAdapter {

    public final ActionMenuView actionMenu;
    public final int translationIndex;
    public final boolean showing;
    public final BottomAppBar bottomAppBar;
    /**
     * onAnimationEnd still runs after a cancel, so this flag is what skips the menu work in that
     * case.
     */
    public boolean cancelled;

    public BottomBarMenuSwapListener(
            BottomAppBar bar,
            ActionMenuView actionMenuView,
            int translationIndex,
            boolean different) {
        this.bottomAppBar = bar;
        this.actionMenu = actionMenuView;
        this.translationIndex = translationIndex;
        // showing keeps the constructor's different argument unchanged.
        this.showing = different;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            int menuRes = bottomAppBar.e0;
            // A nonzero e0 is consumed only once: it is reset to 0 and the menu is cleared before
            // k runs with the old value. hide records whether that happened.
            boolean hide = menuRes != 0;
            if (menuRes != 0) {
                bottomAppBar.e0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.k(menuRes);
            }
            bottomAppBar.z(actionMenu, translationIndex, showing, hide);
        }
    }
}
