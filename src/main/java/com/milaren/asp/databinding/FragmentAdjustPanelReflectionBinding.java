/*
 * Gives typed access to the views of the fragment_adjust_panel_reflection layout. It covers a
 * checkbox, two frames, three image views, two nested LinearLayouts, a RecyclerView, two seek
 * bars, a material TabLayout and an included menu tab layout. The inflate overloads build the
 * layout and pass its root to bind. bind resolves all thirteen children in a fixed order, wrapping
 * the include in its own binding. It constructs the object only when every lookup succeeds. A
 * single missing child aborts the whole bind with an exception naming that ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustPanelReflectionBinding implements ViewBinding {
  /**
   * Same declared type as llBgColor and llShowSetting, but this is the layout's top element, not a
   * child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowReflection;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final FrameLayout flSelectColor;

  /**
   * Nested binding built from the view under include_layout; callers reach the menu tab views
   * through it.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivBgCaptureAlbum;

  @NonNull
  public final ImageView ivBgCaptureColor;

  @NonNull
  public final ImageView ivSelectColor;

  /**
   * A child group found by ID inside the root, kept separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llBgColor;

  @NonNull
  public final LinearLayout llShowSetting;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SeekBarView sbvReflectionConcentration;

  @NonNull
  public final SeekBarView sbvReflectionSize;

  /**
   * A material components TabLayout; bind casts the view under tb_colors to this type, so the
   * layout must declare that class there.
   */
  @NonNull
  public final TabLayout tbColors;

  /**
   * Private so every instance comes through bind, which guarantees all thirteen references are
   * non-null.
   */
  private FragmentAdjustPanelReflectionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowReflection, @NonNull FrameLayout flAlbum,
      @NonNull FrameLayout flSelectColor, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull ImageView ivBgCaptureAlbum, @NonNull ImageView ivBgCaptureColor,
      @NonNull ImageView ivSelectColor, @NonNull LinearLayout llBgColor,
      @NonNull LinearLayout llShowSetting, @NonNull RecyclerView rcList,
      @NonNull SeekBarView sbvReflectionConcentration, @NonNull SeekBarView sbvReflectionSize,
      @NonNull TabLayout tbColors) {
    this.rootView = rootView;
    this.cbShowReflection = cbShowReflection;
    this.flAlbum = flAlbum;
    this.flSelectColor = flSelectColor;
    this.includeLayout = includeLayout;
    this.ivBgCaptureAlbum = ivBgCaptureAlbum;
    this.ivBgCaptureColor = ivBgCaptureColor;
    this.ivSelectColor = ivSelectColor;
    this.llBgColor = llBgColor;
    this.llShowSetting = llShowSetting;
    this.rcList = rcList;
    this.sbvReflectionConcentration = sbvReflectionConcentration;
    this.sbvReflectionSize = sbvReflectionSize;
    this.tbColors = tbColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustPanelReflectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustPanelReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match it; attaching is done below so the returned
    // root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_adjust_panel_reflection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustPanelReflectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The checks run in field order and break at the first gap; e.g. if both ll_bg_color and
    // tb_colors are absent, the eight views before ll_bg_color are found, then the message names
    // ll_bg_color and tb_colors is never searched.
    missingId: {
      id = R.id.cb_show_reflection;
      CheckBox cbShowReflection = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbShowReflection == null) {
        break missingId;
      }

      id = R.id.fl_album;
      FrameLayout flAlbum = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.fl_select_color;
      FrameLayout flSelectColor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectColor == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; building its inner binding is left to
      // MenuTabLayoutBinding.bind.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.iv_bg_capture_album;
      ImageView ivBgCaptureAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgCaptureAlbum == null) {
        break missingId;
      }

      id = R.id.iv_bg_capture_color;
      ImageView ivBgCaptureColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgCaptureColor == null) {
        break missingId;
      }

      id = R.id.iv_select_color;
      ImageView ivSelectColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.ll_bg_color;
      LinearLayout llBgColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBgColor == null) {
        break missingId;
      }

      id = R.id.ll_show_setting;
      LinearLayout llShowSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShowSetting == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sbv_reflection_concentration;
      // Same lookup pattern as the others, split over two lines only for length.
      SeekBarView sbvReflectionConcentration =
          (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvReflectionConcentration == null) {
        break missingId;
      }

      id = R.id.sbv_reflection_size;
      SeekBarView sbvReflectionSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvReflectionSize == null) {
        break missingId;
      }

      id = R.id.tb_colors;
      TabLayout tbColors = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbColors == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; any cast above throws ClassCastException
      // if a found view has an unexpected type.
      return new FragmentAdjustPanelReflectionBinding((LinearLayout) rootView, cbShowReflection,
          flAlbum, flSelectColor, binding_includeLayout, ivBgCaptureAlbum, ivBgCaptureColor,
          ivSelectColor, llBgColor, llShowSetting, rcList, sbvReflectionConcentration,
          sbvReflectionSize, tbColors);
    }
    // After a break, id holds the ID that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
