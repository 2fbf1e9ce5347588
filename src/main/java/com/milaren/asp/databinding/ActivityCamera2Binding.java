/*
 * Maps the activity_camera2 layout to six typed view references under a RelativeLayout root. They
 * include a GPUImageView from the GPUImage library, a SeekBar, a capture ImageButton and a filter
 * Button. inflate creates the view tree and forwards its root to bind, which looks up each view by
 * id and returns a new binding only if none is missing. getRoot then exposes the RelativeLayout.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final ImageButton buttonCapture;

  @NonNull
  public final Button buttonChooseFilter;

  @NonNull
  public final ImageView imgSwitchCamera;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The view under surfaceView in the layout must be a GPUImageView or subclass; a view of another
   * class fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final GPUImageView surfaceView;

  private ActivityCamera2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bar,
      @NonNull ImageButton buttonCapture, @NonNull Button buttonChooseFilter,
      @NonNull ImageView imgSwitchCamera, @NonNull SeekBar seekBar,
      @NonNull GPUImageView surfaceView) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonCapture = buttonCapture;
    this.buttonChooseFilter = buttonChooseFilter;
    this.imgSwitchCamera = imgSwitchCamera;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, if any, only supplies LayoutParams, and attaching is
    // done by addView so that root remains the inflated layout root.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Ids mix snake case and camelCase (seekBar, surfaceView) as named in R.id. If seekBar is
    // absent, id is R.id.seekBar and surfaceView is never looked up.
    missingId: {
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.button_capture;
      ImageButton buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_choose_filter;
      Button buttonChooseFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFilter == null) {
        break missingId;
      }

      id = R.id.img_switch_camera;
      ImageView imgSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      GPUImageView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // All six views were found; the root must be a RelativeLayout for this cast.
      return new ActivityCamera2Binding((RelativeLayout) rootView, bar, buttonCapture,
          buttonChooseFilter, imgSwitchCamera, seekBar, surfaceView);
    }
    // Only reached through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
