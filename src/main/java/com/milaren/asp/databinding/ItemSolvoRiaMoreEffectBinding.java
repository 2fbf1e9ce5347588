/*
 * Gives typed access to the five id-bearing views of the item_fine_shooting_more_effect layout,
 * which has a LinearLayout root. Both inflate overloads build that layout and pass its root to
 * bind. bind resolves each child by id in a fixed order and returns a binding of final fields, or
 * throws for the first missing id. The layout's resource name differs from the class name, so
 * edits to that layout file are what change this binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSolvoRiaMoreEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested CardView inside the root, found by the cv_effect id. It must be a CardView because
   * the lookup result is assigned to this type.
   */
  @NonNull
  public final CardView cvEffect;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvName;

  private ItemSolvoRiaMoreEffectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvEffect, @NonNull ImageView ivPreview, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvEffect = cvEffect;
    this.ivPreview = ivPreview;
    this.pbLoading = pbLoading;
    this.tvGroupTitle = tvGroupTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolvoRiaMoreEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolvoRiaMoreEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_fine_shooting_more_effect unattached, then adds it with addView when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_fine_shooting_more_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolvoRiaMoreEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the first view not
    // found. If pb_loading is missing, for example, the message names pb_loading and
    // tv_group_title and tv_name are skipped.
    missingId: {
      id = R.id.cv_effect;
      CardView cvEffect = ViewBindings.findChildViewById(rootView, id);
      if (cvEffect == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The LinearLayout cast then checks the root's
      // type.
      return new ItemSolvoRiaMoreEffectBinding((LinearLayout) rootView, cvEffect, ivPreview,
          pbLoading, tvGroupTitle, tvName);
    }
    // Resolves the numeric id to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
