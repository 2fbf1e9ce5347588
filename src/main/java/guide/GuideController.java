/*
 * Holds one guide session's settings copied from a builder, a FrameLayout over the activity
 * content that hosts overlay views, and the preferences file that records how often each label was
 * shown. ShowGuideTask resets pageIndex and calls showCurrentPage, which stacks a full-size
 * GuideView for that page on the root layout.
 */
package guide;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import page.GuidePage;

import java.util.ArrayList;

public final class GuideController {

  /**
   * 引用当前Activity
   */
  public final Activity activity;
  /**
   * 唯一标识（用于区别引导页）
   */
  public final String label;
  /**
   * 根布局
   * <br/>引导层覆盖在根布局上
   */
  public final FrameLayout rootLayout;
  /**
   * 引导页组
   */
  public final ArrayList<GuidePage> pages;
  /**
   * Preference，用于记录是否显示或显示次数
   */
  public final SharedPreferences prefs;
  /**
   * 总是显示
   */
  public final boolean alwaysShow;
  /**
   * 同一页面最大显示次数（默认只显示一次）
   */
  public final int maxShowCount;

  /**
   * 当前引导页索引
   */
  public int pageIndex;
  /**
   * 是否正在显示
   */
  public boolean showing;

  public GuideController(GuideBuilder builder) {
    activity = builder.activity;
    label = builder.label;
    alwaysShow = builder.alwaysShow;
    pages = builder.pages;
    maxShowCount = builder.maxShowCount;
    //获取根元素
    View contentView = activity.findViewById(android.R.id.content);
    if (contentView instanceof FrameLayout) {
      rootLayout = (FrameLayout) contentView;
    } else {
      // A content view that is not a FrameLayout is replaced in its parent by a new FrameLayout in
      // the same slot with the same layout params, and then moved inside it to fill it, so
      // overlays can stack above it.
      FrameLayout frameLayout = new FrameLayout(activity);
      ViewGroup parent = (ViewGroup) contentView.getParent();
      int index = parent.indexOfChild(contentView);
      parent.removeView(contentView);
      // A negative index means the view was not a child of the parent; in that case the frame is
      // appended.
      if (index >= 0) {
        parent.addView(frameLayout, index, contentView.getLayoutParams());
      } else {
        parent.addView(frameLayout, contentView.getLayoutParams());
      }
      frameLayout.addView(contentView, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      rootLayout = frameLayout;
    }
    //获取配置
    prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
  }

  /**
   * 显示当前索引的引导页面
   */
  public void showCurrentPage() {
    // pageIndex must lie within pages, or get throws.
    GuidePage page = pages.get(pageIndex);
    GuideView guideView = new GuideView(activity, page, this);
    guideView.setOnGuideLayoutDismissListener(new GuideView.OnGuideLayoutDismissListener() {
    });
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
    rootLayout.addView(guideView, params);
    showing = true;
  }
}
