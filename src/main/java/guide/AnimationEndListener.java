/*
 * Dismisses the guide view once an animation finishes, so dismissal waits for the exit animation.
 */
package guide;

import android.view.animation.Animation;
import anim.AnimationListenerAdapter;

public final class AnimationEndListener extends AnimationListenerAdapter {

  public final GuideView guide;

  public AnimationEndListener(GuideView guide) {
    this.guide = guide;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    guide.dismiss();
  }
}
