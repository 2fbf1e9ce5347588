package guide;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import page.GuidePage;

/**
 * Full-size overlay of one guide page: a mask in the page's background colour with holes around
 * the highlighted views, and the page's layout on top. A click on one of the page's click ids (or
 * anywhere, for a cancelable page) plays the exit animation and dismisses it; the controller then
 * shows the next page.
 */
public final class GuideView extends FrameLayout {

  /** Told when the page has been removed. */
  public interface OnGuideLayoutDismissListener {
    default void onGuideLayoutDismiss(GuideView guideView) {
    }
  }

  /** Mask colour of a page that sets none. */
  public static final int DEFAULT_BACKGROUND_COLOR = 0xB2000000;

  public final GuidePage page;
  public final GuideController controller;
  public OnGuideLayoutDismissListener dismissListener;

  private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int[] location = new int[2];
  private final int[] targetLocation = new int[2];

  public GuideView(Activity activity, GuidePage page, GuideController controller) {
    super(activity);
    this.page = page;
    this.controller = controller;
    setWillNotDraw(false);
    // Clearing pixels needs a software layer, or the holes would show black.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    if (page.layoutRes != 0) {
      View content = LayoutInflater.from(activity).inflate(page.layoutRes, this, false);
      addView(content);
      if (page.clickIds != null) {
        for (int id : page.clickIds) {
          View clickView = content.findViewById(id);
          if (clickView != null) {
            clickView.setOnClickListener(new NextClickListener(this));
          }
        }
      }
      if (page.actionListener != null) {
        page.actionListener.onLayoutInflated(content);
      }
    }
    if (page.cancelable) {
      setOnClickListener(new NextClickListener(this));
    } else {
      // Touches on the mask are swallowed so the screen below cannot be used meanwhile.
      setClickable(true);
    }
    if (page.enterAnimation != null) {
      startAnimation(page.enterAnimation);
    }
  }

  public void setOnGuideLayoutDismissListener(OnGuideLayoutDismissListener listener) {
    this.dismissListener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(page.backgroundColor != 0 ? page.backgroundColor : DEFAULT_BACKGROUND_COLOR);
    getLocationInWindow(location);
    for (GuidePage.HighLight highLight : page.highLights) {
      View target = highLight.view;
      if (target.getWidth() == 0 && target.getHeight() == 0) {
        continue;
      }
      target.getLocationInWindow(targetLocation);
      float left = targetLocation[0] - location[0] - highLight.padding;
      float top = targetLocation[1] - location[1] - highLight.padding;
      RectF rect = new RectF(left, top,
          left + target.getWidth() + 2f * highLight.padding,
          top + target.getHeight() + 2f * highLight.padding);
      switch (highLight.shape) {
        case 1:
          // Circle around the view's centre.
          canvas.drawCircle(rect.centerX(), rect.centerY(),
              Math.max(rect.width(), rect.height()) / 2f, clearPaint);
          break;
        case 3:
          canvas.drawOval(rect, clearPaint);
          break;
        case 4:
          canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
          break;
        default:
          canvas.drawRect(rect, clearPaint);
          break;
      }
    }
  }

  /** Removes this page and shows the controller's next one, if any. */
  public void dismiss() {
    ViewGroup parent = (ViewGroup) getParent();
    if (parent != null) {
      parent.removeView(this);
    }
    if (dismissListener != null) {
      dismissListener.onGuideLayoutDismiss(this);
    }
    controller.pageIndex++;
    if (controller.pageIndex < controller.pages.size()) {
      controller.showCurrentPage();
    } else {
      controller.showing = false;
    }
  }
}
