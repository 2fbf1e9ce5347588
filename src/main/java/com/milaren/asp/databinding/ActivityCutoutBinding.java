/*
 * Wraps R.layout.activity_cutout in an object that holds its ConstraintLayout root and seventeen
 * child views as final fields. inflate creates the view tree and hands it to bind, which looks up
 * each child by id below the root and passes all of them to the private constructor, so only bind
 * and the inflate overloads create instances. If any id is absent, bind throws instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;
import com.milaren.asp.view.ZoomImageBgView;
import com.milaren.asp.view.ZoomImageView;

public final class ActivityCutoutBinding implements ViewBinding {
  /**
   * Kept apart from the public fields; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSave;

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
  public final LinearLayout llTitle;

  @NonNull
  public final SeekBarView sbvEdgeSize;

  @NonNull
  public final SeekBarView sbvEdgeStrength;

  @NonNull
  public final SeekBarView sbvEraserOffset;

  @NonNull
  public final SeekBarView sbvEraserSize;

  @NonNull
  public final TextView tvBgEdge;

  @NonNull
  public final TextView tvBgEraser;

  @NonNull
  public final ZoomImageBgView zivBg;

  @NonNull
  public final ZoomImageView zivIv;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityCutoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenu, @NonNull ImageView ivClose, @NonNull ImageView ivSave,
      @NonNull ImageView ivStepBack, @NonNull ImageView ivStepForward,
      @NonNull LinearLayout llBgBarEdge, @NonNull LinearLayout llBgBarEraser,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llTitle,
      @NonNull SeekBarView sbvEdgeSize, @NonNull SeekBarView sbvEdgeStrength,
      @NonNull SeekBarView sbvEraserOffset, @NonNull SeekBarView sbvEraserSize,
      @NonNull TextView tvBgEdge, @NonNull TextView tvBgEraser, @NonNull ZoomImageBgView zivBg,
      @NonNull ZoomImageView zivIv) {
    this.rootView = rootView;
    this.clMenu = clMenu;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.ivStepBack = ivStepBack;
    this.ivStepForward = ivStepForward;
    this.llBgBarEdge = llBgBarEdge;
    this.llBgBarEraser = llBgBarEraser;
    this.llMenu = llMenu;
    this.llTitle = llTitle;
    this.sbvEdgeSize = sbvEdgeSize;
    this.sbvEdgeStrength = sbvEdgeStrength;
    this.sbvEraserOffset = sbvEraserOffset;
    this.sbvEraserSize = sbvEraserSize;
    this.tvBgEdge = tvBgEdge;
    this.tvBgEraser = tvBgEraser;
    this.zivBg = zivBg;
    this.zivIv = zivIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, for callers that place it themselves, for example as activity
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so the root handed to bind is this
    // layout's top view rather than the parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_cutout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first one that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the constructor;
    // finishing all seventeen lookups returns from inside the block.
    missingId: {
      id = R.id.cl_menu;
      // Returns null when no view below rootView has this id.
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.sbv_eraser_offset;
      SeekBarView sbvEraserOffset = ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserOffset == null) {
        break missingId;
      }

      id = R.id.sbv_eraser_size;
      SeekBarView sbvEraserSize = ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserSize == null) {
        break missingId;
      }

      id = R.id.tv_bg_edge;
      TextView tvBgEdge = ViewBindings.findChildViewById(rootView, id);
      if (tvBgEdge == null) {
        break missingId;
      }

      id = R.id.tv_bg_eraser;
      TextView tvBgEraser = ViewBindings.findChildViewById(rootView, id);
      if (tvBgEraser == null) {
        break missingId;
      }

      id = R.id.ziv_bg;
      ZoomImageBgView zivBg = ViewBindings.findChildViewById(rootView, id);
      if (zivBg == null) {
        break missingId;
      }

      id = R.id.ziv_iv;
      ZoomImageView zivIv = ViewBindings.findChildViewById(rootView, id);
      if (zivIv == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityCutoutBinding((ConstraintLayout) rootView, clMenu, ivClose, ivSave,
          ivStepBack, ivStepForward, llBgBarEdge, llBgBarEraser, llMenu, llTitle, sbvEdgeSize,
          sbvEdgeStrength, sbvEraserOffset, sbvEraserSize, tvBgEdge, tvBgEraser, zivBg, zivIv);
    }
    // getResourceName turns the numeric id into its resource name for the message; a missing save
    // button, for example, is reported with the name of R.id.iv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding is returned when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
