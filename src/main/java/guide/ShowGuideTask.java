/*
 * Runnable posted to the root layout that shows the first guide page and then stores the show
 * count plus one under the label.
 */
package guide;

public final class ShowGuideTask implements Runnable {
  public final GuideController guide;
  public final int showCount;

  public ShowGuideTask(GuideController guide, int showCount) {
    this.guide = guide;
    this.showCount = showCount;
  }

  @Override
  public void run() {
    // Fails when the builder added no pages.
    if (guide.pages == null || guide.pages.size() == 0) {
      throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
    }
    guide.pageIndex = 0;
    guide.showCurrentPage();
    //保存设置
    guide.prefs.edit().putInt(guide.label, showCount + 1).apply();
  }
}
