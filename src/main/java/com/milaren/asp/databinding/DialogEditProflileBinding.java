/*
 * Binds the dialog_edit_proflile layout: a LinearLayout root with a single required EditText found
 * by R.id.edt_userName and exposed as edtUserName. inflate paths lead to bind, which throws if
 * that view cannot be found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogEditProflileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtUserName;

  private DialogEditProflileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtUserName) {
    this.rootView = rootView;
    this.edtUserName = edtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProflileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProflileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching, when requested, is done by the following
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_proflile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProflileBinding bind(@NonNull View rootView) {
    int id;
    // If edt_userName is not below the root, the break leaves id set to it for the error message.
    missingId: {
      id = R.id.edt_userName;
      EditText edtUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      // Cast to LinearLayout succeeds only if the passed root is one.
      return new DialogEditProflileBinding((LinearLayout) rootView, edtUserName);
    }
    // The exception message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
