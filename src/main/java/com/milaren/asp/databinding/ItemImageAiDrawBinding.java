/*
 * Binds the item_image_ai_draw layout, whose root must be a ConstraintLayout, to typed view
 * fields. bind requires a CardView, two ImageViews and a TextView to be found under the root. It
 * does not search for clImageAi, so clImageAi and getRoot return one and the same object. The
 * inflate overloads feed the inflated tree into bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemImageAiDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clImageAi;

  @NonNull
  public final ImageView ivImageAiDraw;

  @NonNull
  public final ImageView ivImageDrawCheck;

  @NonNull
  public final TextView tvImageAiState;

  private ItemImageAiDrawBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clImageAi, @NonNull ImageView ivImageAiDraw,
      @NonNull ImageView ivImageDrawCheck, @NonNull TextView tvImageAiState) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clImageAi = clImageAi;
    this.ivImageAiDraw = ivImageAiDraw;
    this.ivImageDrawCheck = ivImageDrawCheck;
    this.tvImageAiState = tvImageAiState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view lets bind run on the inflated
    // root itself rather than on parent.
    View root = inflater.inflate(R.layout.item_image_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAiDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is resolved first, so if it is absent the error names cardView and the image
      // views are never checked.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root view itself serves as clImageAi
      ConstraintLayout clImageAi = (ConstraintLayout) rootView;

      // The clImageAi assignment above performs no lookup and cannot fail, so id still names
      // cardView until it is reassigned here.
      id = R.id.iv_image_ai_draw;
      ImageView ivImageAiDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAiDraw == null) {
        break missingId;
      }

      id = R.id.iv_image_draw_check;
      ImageView ivImageDrawCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDrawCheck == null) {
        break missingId;
      }

      id = R.id.tv_image_ai_state;
      TextView tvImageAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvImageAiState == null) {
        break missingId;
      }

      // rootView is cast twice, once above for clImageAi and again here, and both casts yield the
      // same reference.
      return new ItemImageAiDrawBinding((ConstraintLayout) rootView, cardView, clImageAi,
          ivImageAiDraw, ivImageDrawCheck, tvImageAiState);
    }
    // Reached only by break, when id names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
