/*
 * Binds the dialog_edit_user_name layout: a LinearLayout root with one required EditText,
 * edtUserName, found by R.id.edt_userName. Both inflate overloads end in bind, which either
 * returns the binding or throws naming the missing id.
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

public final class DialogEditUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtUserName;

  /**
   * Private so that only bind, after its null check, can create an instance.
   */
  private DialogEditUserNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtUserName) {
    this.rootView = rootView;
    this.edtUserName = edtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root stays the layout's top view; attachToParent true then adds it to
    // a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserNameBinding bind(@NonNull View rootView) {
    int id;
    // A missing edt_userName breaks out of this block with id set to R.id.edt_userName.
    missingId: {
      id = R.id.edt_userName;
      EditText edtUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      return new DialogEditUserNameBinding((LinearLayout) rootView, edtUserName);
    }
    // Resource name of the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
