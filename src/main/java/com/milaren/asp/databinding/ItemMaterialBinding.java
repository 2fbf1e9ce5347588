/*
 * Builds typed access to the item_material layout, a FrameLayout root holding an ImageView, a
 * LinearLayout and a TextView. Callers either inflate, which creates the views and then binds
 * them, or call bind directly on a view tree they already have. Either way, every field is
 * non-null once an instance exists.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imMaterial;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final TextView tvMaterialName;

  private ItemMaterialBinding(@NonNull FrameLayout rootView, @NonNull ImageView imMaterial,
      @NonNull LinearLayout llMaterial, @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.imMaterial = imMaterial;
    this.llMaterial = llMaterial;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the new root detached and without parent layout params; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If any of the three lookups returns null, no instance is built. Control jumps past the
    // return to the throw, so a partial binding never escapes.
    missingId: {
      id = R.id.im_material;
      ImageView imMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imMaterial == null) {
        break missingId;
      }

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

      // rootView is cast rather than looked up, because the root is the FrameLayout itself; a
      // different root type fails with ClassCastException.
      return new ItemMaterialBinding((FrameLayout) rootView, imMaterial, llMaterial,
          tvMaterialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
