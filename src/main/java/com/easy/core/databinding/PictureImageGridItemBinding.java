/*
 * Binds the grid cell layout of a picture picker: a ConstraintLayout root with a SquareImageView
 * thumbnail, a check icon inside a LinearLayout, and a duration label inside a RelativeLayout.
 * Both inflate overloads build the view tree and delegate to bind. bind is also the entry point
 * for a root inflated elsewhere. It resolves the five children by ID and either returns a fully
 * populated binding or throws, naming the first missing child.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.R;
import com.easy.core.album.customize.SquareImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PictureImageGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final SquareImageView ivPicture;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final TextView tvDuration;

  private PictureImageGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView check, @NonNull SquareImageView ivPicture,
      @NonNull LinearLayout llCheck, @NonNull RelativeLayout rlDuration,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.check = check;
    this.ivPicture = ivPicture;
    this.llCheck = llCheck;
    this.rlDuration = rlDuration;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root. Attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.picture_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureImageGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order check, iv_picture, ll_check, rl_duration, tv_duration. Only the
    // first absent child is reported, even when several are missing.
    missingId: {
      id = R.id.check;
      ImageView check = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      SquareImageView ivPicture = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new PictureImageGridItemBinding((ConstraintLayout) rootView, check, ivPicture, llCheck,
          rlDuration, tvDuration);
    }
    // Converts the ID recorded at the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
