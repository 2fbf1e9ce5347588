/*
 * Binds the adjustment menu layout: a LinearLayout root with two frame and bar pairs, four
 * SeekBarView controls, two labels, and an included tab header. The header gets its own
 * MenuTabLayoutBinding. bind resolves every child by ID in a fixed order and delegates the header
 * to MenuTabLayoutBinding.bind; the constructor only stores the results. A missing ID aborts with
 * a NullPointerException naming it, so a layout edit that drops or renames a view fails at bind
 * time instead of at first use.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

public final class MenuFragmentAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBgEdge;

  @NonNull
  public final FrameLayout flBgEraser;

  /**
   * Nested binding over the included header. Its views are reached as includeLayout.tbLayout,
   * includeLayout.tvOk and so on, not as fields of this class.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llBgBarEdge;

  @NonNull
  public final LinearLayout llBgBarEraser;

  /**
   * Holds the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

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

  private MenuFragmentAdjustmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBgEdge, @NonNull FrameLayout flBgEraser,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull LinearLayout llBgBarEdge,
      @NonNull LinearLayout llBgBarEraser, @NonNull LinearLayout llRoot,
      @NonNull SeekBarView sbvEdgeSize, @NonNull SeekBarView sbvEdgeStrength,
      @NonNull SeekBarView sbvEraserOffset, @NonNull SeekBarView sbvEraserSize,
      @NonNull TextView tvBgEdge, @NonNull TextView tvBgEraser) {
    this.rootView = rootView;
    this.flBgEdge = flBgEdge;
    this.flBgEraser = flBgEraser;
    this.includeLayout = includeLayout;
    this.llBgBarEdge = llBgBarEdge;
    this.llBgBarEraser = llBgBarEraser;
    this.llRoot = llRoot;
    this.sbvEdgeSize = sbvEdgeSize;
    this.sbvEdgeStrength = sbvEdgeStrength;
    this.sbvEraserOffset = sbvEraserOffset;
    this.sbvEraserSize = sbvEraserSize;
    this.tvBgEdge = tvBgEdge;
    this.tvBgEraser = tvBgEraser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by hand when asked.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.menu_fragment_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentAdjustmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // Order of lookups is fl_bg_edge, fl_bg_eraser, include_layout, the two bars, the four seek
    // bars, then the two labels. For example, with only sbv_edge_strength and tv_bg_eraser absent,
    // the message names sbv_edge_strength, since the first failure ends the block.
    missingId: {
      id = R.id.fl_bg_edge;
      FrameLayout flBgEdge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBgEdge == null) {
        break missingId;
      }

      id = R.id.fl_bg_eraser;
      FrameLayout flBgEraser = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBgEraser == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Fetched as a plain View because MenuTabLayoutBinding.bind does its own cast to
      // FrameLayout.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // If the header lacks one of its own IDs, this call throws its own NullPointerException.
      // That exception escapes directly and never reaches the message built at the end of this
      // method.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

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

      // No lookup: the cast root is reused, so this step cannot break out but throws
      // ClassCastException for a non-LinearLayout root.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new MenuFragmentAdjustmentBinding((LinearLayout) rootView, flBgEdge, flBgEraser,
          binding_includeLayout, llBgBarEdge, llBgBarEraser, llRoot, sbvEdgeSize, sbvEdgeStrength,
          sbvEraserOffset, sbvEraserSize, tvBgEdge, tvBgEraser);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
