/*
 * Shows one intensity SeekBar for a photo lens and passes its position on to a listener.
 * updateFilter takes a PhotoLensDto and first sets the bar's range from the lens id through
 * setSystemFilterMaxAndMinValue. It then turns the lens value string into a bar position according
 * to the lens type. Every progress change, dragged or set by updateFilter, goes through
 * SeekBarFilterChangeListener to the FilterViewListener along with the stored lens. Nothing is
 * reported until a listener is registered and updateFilter has run once.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.milaren.asp.R;
import com.milaren.asp.bean.ColorMatching;
import com.milaren.asp.response.PhotoLensDto;

import platform.compat.SeekBarCompat;
import kotlin.jvm.internal.Intrinsics;
import app.format2.ActivityUtil;

public final class SeekBarFilterView extends LinearLayout {
   public SeekBar sbFilterIntensity;
   public FilterViewListener listener;
   /**
    * Holds the lens from the last updateFilter call and stays null before the first call, which
    * keeps the change listener silent.
    */
   public PhotoLensDto photoLensDto;
   // The filter object's class (imported as camera.CameraController) stands nowhere, and nothing here reads it; held untyped.
   public Object currentFilter;
   public final float defaultProgress = 50.0F;
   public int tagVisibility = 8;

   public SeekBarFilterView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Because a root is passed, the layout is attached inside this view and inflate returns this
      // view, so findViewById searches the new children for the bar.
      View view = LayoutInflater.from(this.getContext())
         .inflate(R.layout.layout_seek_bar_filter_view_1c9, this).findViewById(R.id.sb_filter_intensity);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      this.sbFilterIntensity = (SeekBar)view;
      this.sbFilterIntensity.getProgress();
      SeekBar seekBar = this.sbFilterIntensity;
      if (seekBar != null) {
         seekBar.setOnSeekBarChangeListener(new SeekBarFilterChangeListener());
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
         throw null;
      }
   }

   /**
    * Sets the range only for the Sharpen and Brightness tags, using a fresh ColorMatching; any
    * other tag leaves the range as it was. The minimum is applied only on API 26 and up, where
    * SeekBar.setMin exists, so on older devices the bar starts at 0.
    */
   private final void setSystemFilterMaxAndMinValue(String controlTag) {
      ColorMatching colorMatching = new ColorMatching(0);
      if (Intrinsics.areEqual(controlTag, "Sharpen")) {
         SeekBar maxBar = this.sbFilterIntensity;
         if (maxBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
            throw null;
         }

         maxBar.setMax(colorMatching.getMaxSharpen());
         if (Build.VERSION.SDK_INT >= 26) {
            SeekBar minBar = this.sbFilterIntensity;
            if (minBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
               throw null;
            }

            minBar.setMin(colorMatching.getMinSharpen());
         }
      } else if (Intrinsics.areEqual(controlTag, "Brightness")) {
         SeekBar maxBar = this.sbFilterIntensity;
         if (maxBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
            throw null;
         }

         maxBar.setMax(colorMatching.getMaxLight());
         if (Build.VERSION.SDK_INT >= 26) {
            SeekBar minBar = this.sbFilterIntensity;
            if (minBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
               throw null;
            }

            minBar.setMin(colorMatching.getMinLight());
         }
      }
   }

   public final void updateFilter(PhotoLensDto currPhotoLensDto) {
      Intrinsics.checkNotNullParameter(currPhotoLensDto, "currPhotoLensDto");
      // The lens is stored before any setProgress below, so the change callback that setProgress
      // fires already reports this new lens.
      this.currentFilter = null;
      this.photoLensDto = currPhotoLensDto;
      // The range must be set before the progress, because setProgress clamps into the current
      // range.
      this.setSystemFilterMaxAndMinValue(this.photoLensDto.getLensId());
      // Type "0" values must be whole-number strings; Integer.parseInt throws
      // NumberFormatException on "1.5" or an empty string.
      if (Intrinsics.areEqual(this.photoLensDto.getLensType(), "0")) {
         if (Intrinsics.areEqual(this.photoLensDto.getLensId(), "Sharpen")) {
            SeekBar seekBar = this.sbFilterIntensity;
            if (seekBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
               throw null;
            }

            // The stored value is ten times the bar position: "300" gives 30.
            seekBar.setProgress(Integer.parseInt(this.photoLensDto.getLensValue()) / 10);
         } else if (Intrinsics.areEqual(this.photoLensDto.getLensId(), "Brightness")) {
            SeekBar seekBar = this.sbFilterIntensity;
            if (seekBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
               throw null;
            }

            // Brightness is offset by 50 and divided by 5: "150" gives (150 - 50) / 5 = 20, and
            // "0" gives -10, which setProgress clamps up to the bar's minimum.
            seekBar.setProgress((Integer.parseInt(this.photoLensDto.getLensValue()) - 50) / 5);
         }
      } else if (Intrinsics.areEqual(this.photoLensDto.getLensType(), "2")) {
         SeekBar seekBar = this.sbFilterIntensity;
         if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
            throw null;
         }

         seekBar.setMax(100);
         if (Build.VERSION.SDK_INT >= 26) {
            SeekBar minBar = this.sbFilterIntensity;
            if (minBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
               throw null;
            }

            SeekBarCompat.resetMinToZero(minBar);
         }

         float zoomProgress = 1.0F;
         if (isNumeric(this.photoLensDto.getLensValue())) {
            zoomProgress = Float.parseFloat(this.photoLensDto.getLensValue());
         }

         SeekBar intensityBar = this.sbFilterIntensity;
         if (intensityBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
            throw null;
         }

         // The value is a fraction scaled to percent: "0.75" gives 75, "1.5" gives 150, which
         // setProgress clamps to 100, and a missing or non-numeric value gives a full bar.
         intensityBar.setProgress((int)(zoomProgress * 100));
      }
   }

   public final void setSeekBarFilterViewListener(FilterViewListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   /**
    * Returns the raw bar position in the current lens's scale, not the stored value; for Sharpen,
    * position 30 stands for "300".
    */
   public final int getProgress() {
      SeekBar seekBar = this.sbFilterIntensity;
      if (seekBar != null) {
         return seekBar.getProgress();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sbFilterIntensity");
         throw null;
      }
   }

   public final int getTagVisibility() {
      return this.tagVisibility;
   }

   public final void setTagVisibility(int tagVisibility) {
      this.tagVisibility = tagVisibility;
   }

   /** True when the text is a decimal number. */
   private static boolean isNumeric(String text) {
      if (text == null || text.isEmpty()) {
         return false;
      }
      // Float.parseFloat also accepts "1e2", "NaN" and "Infinity"; in updateFilter, NaN casts to 0
      // and Infinity to Integer.MAX_VALUE before clamping.
      try {
         Float.parseFloat(text);
         return true;
      } catch (NumberFormatException e) {
         return false;
      }
   }

   /** Reports each intensity change of the current lens to the listener. */
   private final class SeekBarFilterChangeListener implements SeekBar.OnSeekBarChangeListener {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         // fromUser is ignored, so changes made by updateFilter are reported the same way as
         // drags.
         if (listener != null && photoLensDto != null) {
            listener.onIntensityChanged(photoLensDto, progress);
         }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
   }

   public interface FilterViewListener {
      void onIntensityChanged(PhotoLensDto photoLensDto, int progress);
   }
}
