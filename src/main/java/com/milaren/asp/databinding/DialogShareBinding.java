/*
 * Exposes the views of the dialog_share layout, three images, three LinearLayouts and two text
 * views, as non-null typed fields. inflate inflates the layout, adds it to a parent when
 * attachToParent is true, and forwards the root to bind. bind searches the root for each of the
 * eight ids in a fixed order. Only when all are found does it call the private constructor; the
 * first missing id aborts the search and is reported in a NullPointerException. Instances are
 * immutable after construction, since every field is final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircleFriends;

  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final ImageView ivShare;

  /**
   * The three LinearLayouts are bound alongside the images and text, so callers can act on each
   * container as a whole.
   */
  @NonNull
  public final LinearLayout llCircleFriends;

  @NonNull
  public final LinearLayout llGraphic;

  @NonNull
  public final LinearLayout llWechar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGraphic;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircleFriends,
      @NonNull ImageView ivGraphic, @NonNull ImageView ivShare,
      @NonNull LinearLayout llCircleFriends, @NonNull LinearLayout llGraphic,
      @NonNull LinearLayout llWechar, @NonNull TextView tvCancel, @NonNull TextView tvGraphic) {
    this.rootView = rootView;
    this.ivCircleFriends = ivCircleFriends;
    this.ivGraphic = ivGraphic;
    this.ivShare = ivShare;
    this.llCircleFriends = llCircleFriends;
    this.llGraphic = llGraphic;
    this.llWechar = llWechar;
    this.tvCancel = tvCancel;
    this.tvGraphic = tvGraphic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot produce layout params for the root, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done manually. This keeps bind receiving the
    // inflated root rather than the parent, which inflate would return if attachToRoot were true.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which id is reported when several are missing, because id is
    // overwritten before each search. Example: with iv_share missing, iv_circle_friends and
    // iv_graphic succeed, id is set to R.id.iv_share, the break fires, and the message names
    // iv_share even if later views are also missing.
    missingId: {
      id = R.id.iv_circle_friends;
      ImageView ivCircleFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleFriends == null) {
        break missingId;
      }

      id = R.id.iv_graphic;
      ImageView ivGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_circle_friends;
      LinearLayout llCircleFriends = ViewBindings.findChildViewById(rootView, id);
      if (llCircleFriends == null) {
        break missingId;
      }

      id = R.id.ll_graphic;
      LinearLayout llGraphic = ViewBindings.findChildViewById(rootView, id);
      if (llGraphic == null) {
        break missingId;
      }

      id = R.id.ll_wechar;
      LinearLayout llWechar = ViewBindings.findChildViewById(rootView, id);
      if (llWechar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_graphic;
      TextView tvGraphic = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphic == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, ivCircleFriends, ivGraphic, ivShare,
          llCircleFriends, llGraphic, llWechar, tvCancel, tvGraphic);
    }
    // Only reachable by a break, so id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
