/*
 * Gives typed access to the layout_seek_bar layout: a LinearLayout root holding two ImageViews, a
 * SeekBar and a TextView, each found by id. inflate creates the views from the resource and hands
 * the root to bind. bind resolves the four children in a fixed order, then builds the binding, or
 * throws naming the first child it cannot find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutSeekBarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imBarAdd;

  @NonNull
  public final ImageView imBarSubtract;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, with all four children already found.
   */
  private LayoutSeekBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imBarAdd,
      @NonNull ImageView imBarSubtract, @NonNull SeekBar seekbar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imBarAdd = imBarAdd;
    this.imBarSubtract = imBarSubtract;
    this.seekbar = seekbar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; the parent is
    // used only for layout params until addView below.
    View root = inflater.inflate(R.layout.layout_seek_bar, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // On the first null lookup, control leaves this block, skipping the return. It then reaches
    // the throw with id set to that lookup's id.
    missingId: {
      id = R.id.im_bar_add;
      ImageView imBarAdd = ViewBindings.findChildViewById(rootView, id);
      if (imBarAdd == null) {
        break missingId;
      }

      id = R.id.im_bar_subtract;
      ImageView imBarSubtract = ViewBindings.findChildViewById(rootView, id);
      if (imBarSubtract == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutSeekBarBinding((LinearLayout) rootView, imBarAdd, imBarSubtract, seekbar, tv);
    }
    // Example: if im_bar_add and im_bar_subtract exist but seekbar does not, id is R.id.seekbar,
    // and the message names package:id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
