/*
 * Binds the dialog_share_v5 layout to a Button and a TextView under a LinearLayout root. inflate
 * inflates the layout, adds it to a parent when attachToParent is true, and passes the root to
 * bind. bind finds both children by id in order and builds the binding, or throws a
 * NullPointerException naming whichever id it could not find first.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class DialogShareV5Binding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnOk;

  @NonNull
  public final TextView tvShareTo;

  private DialogShareV5Binding(@NonNull LinearLayout rootView, @NonNull Button BtnOk,
      @NonNull TextView tvShareTo) {
    this.rootView = rootView;
    this.BtnOk = BtnOk;
    this.tvShareTo = tvShareTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareV5Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each search so the break reports the failing view. Example: if tv_share_to
    // is absent, Btn_ok resolves first, id becomes R.id.tv_share_to, and that name appears in the
    // message.
    missingId: {
      id = R.id.Btn_ok;
      Button BtnOk = ViewBindings.findChildViewById(rootView, id);
      if (BtnOk == null) {
        break missingId;
      }

      id = R.id.tv_share_to;
      TextView tvShareTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTo == null) {
        break missingId;
      }

      return new DialogShareV5Binding((LinearLayout) rootView, BtnOk, tvShareTo);
    }
    // Reached only by a break; an absent Btn_ok is reported even if tv_share_to is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
