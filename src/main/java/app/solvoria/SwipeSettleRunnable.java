/*
 * Runs when the card slide-out ends. It updates the activity's current key, refreshes the card
 * styles, preview and bottom buttons for that key, then animates the layout back to rest, with a
 * TaskRunnable bound to the layout as the end action.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import tasks.TaskRunnable;

public final class SwipeSettleRunnable implements Runnable {
    public final AIChatActivity activity;
    public final String targetId;
    public final SwipeDismissLayout view;
    public final float startOffsetX;

    public SwipeSettleRunnable(AIChatActivity aIChatActivity, String targetId, SwipeDismissLayout swipeDismissLayout, float startOffsetX) {
        this.activity = aIChatActivity;
        this.targetId = targetId;
        this.view = swipeDismissLayout;
        this.startOffsetX = startOffsetX;
    }

    /** Switches to the target card and slides the view back in from the opposite side. */
    @Override
    public final void run() {
        AIChatActivity aIChatActivity = this.activity;
        SwipeDismissLayout swipeDismissLayout = this.view;
        // Set first so that later reads of currentKey, such as the next swipe's card search, see
        // the new card.
        aIChatActivity.currentKey = this.targetId;
        aIChatActivity.refreshCardStyles();
        aIChatActivity.showResultPreview(this.targetId);
        aIChatActivity.updateBottomButtons();
        // Negating the outgoing offset starts the view on the opposite side. For example, an exit
        // to -1080 re-enters from 1080.
        swipeDismissLayout.setTranslationX(-this.startOffsetX);
        swipeDismissLayout.setAlpha(0.72f);
        swipeDismissLayout.animate().translationX(0.0f).alpha(1.0f).setDuration(180L).withEndAction(new TaskRunnable(12, swipeDismissLayout)).start();
    }
}
