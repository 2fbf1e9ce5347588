/*
 * Draws a highlight over an image. It reads a rectangle from borderRectString and dims the area
 * around it with the mask colour. It then draws thick white corner marks and a 1 px outline along
 * the rectangle's edges. Nothing is drawn unless the string splits on commas into exactly four
 * parts. scale maps the string's values to view pixels, and viewWidth and viewHeight bound the
 * dimmed area. These are plain fields, so setting them does not repaint the view by itself.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.milaren.asp.R;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.screen.ResourceUtils;
import kotlin.text.StringsKt;

public final class EditImageBorderView extends View {
   @NotNull
   public final Paint borderPaint;
   @Nullable
   public String borderRectString;
   /**
    * Multiplies every value read from borderRectString; starts at 1.
    */
   public float scale;
   public float viewWidth;
   public float viewHeight;
   /** Path of the searched image the border is drawn over. */
   @Nullable
   public String imgPath;

   public EditImageBorderView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      this.borderPaint = new Paint();
      this.scale = 1.0F;
   }

   @Override
   public final void onDraw(@NotNull Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      String rectString = this.borderRectString;
      // A null string or a part count other than four skips all drawing, and a part that
      // Float.parseFloat cannot read throws NumberFormatException.
      List parts = rectString != null ? StringsKt.split(rectString, new String[]{","}, false, 0) : null;
      if (parts != null && parts.size() == 4) {
         float left = Float.parseFloat((String)parts.get(0)) * this.scale;
         float top = Float.parseFloat((String)parts.get(1)) * this.scale;
         // The third and fourth values are width and height, which are added to left and top.
         // Example: "10,20,100,50" with scale 2 gives left 20, top 40, right 220 and bottom 140.
         float right = Float.parseFloat((String)parts.get(2)) * this.scale + left;
         float bottom = Float.parseFloat((String)parts.get(3)) * this.scale + top;
         new RectF(left, top, right, bottom);
         // Dims everything outside the border rectangle.
         Paint maskPaint = new Paint();
         maskPaint.setColor(ResourceUtils.getAppColor(R.color.num_color_mask));
         // The left and right strips take the full height, while the top and bottom strips only
         // span between left and right, so no area is painted twice.
         RectF leftMask = new RectF(0.0F, 0.0F, left, this.viewHeight);
         RectF rightMask = new RectF(right, 0.0F, this.viewWidth, this.viewHeight);
         RectF topMask = new RectF(left, 0.0F, right, top);
         RectF bottomMask = new RectF(left, bottom, right, this.viewHeight);
         canvas.drawRect(leftMask, maskPaint);
         canvas.drawRect(rightMask, maskPaint);
         canvas.drawRect(topMask, maskPaint);
         canvas.drawRect(bottomMask, maskPaint);
         // Corner marks.
         Paint cornerPaint = new Paint();
         cornerPaint.setColor(ResourceUtils.getAppColor(R.color.num_color_white));
         cornerPaint.setStyle(Paint.Style.STROKE);
         cornerPaint.setStrokeWidth(ResourceUtils.getAppDimension(R.dimen.x20));
         // Some corner lines start cornerOverhang beyond the corner; every corner line reaches
         // cornerLength into the rectangle.
         float cornerOverhang = ResourceUtils.getAppDimension(R.dimen.x10);
         float cornerLength = ResourceUtils.getAppDimension(R.dimen.x40);
         canvas.drawLine(left - cornerOverhang, top, left + cornerLength, top, cornerPaint);
         canvas.drawLine(left, top, left, top + cornerLength, cornerPaint);
         canvas.drawLine(left, bottom, left, bottom - cornerLength, cornerPaint);
         canvas.drawLine(left - cornerOverhang, bottom, left + cornerLength, bottom, cornerPaint);
         canvas.drawLine(right + cornerOverhang, top, right - cornerLength, top, cornerPaint);
         canvas.drawLine(right, top, right, top + cornerLength, cornerPaint);
         canvas.drawLine(right, bottom + cornerOverhang, right, bottom - cornerLength, cornerPaint);
         canvas.drawLine(right, bottom, right - cornerLength, bottom, cornerPaint);
         // Thin outline of the border rectangle.
         Paint outlinePaint = this.borderPaint;
         outlinePaint.setColor(ResourceUtils.getAppColor(R.color.num_color_selected_text));
         outlinePaint.setStyle(Paint.Style.STROKE);
         outlinePaint.setStrokeWidth(1.0F);
         canvas.drawLine(left, top, left, bottom, outlinePaint);
         canvas.drawLine(left, top, right, top, outlinePaint);
         canvas.drawLine(left, bottom, right, bottom, outlinePaint);
         canvas.drawLine(right, top, right, bottom, outlinePaint);
      }

   }
}
