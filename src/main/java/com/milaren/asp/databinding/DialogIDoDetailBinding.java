/*
 * Binds seven child views of the dialog_i_do_detail layout, whose root is a ConstraintLayout.
 * These are an icon, a background image, a content container, two point texts, a title and a
 * confirm text. inflate builds the tree and passes the root to bind. bind resolves the ids in a
 * fixed order, then constructs the immutable binding. Any absent id aborts with a
 * NullPointerException naming it, so no partly bound object escapes.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.background.view.BLImageView;
import com.easy.core.background.view.BLLinearLayout;
import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogIDoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final BLImageView ivBg;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTmpPoints;

  /**
   * Reached only from bind once every lookup returned a view, so all fields are non-null for the
   * life of the object.
   */
  private DialogIDoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icIcon,
      @NonNull BLImageView ivBg, @NonNull BLLinearLayout llContent, @NonNull TextView tvPoints,
      @NonNull BLTextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvTmpPoints) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivBg = ivBg;
    this.llContent = llContent;
    this.tvPoints = tvPoints;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTmpPoints = tvTmpPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIDoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIDoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, because true would make inflate return
    // the parent and bind would then look for children under it.
    View root = inflater.inflate(R.layout.dialog_i_do_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIDoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id first means that after a break it holds the id of the view that was
      // missing; with all seven found the throw code is skipped.
      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      BLImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tmp_points;
      TextView tvTmpPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTmpPoints == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout, even though
      // every child lookup passed.
      return new DialogIDoDetailBinding((ConstraintLayout) rootView, icIcon, ivBg, llContent,
          tvPoints, tvSure, tvTitle, tvTmpPoints);
    }
    // The resource name, for example one ending in id/tv_tmp_points, makes the message point at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
