/*
 * Binds the dialog_edit_attribute_key layout: a LinearLayout root with one required EditText found
 * by R.id.edt_userName. inflate builds the tree and hands it to bind, which either returns the
 * binding or throws naming the missing id.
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

public final class DialogEditAttributeKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtUserName;

  private DialogEditAttributeKeyBinding(@NonNull LinearLayout rootView,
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
  public static DialogEditAttributeKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAttributeKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only affects layout params here; attachToParent true adds the root to it and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_attribute_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAttributeKeyBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup uses R.id.edt_userName; if it returns null, control leaves the block with
    // id still set to it.
    missingId: {
      id = R.id.edt_userName;
      EditText edtUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      return new DialogEditAttributeKeyBinding((LinearLayout) rootView, edtUserName);
    }
    // Reports the missing id by resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
