/*
 * Gives typed access to the views of the layout_plan_panel_scene layout. The binding holds ten
 * child views plus the root, and the root also appears as layoutPlanPanelScene. Callers either
 * call inflate, which builds the view tree from the layout resource and then hands it to bind, or
 * call bind directly on a tree that already exists. bind looks up every reference once, so reading
 * a field later needs no search. If any expected child is absent, no instance is created.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlanPanelSceneBinding implements ViewBinding {
  /**
   * Set only by bind after a cast, so it is always a LinearLayout and is the value getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRefPrompt;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTip;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout layoutPlanPanelScene;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final ConstraintLayout llUpdate;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipMore;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned a non-null view.
   */
  private LayoutPlanPanelSceneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtRefPrompt, @NonNull ImageView ivPic, @NonNull ImageView ivTip,
      @NonNull LinearLayout layoutPlanPanelScene, @NonNull LinearLayout llCustom,
      @NonNull ConstraintLayout llUpdate, @NonNull RecyclerView rcList,
      @NonNull RecyclerView rcTab, @NonNull BLTextView tvDelete, @NonNull TextView tvTip,
      @NonNull TextView tvTipMore) {
    this.rootView = rootView;
    this.edtRefPrompt = edtRefPrompt;
    this.ivPic = ivPic;
    this.ivTip = ivTip;
    this.layoutPlanPanelScene = layoutPlanPanelScene;
    this.llCustom = llCustom;
    this.llUpdate = llUpdate;
    this.rcList = rcList;
    this.rcTab = rcTab;
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
    this.tvTipMore = tvTipMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanPanelSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater builds no layout params from the root's layout_
    // attributes; the caller has to supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPanelSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes inflate return the new root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.layout_plan_panel_scene, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPanelSceneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still holding that view's id. Lookups run in the order written, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.edt_refPrompt;
      // findChildViewById searches below the root, not the root itself. The assignment casts to
      // the declared type, so a view with this id but another class throws ClassCastException.
      EditText edtRefPrompt = ViewBindings.findChildViewById(rootView, id);
      if (edtRefPrompt == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // No lookup is done because the field is the root; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout layoutPlanPanelScene = (LinearLayout) rootView;

      id = R.id.ll_Custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_update;
      ConstraintLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_tab;
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_more;
      TextView tvTipMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMore == null) {
        break missingId;
      }

      return new LayoutPlanPanelSceneBinding((LinearLayout) rootView, edtRefPrompt, ivPic, ivTip,
          layoutPlanPanelScene, llCustom, llUpdate, rcList, rcTab, tvDelete, tvTip, tvTipMore);
    }
    // Example: if rc_tab is the first missing view, id was last set to R.id.rc_tab, so the message
    // ends with a name of the form package:id/rc_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
