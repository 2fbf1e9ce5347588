/*
 * Binds the dialog_share_v4 layout to typed fields for one image, two LinearLayouts and two text
 * views. Both inflate overloads inflate the layout, attach it to a parent only when asked, and
 * call bind. bind looks up the five ids in order and constructs the binding only when every lookup
 * succeeds. On the first failure it throws a NullPointerException naming that id, so no binding is
 * returned with a null field.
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

public final class DialogShareV4Binding implements ViewBinding {
  /**
   * LinearLayout root of the layout, exposed by getRoot after bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final LinearLayout llGraphic;

  @NonNull
  public final LinearLayout llWechar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGraphic;

  private DialogShareV4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGraphic,
      @NonNull LinearLayout llGraphic, @NonNull LinearLayout llWechar, @NonNull TextView tvCancel,
      @NonNull TextView tvGraphic) {
    this.rootView = rootView;
    this.ivGraphic = ivGraphic;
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
  public static DialogShareV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the inflater supplies no parent layout params and
    // nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated root. Attaching is done by
    // addView, which fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_share_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareV4Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id always holds the lookup in progress, so a break reports exactly the view that failed.
    // Example: if ll_wechar is missing, iv_graphic and ll_graphic resolve, id is set to
    // R.id.ll_wechar, and the exception names it while tv_cancel and tv_graphic go unchecked.
    missingId: {
      id = R.id.iv_graphic;
      ImageView ivGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphic == null) {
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

      return new DialogShareV4Binding((LinearLayout) rootView, ivGraphic, llGraphic, llWechar,
          tvCancel, tvGraphic);
    }
    // Only the break path reaches this line; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
