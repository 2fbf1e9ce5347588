/*
 * Exposes the 24 required children of the fragment_menu_bg_pane_single layout as typed public
 * fields; the root is a ConstraintLayout and one child is the binding of an included sub-layout.
 * inflate turns the layout into a view tree and hands its root to bind. bind looks up every child
 * in a fixed order and either builds the instance through the private constructor or throws,
 * naming the first id it could not find. Nothing here changes after construction, and getRoot
 * returns the same root view that was bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuBgPaneSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMenu is a ConstraintLayout inside the root, found by id like the other children; it is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clMenu;

  /**
   * Holds the binding of the included layout rather than its root view; that root is reached
   * through the binding's getRoot.
   */
  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  @NonNull
  public final ImageView ivStepBack;

  @NonNull
  public final ImageView ivStepForward;

  @NonNull
  public final LinearLayout llBgBarEdge;

  @NonNull
  public final LinearLayout llBgBarEraser;

  @NonNull
  public final LinearLayout llManual;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rcList;

  /**
   * The four SeekBarView fields use the app's own view class, so bind casts to that type and any
   * other widget under the same id fails with ClassCastException.
   */
  @NonNull
  public final SeekBarView sbvEdgeSize;

  @NonNull
  public final SeekBarView sbvEdgeStrength;

  @NonNull
  public final SeekBarView sbvEraserOffset;

  @NonNull
  public final SeekBarView sbvEraserSize;

  @NonNull
  public final TextView tvAiEdited;

  @NonNull
  public final TextView tvBgEdge;

  @NonNull
  public final TextView tvBgEraser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvCutout;

  /**
   * tvGoods, tvManual and tvScenario are BLTextView while the other text fields are plain
   * TextView; bind casts each lookup to its declared type.
   */
  @NonNull
  public final BLTextView tvGoods;

  @NonNull
  public final BLTextView tvManual;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final BLTextView tvScenario;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments arrive in the same order as the lookups in bind, root first. All are non-null
   * because bind calls this only after every lookup succeeds.
   */
  private FragmentMenuBgPaneSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenu, @NonNull LayoutJoinVipBinding includeJoinVip,
      @NonNull ImageView ivStepBack, @NonNull ImageView ivStepForward,
      @NonNull LinearLayout llBgBarEdge, @NonNull LinearLayout llBgBarEraser,
      @NonNull LinearLayout llManual, @NonNull LinearLayout llMenu, @NonNull RecyclerView rcList,
      @NonNull SeekBarView sbvEdgeSize, @NonNull SeekBarView sbvEdgeStrength,
      @NonNull SeekBarView sbvEraserOffset, @NonNull SeekBarView sbvEraserSize,
      @NonNull TextView tvAiEdited, @NonNull TextView tvBgEdge, @NonNull TextView tvBgEraser,
      @NonNull TextView tvCancel, @NonNull TextView tvCrop, @NonNull TextView tvCutout,
      @NonNull BLTextView tvGoods, @NonNull BLTextView tvManual, @NonNull TextView tvMore,
      @NonNull BLTextView tvScenario, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clMenu = clMenu;
    this.includeJoinVip = includeJoinVip;
    this.ivStepBack = ivStepBack;
    this.ivStepForward = ivStepForward;
    this.llBgBarEdge = llBgBarEdge;
    this.llBgBarEraser = llBgBarEraser;
    this.llManual = llManual;
    this.llMenu = llMenu;
    this.rcList = rcList;
    this.sbvEdgeSize = sbvEdgeSize;
    this.sbvEdgeStrength = sbvEdgeStrength;
    this.sbvEraserOffset = sbvEraserOffset;
    this.sbvEraserSize = sbvEraserSize;
    this.tvAiEdited = tvAiEdited;
    this.tvBgEdge = tvBgEdge;
    this.tvBgEraser = tvBgEraser;
    this.tvCancel = tvCancel;
    this.tvCrop = tvCrop;
    this.tvCutout = tvCutout;
    this.tvGoods = tvGoods;
    this.tvManual = tvManual;
    this.tvMore = tvMore;
    this.tvScenario = tvScenario;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBgPaneSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBgPaneSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returns the layout's own root; a given
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_menu_bg_pane_single, parent, false);
    // With attachToParent true the root is added here before binding, so parent must not be null
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBgPaneSingleBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the code after the block can read the last value
    // assigned.
    int id;
    // Leaving this labeled block skips the constructor call and reaches the throw below; each step
    // sets id first so the failing id is known there.
    missingId: {
      id = R.id.cl_menu;
      ConstraintLayout clMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      // The include is looked up as a plain View and then passed to LayoutJoinVipBinding.bind to
      // get its binding.
      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      LayoutJoinVipBinding binding_includeJoinVip = LayoutJoinVipBinding.bind(includeJoinVip);

      id = R.id.iv_step_back;
      ImageView ivStepBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStepBack == null) {
        break missingId;
      }

      id = R.id.iv_step_forward;
      ImageView ivStepForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStepForward == null) {
        break missingId;
      }

      id = R.id.ll_bg_bar_edge;
      LinearLayout llBgBarEdge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBgBarEdge == null) {
        break missingId;
      }

      id = R.id.ll_bg_bar_eraser;
      LinearLayout llBgBarEraser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBgBarEraser == null) {
        break missingId;
      }

      id = R.id.ll_manual;
      LinearLayout llManual = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llManual == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sbv_edge_size;
      SeekBarView sbvEdgeSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEdgeSize == null) {
        break missingId;
      }

      id = R.id.sbv_edge_strength;
      SeekBarView sbvEdgeStrength = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEdgeStrength == null) {
        break missingId;
      }

      id = R.id.sbv_eraser_offset;
      SeekBarView sbvEraserOffset = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserOffset == null) {
        break missingId;
      }

      id = R.id.sbv_eraser_size;
      SeekBarView sbvEraserSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvEraserSize == null) {
        break missingId;
      }

      id = R.id.tv_ai_edited;
      TextView tvAiEdited = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiEdited == null) {
        break missingId;
      }

      id = R.id.tv_bg_edge;
      TextView tvBgEdge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgEdge == null) {
        break missingId;
      }

      id = R.id.tv_bg_eraser;
      TextView tvBgEraser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgEraser == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_cutout;
      TextView tvCutout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCutout == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      BLTextView tvGoods = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      BLTextView tvManual = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This lookup uses R.id.tv_Scenario, so the layout must declare exactly that id.
      id = R.id.tv_Scenario;
      BLTextView tvScenario = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a root of
      // another type passes every lookup and then fails with ClassCastException.
      return new FragmentMenuBgPaneSingleBinding((ConstraintLayout) rootView, clMenu,
          binding_includeJoinVip, ivStepBack, ivStepForward, llBgBarEdge, llBgBarEraser, llManual,
          llMenu, rcList, sbvEdgeSize, sbvEdgeStrength, sbvEraserOffset, sbvEraserSize, tvAiEdited,
          tvBgEdge, tvBgEraser, tvCancel, tvCrop, tvCutout, tvGoods, tvManual, tvMore, tvScenario,
          tvSure);
    }
    // Example: if every lookup up to tv_cancel succeeds but tv_crop is absent, id equals
    // R.id.tv_crop here. The message then ends with that id's resource name, of the form
    // package:id/tv_crop.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
