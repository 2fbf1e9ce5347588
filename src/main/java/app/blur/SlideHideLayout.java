/*
 * A linear layout that hides itself by sliding down one full height of its own over 300 ms. It
 * keeps a lock flag that starts true and is set back to true on every hide.
 */
package app.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class SlideHideLayout extends LinearLayout {
    /**
     * Read and changed only through the accessors below and hideWithAnimation; nothing in this
     * class reads it for its own behavior.
     */
    public boolean mLock = true;
    public final long DURATION = 300;

    public SlideHideLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setMLock(boolean lock) {
        this.mLock = lock;
    }

    public final boolean getMLock() {
        return mLock;
    }

    /**
     * 向下滑动动画
     */
    public final void hideWithAnimation() {
        //从当前位置滑动的动画，下滑
        Animation transAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1); //终点（SELF，1）表示：向下移动当前控件自身高度的1倍
        transAnim.setRepeatMode(Animation.REVERSE);
        transAnim.setDuration(DURATION);
        startAnimation(transAnim);  //开始动画
        // The view is set to GONE right after the animation starts, so it stops taking layout
        // space at once.
        setVisibility(View.GONE);
        mLock = true;
    }
}
