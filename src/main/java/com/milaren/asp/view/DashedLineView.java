/*
 * Draws one horizontal dashed line across the view's full width at half its height, using a paint
 * prepared once in the constructor.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.milaren.asp.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.featureusage.ColorUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DashedLineView extends View {
   @NotNull
   public final Paint dashPaint;

   public DashedLineView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(ColorUtil.getResourceColor(R.color.num_color_dash));
      // The stroke is 1 dp: the density factor turns it into pixels, for example 3 px at density
      // 3.
      paint.setStrokeWidth(1.0F * this.getResources().getDisplayMetrics().density);
      // Dashes are 8 px long with 4 px gaps, starting at phase 0; these lengths are in pixels and
      // do not scale with density.
      paint.setPathEffect(new DashPathEffect(new float[]{8.0F, 4.0F}, 0.0F));
      this.dashPaint = paint;
   }

   @Override
   public final void onDraw(@NotNull Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      float centerY = (float)this.getHeight() / 2.0F;
      canvas.drawLine(0.0F, centerY, (float)this.getWidth(), centerY, this.dashPaint);
   }
}
