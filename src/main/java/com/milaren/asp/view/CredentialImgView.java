/*
 * Shows a bitmap over a solid background colour and lets the user move it with one finger and
 * scale it with two. onTouchEvent records pointer positions in the PointF fields and passes each
 * step to one of two methods. onDragMove post-translates mMatrix, and onPinchZoom post-scales it;
 * both call invalidate so onDraw repaints the bitmap through mMatrix. The zoom flag chooses
 * between the two paths and stays set from the second finger landing to the final up.
 * setResultBitmap shows a processed picture, stores it in dstStructure, records the first shown
 * picture's size in initScaleSize and clears load.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.bean.CredentialItem2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.screen.ResourceUtils;

public final class CredentialImgView extends View {
   @Nullable
   public Bitmap faceBitmap;
   public float photoWidthInScreen;
   public float photoHeightInScreen;
   public float imgZoomRatio;
   /**
    * Set when pointer id 1 goes down and cleared only on the final up, not when the second finger
    * lifts; while it is set, move events are treated as a pinch.
    */
   public boolean zoom;
   public int backGroundColor;
   /**
    * Set when pointer id 1 goes down; cleared when that pointer lifts, when reading the pinch
    * pointers throws, or on a final up that ends a pinch.
    */
   public boolean haveSecondPoint;
   @NotNull
   public Rect dstRect;
   @NotNull
   public Rect initialSrcRect;
   /**
    * Transform that onDraw applies to faceBitmap. Drags post-translate it and pinches post-scale
    * it, so the effect adds up over gestures; nothing in this class resets it, not even when a new
    * bitmap is set.
    */
   @NotNull
   public Matrix mMatrix;
   @NotNull
   public Matrix mActualMatrix;
   @Nullable
   // The payload's bean (LineDetection) stands nowhere in the project and no caller reads it, so it is
   // held untyped.
   public Object payLoad;
   @Nullable
   public CredentialItem2 item;
   /**
    * secondPointDown and pointer0Down keep the two pointer positions from the last applied scale
    * step, and pointer1Current and pointer0Current keep the newest ones; onPinchZoom divides the
    * newest distance by the older one.
    */
   @NotNull
   public final PointF secondPointDown;
   @NotNull
   public final PointF pointer1Current;
   /**
    * Drag reference point: set on down, moved to the current position after each nonzero move
    * step, and set to (0, 0) after a nonzero final step.
    */
   @NotNull
   public final PointF touchDownPoint;
   @NotNull
   public final PointF pointer0Down;
   @NotNull
   public final PointF pointer0Current;
   /** [width, height] of the picture shown before the first processed result replaced it. */
   @NotNull
   public final float[] initScaleSize = new float[2];
   /** Holds the latest processed picture (setResultBitmap). */
   @NotNull
   public final DstStructure dstStructure = new DstStructure();
   /** True while a processed picture is being made (setLoad); cleared when it arrives. */
   public boolean load;

   public CredentialImgView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      this.dstRect = new Rect();
      this.initialSrcRect = new Rect();
      this.imgZoomRatio = 1.0F;
      this.mMatrix = new Matrix();
      this.mActualMatrix = new Matrix();
      this.backGroundColor = ResourceUtils.getAppColor(R.color.num_color_white);
      this.secondPointDown = new PointF(0.0F, 0.0F);
      this.pointer1Current = new PointF(0.0F, 0.0F);
      this.touchDownPoint = new PointF(0.0F, 0.0F);
      this.pointer0Down = new PointF(0.0F, 0.0F);
      this.pointer0Current = new PointF(0.0F, 0.0F);
   }

   @Nullable
   public final Bitmap getFaceBitmap() {
      return this.faceBitmap;
   }

   public final void setFaceBitmap(@Nullable Bitmap faceBitmap) {
      this.faceBitmap = faceBitmap;
   }

   public final float getPhotoWidthInScreen() {
      return this.photoWidthInScreen;
   }

   public final void setPhotoWidthInScreen(float photoWidthInScreen) {
      this.photoWidthInScreen = photoWidthInScreen;
   }

   public final float getPhotoHeightInScreen() {
      return this.photoHeightInScreen;
   }

   public final void setPhotoHeightInScreen(float photoHeightInScreen) {
      this.photoHeightInScreen = photoHeightInScreen;
   }

   public final float getImgZoomRatio() {
      return this.imgZoomRatio;
   }

   public final void setImgZoomRatio(float imgZoomRatio) {
      this.imgZoomRatio = imgZoomRatio;
   }

   public final int getBackGroundColor() {
      return this.backGroundColor;
   }

   public final void setBackGroundColor(int backGroundColor) {
      this.backGroundColor = backGroundColor;
   }

   public final boolean getHaveSecondPoint() {
      return this.haveSecondPoint;
   }

   public final void setHaveSecondPoint(boolean haveSecondPoint) {
      this.haveSecondPoint = haveSecondPoint;
   }

   @NotNull
   public final Rect getDst() {
      return this.dstRect;
   }

   public final void setDst(@NotNull Rect dst) {
      Intrinsics.checkNotNullParameter(dst, "<set-?>");
      this.dstRect = dst;
   }

   @NotNull
   public final Rect getInitialSrc() {
      return this.initialSrcRect;
   }

   public final void setInitialSrc(@NotNull Rect initialSrc) {
      Intrinsics.checkNotNullParameter(initialSrc, "<set-?>");
      this.initialSrcRect = initialSrc;
   }

   @NotNull
   public final Matrix getMMatrix() {
      return this.mMatrix;
   }

   public final void setMMatrix(@NotNull Matrix matrix) {
      Intrinsics.checkNotNullParameter(matrix, "<set-?>");
      this.mMatrix = matrix;
   }

   @NotNull
   public final Matrix getMActualMatrix() {
      return this.mActualMatrix;
   }

   public final void setMActualMatrix(@NotNull Matrix actualMatrix) {
      Intrinsics.checkNotNullParameter(actualMatrix, "<set-?>");
      this.mActualMatrix = actualMatrix;
   }

   @Nullable
   public final Object getPayLoad() {
      return this.payLoad;
   }

   public final void setPayLoad(@Nullable Object payLoad) {
      this.payLoad = payLoad;
   }

   @Nullable
   public final CredentialItem2 getItem() {
      return this.item;
   }

   public final void setItem(@Nullable CredentialItem2 item) {
      this.item = item;
   }

   public final void setChangeBackGroundColor(boolean changeBackGroundColor) {
   }

   public final void setNewImage(@NotNull Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      // Only the bitmap changes: mMatrix keeps the current pan and zoom, so the new picture is
      // drawn with the same transform.
      this.faceBitmap = bitmap;
      this.invalidate();
   }

   /** Shows a processed picture and keeps it in dstStructure; ends the loading state. */
   public final void setResultBitmap(@NotNull Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      // Only the first result that arrives while a bitmap is shown records a size, because later
      // calls find initScaleSize[0] nonzero. Example: if an 800 x 600 picture is on screen when
      // the first result arrives, {800, 600} stays here for good. If faceBitmap is still null, the
      // array stays zero and the next call tries again.
      if (this.initScaleSize[0] == 0.0F && this.faceBitmap != null) {
         this.initScaleSize[0] = (float) this.faceBitmap.getWidth();
         this.initScaleSize[1] = (float) this.faceBitmap.getHeight();
      }
      this.dstStructure.resultBitmap = bitmap;
      this.load = false;
      this.setNewImage(bitmap);
   }

   public final void setLoad(boolean load) {
      this.load = load;
   }

   public final void setImgBackGround(int color) {
      this.backGroundColor = color;
      this.invalidate();
   }

   public final void setZoom(boolean zoom) {
      this.zoom = zoom;
   }

   @Override
   public final void onDraw(@NotNull Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      canvas.drawRect(this.dstRect, new Paint());
      // drawColor paints the whole canvas with backGroundColor, so the bitmap drawn next sits on a
      // solid fill.
      canvas.drawColor(this.backGroundColor);
      if (this.faceBitmap != null) {
         Bitmap bitmap = this.faceBitmap;
         Paint bitmapPaint = new Paint();
         canvas.drawBitmap(bitmap, this.mMatrix, bitmapPaint);
      }

   }

   /**
    * Dispatches on the masked action: 0 down, 1 up, 2 move, 5 extra pointer down, 6 extra pointer
    * up; any other action is ignored. It returns true for every event so the view keeps receiving
    * the rest of the gesture.
    */
   @Override
   public final boolean onTouchEvent(@Nullable MotionEvent event) {
      Integer actionIndex;
      if (event != null) {
         actionIndex = event.getActionIndex();
      } else {
         actionIndex = null;
      }

      // A null event leaves actionIndex null, so this check throws before any state changes.
      Intrinsics.checkNotNull(actionIndex);
      int index = actionIndex;
      int action = event.getActionMasked();
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               if (action != 5) {
                  if (action != 6) {
                     return true;
                  }

                  // One pointer lifts while another stays down: its last position is stored and
                  // one more scale step is applied. zoom stays true, so later moves still take the
                  // pinch path.
                  int pointerId = event.getPointerId(index);
                  if (pointerId == 0) {
                     this.pointer0Current.set(event.getX(index), event.getY(index));
                  } else if (pointerId == 1) {
                     this.pointer1Current.set(event.getX(index), event.getY(index));
                     this.haveSecondPoint = false;
                  }

                  this.onPinchZoom();
                  return true;
               }

               // Only pointer id 1 starts a pinch; a third finger is ignored.
               if (event.getPointerId(index) != 1) {
                  return true;
               }

               // Seeds both old positions so the first scale step compares against the spread at
               // the moment the second finger landed. Pointer indices 0 and 1 are read directly
               // here.
               this.secondPointDown.set(event.getX(1), event.getY(1));
               this.pointer0Down.set(event.getX(0), event.getY(0));
               this.haveSecondPoint = true;
               this.zoom = true;
               return true;
            }

            if (this.zoom) {
               try {
                  // Pointers are looked up by id rather than index, since indices can shift when a
                  // finger lifts.
                  int pointer0Index = event.findPointerIndex(0);
                  int pointer1Index = event.findPointerIndex(1);
                  this.pointer0Current.set(event.getX(pointer0Index), event.getY(pointer0Index));
                  this.pointer1Current.set(event.getX(pointer1Index), event.getY(pointer1Index));
                  this.onPinchZoom();
                  return true;
               } catch (Exception e) {
                  // Any exception from reading ids 0 or 1 is swallowed: no scale is applied and
                  // the event is still consumed.
                  this.haveSecondPoint = false;
                  return true;
               }
            }

            this.onDragMove(event);
            return true;
         } else {
            // Final finger up. After a pinch, this applies one last scale step with that finger's
            // position and clears both pinch flags; otherwise it finishes the drag.
            if (this.zoom) {
               int pointerId = event.getPointerId(index);
               if (pointerId != 0) {
                  if (pointerId == 1) {
                     this.pointer1Current.set(event.getX(index), event.getY(index));
                  }
               } else {
                  this.pointer0Current.set(event.getX(index), event.getY(index));
               }

               this.onPinchZoom();
               this.haveSecondPoint = false;
               this.zoom = false;
               return true;
            }

            this.onDragMove(event);
            return true;
         }
      } else {
         this.touchDownPoint.set(event.getX(), event.getY());
         this.pointer0Down.set(event.getX(), event.getY());
         return true;
      }
   }

   /**
    * Moves the image by the offset from the reference point, then advances the reference so each
    * move adds only its own step. Example: down at (100, 100) and a move to (110, 105) translate
    * by (10, 5) and make (110, 105) the reference; a further move to (112, 105) translates by (2,
    * 0).
    */
   public final void onDragMove(MotionEvent event) {
      float dx = event.getX() - this.touchDownPoint.x;
      float dy = event.getY() - this.touchDownPoint.y;
      // A zero offset returns without touching the reference, so an up event at the last move
      // position leaves it unchanged.
      if (dx != 0.0F || dy != 0.0F) {
         this.mMatrix.postTranslate(dx, dy);
         this.invalidate();
         int action = event.getActionMasked();

         switch (action) {
            case 1:
               this.touchDownPoint.set(0.0F, 0.0F);
               break;
            case 2:
               this.touchDownPoint.set(event.getX(), event.getY());
         }

      }
   }

   // Scales the image by the ratio of the current pointer distance to the previous one.
   public final void onPinchZoom() {
      if (this.zoom) {
         double currentDistance = Math.sqrt((double)(this.pointer1Current.y - this.pointer0Current.y) * (double)(this.pointer1Current.y - this.pointer0Current.y) + (double)(this.pointer1Current.x - this.pointer0Current.x) * (double)(this.pointer1Current.x - this.pointer0Current.x));
         double previousDistance = Math.sqrt((double)(this.secondPointDown.y - this.pointer0Down.y) * (double)(this.secondPointDown.y - this.pointer0Down.y) + (double)(this.secondPointDown.x - this.pointer0Down.x) * (double)(this.secondPointDown.x - this.pointer0Down.x));
         // Equal distances mean no change, and the old positions are not updated in that case.
         if (previousDistance != currentDistance) {
            Matrix matrix = this.mMatrix;
            // Example: fingers 200 px apart at the last step and 300 px apart now give a scale of
            // 1.5. postScale with no pivot scales about the view's top-left corner, not about the
            // midpoint between the fingers.
            float scale = (float)(currentDistance / previousDistance);
            matrix.postScale(scale, scale);
            this.invalidate();
            // Storing the current positions as the old ones makes the next call scale only by the
            // change since this one, so steps multiply: 200 to 300 px and then 300 to 330 px give
            // 1.5 x 1.1 = 1.65 overall.
            this.secondPointDown.set(this.pointer1Current.x, this.pointer1Current.y);
            this.pointer0Down.set(this.pointer0Current.x, this.pointer0Current.y);
         }
      }
   }

   /** The processed result of the picture shown in the view. */
   public static final class DstStructure {
      @Nullable
      public Bitmap resultBitmap;
   }
}
