/*
 * Binds the dialog_integtal_save layout's detail and OK texts to typed fields under a LinearLayout
 * root. inflate builds the tree and calls bind. bind checks both ids and throws
 * NullPointerException if either is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogIntegtalSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOk;

  private DialogIntegtalSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetail,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegtalSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegtalSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. Attaching on request
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_integtal_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegtalSaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tv_detail is looked up first, so when both views are missing it is the one named.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogIntegtalSaveBinding((LinearLayout) rootView, tvDetail, tvOk);
    }
    // getResourceName yields a readable name, such as one ending in id/tv_ok, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
