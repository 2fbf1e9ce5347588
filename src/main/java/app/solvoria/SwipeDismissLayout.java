/*
 * A frame layout that turns horizontal swipes into switching between AI chat result cards.
 * onInterceptTouchEvent records the down point and claims the gesture once horizontal travel
 * exceeds both touchSlop and the vertical travel. onTouchEvent then drags the view along. On a
 * long enough release, it searches the result cards in the swipe direction for one with a result
 * or a running generation. If one is found, the view slides out, locks and hands off to
 * SwipeSettleRunnable; otherwise it springs back. downX, downY, swiping and locked carry state
 * between the two methods.
 */
package app.solvoria;

import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.IndexInRangeCheck;
import com.milaren.asp.ui.solvoRia.ListItemGetter;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TakeWhileSequence;

public final class SwipeDismissLayout extends FrameLayout {
    public float downX;
    public float downY;
    /**
     * Set once the gesture is claimed. onTouchEvent only drags the view, and only reports moves
     * handled, while this is true.
     */
    public boolean swiping;
    /**
     * Set when the slide-out starts. While set, new gestures are swallowed at their down event and
     * no drag is applied.
     */
    public boolean locked;
    public final AIChatActivity activity;
    /**
     * Minimum horizontal travel in pixels before a drag is claimed.
     */
    public final int touchSlop;
    /**
     * Minimum horizontal travel on release for the card to switch. Shorter swipes spring back.
     */
    public final int swipeThreshold;

    public SwipeDismissLayout(AIChatActivity aIChatActivity, int touchSlop, int swipeThreshold) {
        super(aIChatActivity);
        this.activity = aIChatActivity;
        this.touchSlop = touchSlop;
        this.swipeThreshold = swipeThreshold;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions are 0 DOWN, 1 UP, 2 MOVE and 3 CANCEL. UP and CANCEL fall through to
        // reset the swipe state.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    float x = motionEvent.getX() - this.downX;
                    float y = motionEvent.getY() - this.downY;
                    // Take over the gesture once it is clearly horizontal.
                    if (Math.abs(x) > this.touchSlop && Math.abs(x) > Math.abs(y)) {
                        this.swiping = true;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Keeps ancestors from taking the gesture while the swipe runs. For
                            // example, with touchSlop 16, a move of dx 20 and dy 5 is claimed,
                            // while dx 20 and dy 25 is not.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                    return false;
                }
                if (actionMasked != 3) {
                    return false;
                }
            }
            this.swiping = false;
            ViewParent parent2 = getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // While locked, every new gesture is intercepted so that a second swipe cannot start
            // during the card change.
            if (this.locked) {
                return true;
            }
            // Cancelling any running animation and restoring translation and alpha makes each drag
            // start from rest.
            animate().cancel();
            setTranslationX(0.0f);
            setAlpha(1.0f);
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.swiping = false;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Any action other than UP, MOVE and CANCEL, including DOWN, is consumed without effect.
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return true;
                }
                if (!this.locked) {
                    animate().translationX(0.0f).alpha(1.0f).setDuration(180L).start();
                }
                this.swiping = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            if (this.swiping && !this.locked) {
                // The view follows the finger by the horizontal distance from downX.
                setTranslationX(motionEvent.getX() - this.downX);
            }
            // Moves stay unconsumed until the intercept step has claimed the gesture.
            return this.swiping;
        }
        float x = motionEvent.getX() - this.downX;
        float y = motionEvent.getY() - this.downY;
        boolean wasSwiping = this.swiping;
        // A switch needs a claimed gesture with horizontal travel of at least swipeThreshold and
        // more horizontal than vertical travel. For example, threshold 100 with dx -150 and dy 40
        // looks for the next card.
        if (wasSwiping && Math.abs(x) >= this.swipeThreshold && Math.abs(x) > Math.abs(y)) {
            // Swiping left moves to the next card, swiping right to the previous one.
            int direction = x < 0.0f ? 1 : -1;
            AIChatActivity aIChatActivity = this.activity;
            ArrayList cards = AIChatActivity.getResultCards();
            // currentIndex stays -1 when no card title equals currentKey, and then no target is
            // chosen.
            int currentIndex = -1;
            Iterator it = cards.iterator();
            int i = 0;
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((AIChatActivity.ResultCard) it.next()).title, aIChatActivity.currentKey)) {
                    currentIndex = i;
                    break;
                }
                i++;
            }
            String targetKey;
            if (currentIndex >= 0) {
                // Walk from the current card in the swipe direction to the first card that has a result or is loading.
                Sequence indices = SequencesKt.generateSequence(Integer.valueOf(currentIndex + direction), new IntOffsetMapper(direction));
                Sequence inRange = new TakeWhileSequence(indices, new IndexInRangeCheck(cards));
                Function1 itemGetter = new ListItemGetter(cards);
                Iterator candidates = inRange.iterator();
                Object found;
                AIChatActivity.ResultState state;
                do {
                    if (!candidates.hasNext()) {
                        found = null;
                        break;
                    }
                    found = itemGetter.invoke(candidates.next());
                    state = aIChatActivity.states.get(((AIChatActivity.ResultCard) found).title);
                } while (state == null || (state.bitmap == null && !state.isGenerating()));
                AIChatActivity.ResultCard card = (AIChatActivity.ResultCard) found;
                if (card != null) {
                    targetKey = card.title;
                } else {
                    targetKey = null;
                }
            } else {
                targetKey = null;
            }
            ViewPropertyAnimator animator;
            // With no target, the view springs back over 180 ms and stays unlocked.
            if (targetKey == null) {
                animator = animate().translationX(0.0f).alpha(1.0f).setDuration(180L);
            } else {
                // locked is raised before the slide-out so that touches during the animation are
                // swallowed.
                this.locked = true;
                Integer width = Integer.valueOf(getWidth());
                // getWidth is 0 before layout, so the screen width in pixels is then used as the
                // slide distance.
                if (!(width.intValue() > 0)) {
                    width = null;
                }
                float offset = width != null ? (float) width.intValue() : (float) getResources().getDisplayMetrics().widthPixels;
                // A left swipe (direction 1) gets a negative offset and slides the view off to the
                // left.
                if (direction > 0) {
                    offset = -offset;
                }
                // After the 160 ms slide, SwipeSettleRunnable switches to targetKey using this
                // offset.
                animator = animate().translationX(offset).alpha(0.72f).setDuration(160L)
                        .withEndAction(new SwipeSettleRunnable(aIChatActivity, targetKey, this, offset));
            }
            animator.start();
        } else if (this.swiping) {
            animate().translationX(0.0f).alpha(1.0f).setDuration(180L).start();
        }
        this.swiping = false;
        ViewParent parent2 = getParent();
        if (parent2 != null) {
            parent2.requestDisallowInterceptTouchEvent(false);
        }
        // Reports the release as handled only if a swipe had been claimed. The flag is read before
        // swiping is cleared.
        return wasSwiping;
    }
}
