/*
 * Fills the view with the page background colour and, once widthSpan and heightSpan are both
 * nonzero, draws L-shaped marks at the four corners of a widthSpan x heightSpan frame centred in
 * the view. The marks are built into two stroked paths of the same width. outerPath, mostly long
 * arms, uses one colour, and innerPath, short arms, uses another. innerPath is drawn last, so near
 * each corner the short arm covers the start of the long one and the outer colour shows beyond it.
 * The spans are plain fields, so setting them does not trigger a repaint.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.milaren.asp.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.screen.ResourceUtils;

public final class CredentialScaleView extends View {
   /**
    * Frame size in canvas pixels; a zero in either field hides the marks but not the background.
    */
   public float heightSpan;
   public float widthSpan;

   public CredentialScaleView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public final void onDraw(@NotNull Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      canvas.drawColor(ResourceUtils.getAppColor(R.color.num_color_page_bg));
      if (this.heightSpan != 0.0F && this.widthSpan != 0.0F) {
         // Moves the origin to the view centre, so each corner lies at (plus or minus (widthSpan/2
         // + cornerOffset), plus or minus (heightSpan/2 + cornerOffset)). Example: a 400 x 300
         // frame with cornerOffset 10 puts the top-left mark at (-210, -160).
         canvas.translate((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F);
         // cornerOffset pushes the marks outward from the frame edge; arm lengths run from that
         // corner point inward along the edges.
         float cornerOffset = ResourceUtils.getAppDimension(R.dimen.x27);
         float strokeWidth = ResourceUtils.getAppDimension(R.dimen.x4);
         float outerArmLength = ResourceUtils.getAppDimension(R.dimen.x92);
         ResourceUtils.getAppDimension(R.dimen.x4);
         float innerArmLength = ResourceUtils.getAppDimension(R.dimen.x38);
         Paint outerPaint = new Paint();
         outerPaint.setColor(ResourceUtils.getAppColor(R.color.num_color_scale_outer));
         outerPaint.setStyle(Paint.Style.STROKE);
         outerPaint.setStrokeWidth(strokeWidth);
         // Corner marks around the frame: the outer path uses the long arms, the inner path the short ones.
         Path outerPath = new Path();
         // Top-left corner: both paths get a downward arm and a rightward arm.
         outerPath.moveTo(-this.widthSpan / 2.0F - cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         outerPath.lineTo(-this.widthSpan / 2.0F - cornerOffset, -this.heightSpan / 2.0F - cornerOffset + outerArmLength);
         Path innerPath = new Path();
         innerPath.moveTo(-this.widthSpan / 2.0F - cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         innerPath.lineTo(-this.widthSpan / 2.0F - cornerOffset, -this.heightSpan / 2.0F - cornerOffset + innerArmLength);
         Path segment = new Path();
         // This arm is drawn straight onto outerPath after a new moveTo, since segment is still
         // empty when it is added.
         outerPath.moveTo(-this.widthSpan / 2.0F - cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         outerPath.lineTo(-this.widthSpan / 2.0F - cornerOffset + outerArmLength, -this.heightSpan / 2.0F - cornerOffset);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(-this.widthSpan / 2.0F - cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         segment.lineTo(-this.widthSpan / 2.0F - cornerOffset + innerArmLength, -this.heightSpan / 2.0F - cornerOffset);
         innerPath.addPath(segment);
         // Bottom-left corner: arms run up and to the right.
         segment = new Path();
         segment.moveTo(-this.widthSpan / 2.0F - cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(-this.widthSpan / 2.0F - cornerOffset, this.heightSpan / 2.0F + cornerOffset - outerArmLength);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(-this.widthSpan / 2.0F - cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(-this.widthSpan / 2.0F - cornerOffset, this.heightSpan / 2.0F + cornerOffset - innerArmLength);
         innerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(-this.widthSpan / 2.0F - cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(-this.widthSpan / 2.0F - cornerOffset + innerArmLength, this.heightSpan / 2.0F + cornerOffset);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(-this.widthSpan / 2.0F - cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(-this.widthSpan / 2.0F - cornerOffset + innerArmLength, this.heightSpan / 2.0F + cornerOffset);
         innerPath.addPath(segment);
         // Top-right corner: arms run down and to the left.
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset, -this.heightSpan / 2.0F - cornerOffset + outerArmLength);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset, -this.heightSpan / 2.0F - cornerOffset + innerArmLength);
         innerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset - outerArmLength, -this.heightSpan / 2.0F - cornerOffset);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, -this.heightSpan / 2.0F - cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset - innerArmLength, -this.heightSpan / 2.0F - cornerOffset);
         innerPath.addPath(segment);
         // Bottom-right corner: arms run up and to the left.
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset, this.heightSpan / 2.0F + cornerOffset - outerArmLength);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset, this.heightSpan / 2.0F + cornerOffset - innerArmLength);
         innerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset - outerArmLength, this.heightSpan / 2.0F + cornerOffset);
         outerPath.addPath(segment);
         segment = new Path();
         segment.moveTo(this.widthSpan / 2.0F + cornerOffset, this.heightSpan / 2.0F + cornerOffset);
         segment.lineTo(this.widthSpan / 2.0F + cornerOffset - innerArmLength, this.heightSpan / 2.0F + cornerOffset);
         innerPath.addPath(segment);
         Paint innerPaint = new Paint();
         innerPaint.setColor(ResourceUtils.getAppColor(R.color.num_color_selected_text));
         innerPaint.setStyle(Paint.Style.STROKE);
         innerPaint.setStrokeWidth(strokeWidth);
         // Drawing innerPath second keeps its colour on top wherever the two paths overlap.
         canvas.drawPath(outerPath, outerPaint);
         canvas.drawPath(innerPath, innerPaint);
      }
   }
}
