/*
 * Binds the dialog_tip_eraser_pen layout, which has a LinearLayout root, to an ImageView, a
 * BLTextView and a TextView. Both inflate overloads hand their tree to bind, which resolves each
 * id in turn and throws, naming the id, if any is absent.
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

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTipEraserPenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvTip;

  private DialogTipEraserPenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoad,
      @NonNull BLTextView tvCancel, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipEraserPenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which is the same as calling the three-argument form with null
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipEraserPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below runs only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_tip_eraser_pen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipEraserPenBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is iv_load, tv_cancel, tv_tip. The first null result breaks out with id
    // naming that view.
    missingId: {
      id = R.id.iv_load;
      ImageView ivLoad = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The found view is cast to BLTextView, so the layout must declare that type or a subclass
      // for tv_cancel; otherwise a ClassCastException is thrown instead of the missing-view error.
      BLTextView tvCancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogTipEraserPenBinding((LinearLayout) rootView, ivLoad, tvCancel, tvTip);
    }
    // Only a lookup failure reaches this point. Type mismatches throw earlier at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
