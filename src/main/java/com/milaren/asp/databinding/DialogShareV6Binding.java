/*
 * Gives typed access to the dialog_share_v6 layout: one image, two LinearLayouts and one text view
 * under a LinearLayout root. The inflate overloads inflate the layout, attach it to a parent only
 * on request, and delegate to bind. bind resolves the four ids in order and calls the private
 * constructor only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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

public final class DialogShareV6Binding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot; bind casts it to LinearLayout.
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

  private DialogShareV6Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivGraphic,
      @NonNull LinearLayout llGraphic, @NonNull LinearLayout llWechar,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivGraphic = ivGraphic;
    this.llGraphic = llGraphic;
    this.llWechar = llWechar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareV6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root, and the view stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_share_v6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareV6Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each id is stored before its search, so leaving the block by break keeps the failing id.
    // Example: if ll_graphic is missing, iv_graphic resolves, id equals R.id.ll_graphic, and the
    // exception names it without checking ll_wechar or tv_cancel.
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

      return new DialogShareV6Binding((LinearLayout) rootView, ivGraphic, llGraphic, llWechar,
          tvCancel);
    }
    // Only reached after a failed lookup; the message carries the resource name of that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
