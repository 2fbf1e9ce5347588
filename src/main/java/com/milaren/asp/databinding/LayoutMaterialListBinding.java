/*
 * Binds the material list layout: a LinearLayout root holding a check box, a focus container, a
 * RecyclerView and a title text, all required. The two inflate overloads create the tree,
 * optionally attach it, and pass it to bind. bind resolves the four children in field order and
 * returns a binding only when all four are found. The first missing child ends the search, and its
 * resource name goes into a NullPointerException.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  /**
   * A distinct child found by id, not the root.
   */
  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvMaterialTitle;

  private LayoutMaterialListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull LinearLayout llFocus, @NonNull RecyclerView rcList,
      @NonNull TextView tvMaterialTitle) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.llFocus = llFocus;
    this.rcList = rcList;
    this.tvMaterialTitle = tvMaterialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent true with a null parent makes the addView below
    // throw.
    View root = inflater.inflate(R.layout.layout_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the failing view; with cb_box present
    // but ll_focus absent, id is R.id.ll_focus.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = ViewBindings.findChildViewById(rootView, id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null; the root cast can still throw a
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutMaterialListBinding((LinearLayout) rootView, cbBox, llFocus, rcList,
          tvMaterialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
