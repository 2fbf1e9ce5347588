package guide;

import android.app.Activity;
import android.text.TextUtils;
import page.GuidePage;
import ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 引导页面配置类
 *
 */
public final class GuideBuilder {

  public final Activity activity;

  public String label;

  /**
   * 引导页组
   */
  public final ArrayList<GuidePage> pages = new ArrayList<>();

  /**
   * 总是显示
   */
  public boolean alwaysShow;

  /**
   * 同一页面最大显示次数（默认只显示一次）
   */
  public int maxShowCount = 1;

  /**
   * Entrance.
   *
   * @param activity who call the entrance.
   */
  public GuideBuilder(BaseActivity activity) {
    this.activity = activity;
  }

  /**
   * Create and run a new GuideController to show the guide layout according to
   * the setting.
   */
  public void show() {
    // The label is required because it keys the show count in preferences.
    if (TextUtils.isEmpty(label)) {
      throw new IllegalArgumentException(
          "the param 'label' is missing, please call setLabel()");
    }
    GuideController guideController = new GuideController(this);
    int showCount = guideController.prefs.getInt(guideController.label, 0);
    // Shows when alwaysShow is set or the stored count for this label is below maxShowCount.
    if (guideController.alwaysShow || showCount < guideController.maxShowCount) {
      if (!guideController.showing) {
        guideController.showing = true;
        // Posted to the root layout so it runs after layout. The task stores the count read here
        // plus one.
        guideController.rootLayout.post(new ShowGuideTask(guideController, showCount));
      }
    }
  }
}
