/*
 * Gives typed access to the views of the layout_plan_panel_white_bg layout: fourteen child views
 * found by id, plus the root, which also appears as layoutPlanPanelWhiteBg. inflate builds the
 * tree from the resource and delegates to bind; bind can also be called on a tree built elsewhere.
 * Every reference is resolved once, in one pass, when the binding is created, so fields are plain
 * reads afterwards. A missing child stops construction with an exception that names the child.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlanPanelWhiteBgBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCutProduct;

  @NonNull
  public final CheckBox cbCutScene;

  @NonNull
  public final RelativeLayout crlTransparency;

  @NonNull
  public final FrameLayout flColorList;

  @NonNull
  public final FrameLayout flSelectColor;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flTransparency;

  @NonNull
  public final ImageView ivSelectColor;

  @NonNull
  public final ImageView ivTransparencyBorder;

  @NonNull
  public final ImageView ivTransparencyCheck;

  /**
   * BLLinearLayout comes from the imported library, and the lookup casts to it, so the layout must
   * declare that exact class or a subclass for this id.
   */
  @NonNull
  public final BLLinearLayout layoutCutProduct;

  @NonNull
  public final BLLinearLayout layoutCutScene;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutPlanPanelWhiteBg;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewTransparencySelected;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views.
   */
  private LayoutPlanPanelWhiteBgBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCutProduct, @NonNull CheckBox cbCutScene,
      @NonNull RelativeLayout crlTransparency, @NonNull FrameLayout flColorList,
      @NonNull FrameLayout flSelectColor, @NonNull LinearLayout flTransparency,
      @NonNull ImageView ivSelectColor, @NonNull ImageView ivTransparencyBorder,
      @NonNull ImageView ivTransparencyCheck, @NonNull BLLinearLayout layoutCutProduct,
      @NonNull BLLinearLayout layoutCutScene, @NonNull LinearLayout layoutPlanPanelWhiteBg,
      @NonNull LinearLayout llColor, @NonNull RecyclerView rcList,
      @NonNull View viewTransparencySelected) {
    this.rootView = rootView;
    this.cbCutProduct = cbCutProduct;
    this.cbCutScene = cbCutScene;
    this.crlTransparency = crlTransparency;
    this.flColorList = flColorList;
    this.flSelectColor = flSelectColor;
    this.flTransparency = flTransparency;
    this.ivSelectColor = ivSelectColor;
    this.ivTransparencyBorder = ivTransparencyBorder;
    this.ivTransparencyCheck = ivTransparencyCheck;
    this.layoutCutProduct = layoutCutProduct;
    this.layoutCutScene = layoutCutScene;
    this.layoutPlanPanelWhiteBg = layoutPlanPanelWhiteBg;
    this.llColor = llColor;
    this.rcList = rcList;
    this.viewTransparencySelected = viewTransparencySelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPanelWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the resource and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPanelWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent; the parent still
    // supplies layout params. Attaching happens below, before bind runs.
    View root = inflater.inflate(R.layout.layout_plan_panel_white_bg, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPanelWhiteBgBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and jumps to the throw. At that point id
    // still holds the id of the lookup that failed.
    missingId: {
      id = R.id.cb_cut_product;
      // Only descendants of rootView are searched; a match of the wrong class fails at this
      // assignment with ClassCastException rather than being reported as missing.
      CheckBox cbCutProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbCutProduct == null) {
        break missingId;
      }

      id = R.id.cb_cut_scene;
      CheckBox cbCutScene = ViewBindings.findChildViewById(rootView, id);
      if (cbCutScene == null) {
        break missingId;
      }

      id = R.id.crl_transparency;
      RelativeLayout crlTransparency = ViewBindings.findChildViewById(rootView, id);
      if (crlTransparency == null) {
        break missingId;
      }

      id = R.id.fl_color_list;
      FrameLayout flColorList = ViewBindings.findChildViewById(rootView, id);
      if (flColorList == null) {
        break missingId;
      }

      id = R.id.fl_select_color;
      FrameLayout flSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (flSelectColor == null) {
        break missingId;
      }

      id = R.id.fl_transparency;
      LinearLayout flTransparency = ViewBindings.findChildViewById(rootView, id);
      if (flTransparency == null) {
        break missingId;
      }

      id = R.id.iv_select_color;
      ImageView ivSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.iv_transparency_border;
      ImageView ivTransparencyBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparencyBorder == null) {
        break missingId;
      }

      id = R.id.iv_transparency_check;
      ImageView ivTransparencyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparencyCheck == null) {
        break missingId;
      }

      id = R.id.layout_cut_product;
      BLLinearLayout layoutCutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutCutProduct == null) {
        break missingId;
      }

      id = R.id.layout_cut_scene;
      BLLinearLayout layoutCutScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutCutScene == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, because findChildViewById does not match
      // the root itself; id keeps the value of layout_cut_scene here.
      LinearLayout layoutPlanPanelWhiteBg = (LinearLayout) rootView;

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.view_transparency_selected;
      View viewTransparencySelected = ViewBindings.findChildViewById(rootView, id);
      if (viewTransparencySelected == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null, so every field of the new
      // binding is set.
      return new LayoutPlanPanelWhiteBgBinding((LinearLayout) rootView, cbCutProduct, cbCutScene,
          crlTransparency, flColorList, flSelectColor, flTransparency, ivSelectColor,
          ivTransparencyBorder, ivTransparencyCheck, layoutCutProduct, layoutCutScene,
          layoutPlanPanelWhiteBg, llColor, rcList, viewTransparencySelected);
    }
    // Example: if fl_select_color is absent, the lookups for the two checkboxes, crl_transparency
    // and fl_color_list succeed first. Then id equals R.id.fl_select_color, and the message names
    // it as package:id/fl_select_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
