/*
 * Binds the dialog_hint layout's check box and close text to typed fields. inflate builds the tree
 * and calls bind. bind fails fast with a NullPointerException if either id is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final TextView tvClose;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckBox,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the new root and not the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The check box is looked up first, so if both views are missing the message names ck_box.
      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogHintBinding((LinearLayout) rootView, ckBox, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Naming the id by its resource name makes a layout mismatch easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
