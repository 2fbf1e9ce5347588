/*
 * Maps the item_image_effect2 layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields. Inflation hands the tree to bind, which checks ivEffectImage and then tvName and
 * throws if either is missing.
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

public final class ItemImageEffect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEffectImage;

  @NonNull
  public final TextView tvName;

  private ItemImageEffect2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEffectImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEffectImage = ivEffectImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageEffect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageEffect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; passing false here keeps
    // the attach step under this method's control.
    View root = inflater.inflate(R.layout.item_image_effect2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageEffect2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_effect_image is missing, the block is left at once with id still set to it, so
      // tv_name is not checked.
      id = R.id.iv_effect_image;
      ImageView ivEffectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place an instance is created, and every
      // field is non-null by then.
      return new ItemImageEffect2Binding((LinearLayout) rootView, ivEffectImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
