/*
 * Handles a click on a guide by playing the page's exit animation and dismissing the guide when it
 * ends, or by dismissing at once when the page has no exit animation.
 */
package guide;

import android.view.View;
import android.view.animation.Animation;

public final class NextClickListener implements View.OnClickListener {

  public final GuideView guide;

  public NextClickListener(GuideView guide) {
    this.guide = guide;
  }

  @Override
  public void onClick(View v) {
    //View消失动画
    Animation exitAnimation = guide.page.exitAnimation;
    if (exitAnimation != null) {
      exitAnimation.setAnimationListener(new AnimationEndListener(guide));
      guide.startAnimation(exitAnimation);
    } else {
      guide.dismiss();
    }
  }
}
