/*
 * Provides typed handles for the item_material_select layout: a LinearLayout root, an ImageView,
 * an inner LinearLayout and a TextView. Both inflate overloads end in bind, which resolves the
 * three child ids in order. It constructs the binding only when all are present; otherwise it
 * throws, naming the first absent id.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMaterialSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final TextView tvMaterialName;

  private ItemMaterialSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMaterial,
      @NonNull LinearLayout llMaterial, @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.ivMaterial = ivMaterial;
    this.llMaterial = llMaterial;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately rather than forwarded to the inflater, so inflate
    // always yields the layout's own root view instead of the parent.
    View root = inflater.inflate(R.layout.item_material_select, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_material;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      // ll_material is searched for beneath the root, not matched against the root itself, so the
      // layout needs a child with that id or the binding fails.
      id = R.id.ll_material;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      return new ItemMaterialSelectBinding((LinearLayout) rootView, ivMaterial, llMaterial,
          tvMaterialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
