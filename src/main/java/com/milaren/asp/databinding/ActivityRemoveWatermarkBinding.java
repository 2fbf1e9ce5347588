/*
 * Gives typed access to the watermark-removal screen's views: inflate builds the tree from
 * R.layout.activity_remove_watermark and hands its root to bind, which looks up fourteen child
 * views by id. bind fails fast with a NullPointerException naming the first id it cannot find. The
 * root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.ui.photo.view.BrushView;
import com.milaren.asp.view.SeekBarView;
import com.milaren.asp.view.ZoomImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResultSwitch;

  @NonNull
  public final ImageView ivStepBack;

  @NonNull
  public final ImageView ivStepForward;

  @NonNull
  public final LinearLayout llBgBarEdge;

  @NonNull
  public final LinearLayout llBgBarEraser;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final SeekBarView sbvEdgeSize;

  @NonNull
  public final SeekBarView sbvEdgeStrength;

  @NonNull
  public final SeekBarView sbvEraserSize;

  @NonNull
  public final TextView tvBrush;

  @NonNull
  public final TextView tvRectangle;

  @NonNull
  public final BrushView viewBrush;

  @NonNull
  public final ZoomImageView zivBg;

  @NonNull
  public final ZoomImageView zivIv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so every field is set.
   */
  private ActivityRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResultSwitch, @NonNull ImageView ivStepBack,
      @NonNull ImageView ivStepForward, @NonNull LinearLayout llBgBarEdge,
      @NonNull LinearLayout llBgBarEraser, @NonNull LinearLayout llMenu,
      @NonNull SeekBarView sbvEdgeSize, @NonNull SeekBarView sbvEdgeStrength,
      @NonNull SeekBarView sbvEraserSize, @NonNull TextView tvBrush, @NonNull TextView tvRectangle,
      @NonNull BrushView viewBrush, @NonNull ZoomImageView zivBg, @NonNull ZoomImageView zivIv) {
    this.rootView = rootView;
    this.ivResultSwitch = ivResultSwitch;
    this.ivStepBack = ivStepBack;
    this.ivStepForward = ivStepForward;
    this.llBgBarEdge = llBgBarEdge;
    this.llBgBarEraser = llBgBarEraser;
    this.llMenu = llMenu;
    this.sbvEdgeSize = sbvEdgeSize;
    this.sbvEdgeStrength = sbvEdgeStrength;
    this.sbvEraserSize = sbvEraserSize;
    this.tvBrush = tvBrush;
    this.tvRectangle = tvRectangle;
    this.viewBrush = viewBrush;
    this.zivBg = zivBg;
    this.zivIv = zivIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflated root itself is returned rather than the
    // parent, and bind receives the right view. If attachToParent is true, the root is added by
    // hand; a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_result_switch;
      ImageView ivResultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivResultSwitch == null) {
        break missingId;
      }

      id = R.id.iv_step_back;
      ImageView ivStepBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStepBack == null) {
        break missingId;
      }

      id = R.id.iv_step_forward;
      ImageView ivStepForward = ViewBindings.findChildViewById(rootView, id);
      if (ivStepForward == null) {
        break missingId;
      }

      id = R.id.ll_bg_bar_edge;
      LinearLayout llBgBarEdge = ViewBindings.findChildViewById(rootView, id);
      if (llBgBarEdge == null) {
        break missingId;
      }

      id = R.id.ll_bg_bar_eraser;
      LinearLayout llBgBarEraser = ViewBindings.findChildViewById(rootView, id);
      if (llBgBarEraser == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.sbv_edge_size;
      SeekBarView sbvEdgeSize = ViewBindings.findChildViewById(rootView, id);
      if (sbvEdgeSize == null) {
        break missingId;
      }

      id = R.id.sbv_edge_strength;
      SeekBarView sbvEdgeStrength = ViewBindings.findChildViewById(rootView, id);
      if (sbvEdgeStrength == null) {
        break missingId;
      }

      id = R.id.sbv_eraser_size;
      SeekBarView sbvEraserSize = ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserSize == null) {
        break missingId;
      }

      id = R.id.tv_brush;
      TextView tvBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvBrush == null) {
        break missingId;
      }

      id = R.id.tv_rectangle;
      TextView tvRectangle = ViewBindings.findChildViewById(rootView, id);
      if (tvRectangle == null) {
        break missingId;
      }

      id = R.id.view_brush;
      BrushView viewBrush = ViewBindings.findChildViewById(rootView, id);
      if (viewBrush == null) {
        break missingId;
      }

      id = R.id.ziv_bg;
      ZoomImageView zivBg = ViewBindings.findChildViewById(rootView, id);
      if (zivBg == null) {
        break missingId;
      }

      id = R.id.ziv_iv;
      ZoomImageView zivIv = ViewBindings.findChildViewById(rootView, id);
      if (zivIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityRemoveWatermarkBinding((ConstraintLayout) rootView, ivResultSwitch,
          ivStepBack, ivStepForward, llBgBarEdge, llBgBarEraser, llMenu, sbvEdgeSize,
          sbvEdgeStrength, sbvEraserSize, tvBrush, tvRectangle, viewBrush, zivBg, zivIv);
    }
    // getResourceName turns the numeric id into a readable name such as "package:id/name" for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
