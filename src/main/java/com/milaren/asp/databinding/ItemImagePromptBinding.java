/*
 * Binds the item_image_prompt layout, a LinearLayout root with an ImageView, a nested LinearLayout
 * and a TextView, to typed fields. Inflation produces the tree, and bind looks up the three
 * children in field order. It stops at the first one that is null and throws a
 * NullPointerException naming it.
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

public final class ItemImagePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromptImage;

  @NonNull
  public final LinearLayout llPromptImage;

  @NonNull
  public final TextView tvPromptName;

  private ItemImagePromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPromptImage, @NonNull LinearLayout llPromptImage,
      @NonNull TextView tvPromptName) {
    this.rootView = rootView;
    this.ivPromptImage = ivPromptImage;
    this.llPromptImage = llPromptImage;
    this.tvPromptName = tvPromptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only after inflation succeeds; bind runs on the root whether or not
    // it was attached.
    View root = inflater.inflate(R.layout.item_image_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_prompt_image;
      ImageView ivPromptImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromptImage == null) {
        break missingId;
      }

      // llPromptImage is found by its own id like the other children; it is a distinct field from
      // the root, which getRoot returns.
      id = R.id.ll_prompt_image;
      LinearLayout llPromptImage = ViewBindings.findChildViewById(rootView, id);
      if (llPromptImage == null) {
        break missingId;
      }

      id = R.id.tv_prompt_name;
      TextView tvPromptName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptName == null) {
        break missingId;
      }

      // All three lookups must have returned non-null views to reach this return, so the binding
      // never holds a null field.
      return new ItemImagePromptBinding((LinearLayout) rootView, ivPromptImage, llPromptImage,
          tvPromptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
