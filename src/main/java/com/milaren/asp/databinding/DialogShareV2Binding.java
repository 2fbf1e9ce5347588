/*
 * Maps the dialog_share_v2 layout onto typed fields for two images, three LinearLayouts and two
 * text views. The inflate methods inflate the layout, attach it to a parent when requested, and
 * pass the root to bind. bind resolves all seven ids one after another and builds the binding
 * through the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id, so a binding that exists always has all its
 * fields filled.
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

public final class DialogShareV2Binding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; bind performs the cast, so a different root element type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircleFriends;

  @NonNull
  public final ImageView ivGraphic;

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

  private DialogShareV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCircleFriends, @NonNull ImageView ivGraphic,
      @NonNull LinearLayout llCircleFriends, @NonNull LinearLayout llGraphic,
      @NonNull LinearLayout llWechar, @NonNull TextView tvCancel, @NonNull TextView tvGraphic) {
    this.rootView = rootView;
    this.ivCircleFriends = ivCircleFriends;
    this.ivGraphic = ivGraphic;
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
  public static DialogShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and addView attaches it afterwards.
    // Requesting attachment with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareV2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Since id changes before every search, the break leaves the failing id in place. Example: if
    // ll_graphic cannot be found, the two images and ll_circle_friends have resolved, id equals
    // R.id.ll_graphic, and the exception text ends with that resource name.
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

      // Reached only when all seven lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new DialogShareV2Binding((LinearLayout) rootView, ivCircleFriends, ivGraphic,
          llCircleFriends, llGraphic, llWechar, tvCancel, tvGraphic);
    }
    // Only the first missing view is named; views later in the order are never searched once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
