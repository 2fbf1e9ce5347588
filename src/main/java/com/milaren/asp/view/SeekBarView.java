/*
 * Combines a SeekBar, a value label and minus/plus buttons into one integer picker. refreshSeekBar
 * pushes currentValue, minValue and maxValue into the bar. The bar's onProgressChanged callback
 * then writes the clamped position back into currentValue, updates the label and notifies the
 * value listener. The buttons step by one through stepValue, and the start and end of a drag go to
 * the tracking listener. A touch listener on the bar stops scrolling parents from taking over a
 * drag.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.milaren.asp.R;

import app.screen.ResourceUtils;

public class SeekBarView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnLongClickListener {
   public OnValueChangeListener valueChangeListener;
   public OnTrackingTouchListener trackingTouchListener;
   public OnValuePlusMinusListener valuePlusMinusListener;
   public SeekBar seekBar;
   public TextView valueText;
   public ImageView minusButton;
   public ImageView plusButton;
   public int currentValue = 50;
   public int maxValue = 100;
   public int minValue = 0;

   public SeekBarView(Context context, AttributeSet attrs) {
      super(context, attrs, android.R.attr.progressBarStyle);
      // Attribute indexes 1, 0 and 3 fill minValue, maxValue and currentValue, and each keeps its
      // field default when absent; the array is recycled once read.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarView, android.R.attr.progressBarStyle, 0);
      this.minValue = typedArray.getInteger(1, this.minValue);
      this.maxValue = typedArray.getInteger(0, this.maxValue);
      this.currentValue = typedArray.getInteger(3, this.currentValue);
      typedArray.getInteger(2, 0);
      typedArray.recycle();
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      View view = inflater.inflate(R.layout.layout_seek_bar_view_1d8, this);
      this.minusButton = (ImageView) view.findViewById(R.id.im_bar_subtract);
      this.plusButton = (ImageView) view.findViewById(R.id.im_bar_add);
      this.valueText = (TextView) view.findViewById(R.id.tv);
      this.seekBar = (SeekBar) view.findViewById(R.id.seekbar);
      // Listeners are attached before refreshSeekBar, so a change made by the initial setProgress
      // already runs onProgressChanged and fills the label.
      this.seekBar.setOnSeekBarChangeListener(this);
      this.minusButton.setOnClickListener(this);
      this.minusButton.setOnLongClickListener(this);
      this.plusButton.setOnLongClickListener(this);
      this.plusButton.setOnClickListener(this);
      this.refreshSeekBar();
      this.seekBar.setOnTouchListener(new SeekBarTouchListener());
   }

   /**
    * Copies the old drawable's bounds onto the new one, which would otherwise keep its own bounds
    * until the bar's next layout.
    */
   public void setSeekBarDrawable(int ResId) {
      Rect bounds = this.seekBar.getProgressDrawable().getBounds();
      Drawable drawable = ResourceUtils.getAppDrawable(ResId);
      this.seekBar.setProgressDrawable(drawable);
      this.seekBar.getProgressDrawable().setBounds(bounds);
   }

   /**
    * Enables or disables the bar and both buttons together, then retints both icons to match.
    */
   public void setBarEnabled(boolean isEnable) {
      this.seekBar.setEnabled(isEnable);
      this.minusButton.setEnabled(isEnable);
      this.plusButton.setEnabled(isEnable);
      new ColorMatrix();
      if (isEnable) {
         this.applyIcon(this.plusButton, R.color.num_color_icon_enabled, R.mipmap.ic_bar_add);
      } else {
         this.applyIcon(this.plusButton, R.color.num_color_text_disabled, R.mipmap.ic_bar_add);
      }

      this.applyIcon(this.minusButton, isEnable ? R.color.num_color_icon_enabled : R.color.num_color_text_disabled, R.mipmap.ic_bar_subtract);
   }

   /**
    * The color resource is applied as a tint list, so the icon color can follow the button's
    * state.
    */
   public final void applyIcon(ImageView target, int colorId, int iconRes) {
      Context context = this.getContext();
      Drawable drawable = ContextCompat.getDrawable(context, iconRes);
      DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(this.getContext(), colorId));
      target.setImageDrawable(drawable);
   }

   public int getCurrentValue() {
      return this.currentValue;
   }

   public void setCurrentValue(int value) {
      this.currentValue = value;
      this.refreshSeekBar();
   }

   public void setMaxValue(int value) {
      this.maxValue = value;
      this.refreshSeekBar();
   }

   public void setMinValue(int value) {
      this.minValue = value;
      this.refreshSeekBar();
   }

   public void setSeekBarValueChangeListener(OnValueChangeListener listener) {
      this.valueChangeListener = listener;
   }

   public void setSeekBarValuePlusOrMinusListener(OnValuePlusMinusListener listener) {
      this.valuePlusMinusListener = listener;
   }

   public void setSeekBarTrackingTouchListener(OnTrackingTouchListener listener) {
      this.trackingTouchListener = listener;
   }

   /**
    * Max is set before progress so that setProgress clamps into the new range. With max 100,
    * setCurrentValue(150) puts the bar at 100, and onProgressChanged then stores 100 back into
    * currentValue. Without setMin before API 26, the bar runs from 0 and minValue is enforced only
    * by stepValue.
    */
   public final void refreshSeekBar() {
      this.seekBar.setMax(this.maxValue);
      if (Build.VERSION.SDK_INT >= 26) {
         this.seekBar.setMin(this.minValue);
      }

      this.seekBar.setProgress(this.currentValue);
   }

   /**
    * Steps by one for the plus or minus id, clamps into [minValue, maxValue] and moves the bar.
    * Only then does it call onPlus or onMinus, so the value listener has already seen the new
    * value. At 100 of 100, plus clamps 101 back to 100 and onPlus still fires.
    */
   public final void stepValue(View v) {
      int id = v.getId();
      if (id == R.id.im_bar_add) {
         this.currentValue += 1;
      } else if (id == R.id.im_bar_subtract) {
         this.currentValue -= 1;
      }

      if (this.currentValue < this.minValue) {
         this.currentValue = this.minValue;
      }

      if (this.currentValue > this.maxValue) {
         this.currentValue = this.maxValue;
      }

      this.refreshSeekBar();
      if (id == R.id.im_bar_add && this.valuePlusMinusListener != null) {
         this.valuePlusMinusListener.onPlus();
      }

      if (id == R.id.im_bar_subtract && this.valuePlusMinusListener != null) {
         this.valuePlusMinusListener.onMinus();
      }

   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int currentValue, boolean fromUser) {
      // The bar position is the source of truth: every change, whether from a drag or from
      // refreshSeekBar, overwrites currentValue.
      this.currentValue = currentValue;
      if (this.valueChangeListener != null) {
         this.valueChangeListener.onValueChanged(currentValue);
      }

      this.valueText.setText("" + this.currentValue);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      if (this.trackingTouchListener != null) {
         this.trackingTouchListener.onStartTracking();
      }

   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      if (this.trackingTouchListener != null) {
         this.trackingTouchListener.onStopTracking();
      }

   }

   @Override
   public final void requestLayout() {
      super.requestLayout();
   }

   @Override
   public final void onClick(View v) {
      this.stepValue(v);
   }

   @Override
   public final boolean onLongClick(View v) {
      // Returning false leaves the press unconsumed, so onClick also runs when the finger lifts
      // and a single long press calls stepValue twice.
      this.stepValue(v);
      return false;
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent ev) {
      return super.dispatchTouchEvent(ev);
   }

   /**
    * Keeps a scrolling parent from taking over the drag while the bar is being moved; the touch
    * itself is still handled by the SeekBar.
    */
   final class SeekBarTouchListener implements View.OnTouchListener {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
         int action = event.getActionMasked();
         if (SeekBarView.this.getParent() != null) {
            // Passes true for every action except UP and CANCEL, so the parent may intercept again
            // once the gesture ends.
            SeekBarView.this.getParent().requestDisallowInterceptTouchEvent(
                  action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
         }
         return false;
      }
   }

   /**
    * Receives every bar position change, including those from the buttons and the setters.
    */
   public interface OnValueChangeListener {
      void onValueChanged(int value);
   }

   /**
    * Called after each button step, even when clamping left the value unchanged.
    */
   public interface OnValuePlusMinusListener {
      void onPlus();
      void onMinus();
   }

   public interface OnTrackingTouchListener {
      void onStartTracking();
      void onStopTracking();
   }
}
