/*
 * Binds the filter-intensity layout, whose LinearLayout root holds one required SeekBar. The
 * inflate overloads only create the views and then delegate to bind. bind casts the root, looks up
 * the SeekBar by id, and either returns the binding or throws an exception naming the missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFilterIntensityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it with the root itself rather than by searching.
   */
  @NonNull
  public final LinearLayout llFilterIntensity;

  @NonNull
  public final SeekBar sbFilterIntensity;

  private LayoutFilterIntensityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterIntensity, @NonNull SeekBar sbFilterIntensity) {
    this.rootView = rootView;
    this.llFilterIntensity = llFilterIntensity;
    this.sbFilterIntensity = sbFilterIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterIntensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The constant false keeps inflation from attaching; the optional addView below attaches once,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_intensity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterIntensityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this field's id, so it is taken by cast; a root of another type fails
      // here with a ClassCastException before any lookup.
      LinearLayout llFilterIntensity = (LinearLayout) rootView;

      id = R.id.sb_filter_intensity;
      SeekBar sbFilterIntensity = ViewBindings.findChildViewById(rootView, id);
      if (sbFilterIntensity == null) {
        break missingId;
      }

      return new LayoutFilterIntensityBinding((LinearLayout) rootView, llFilterIntensity,
          sbFilterIntensity);
    }
    // Reached only through break, with id still set to R.id.sb_filter_intensity, the one lookup
    // that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
