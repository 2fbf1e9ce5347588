/*
 * Binds the dialog_edit_attribute_value layout: a LinearLayout root with one required EditText,
 * looked up by R.id.edt_userName and exposed as edtUserName. Both inflate overloads delegate to
 * bind, which throws if that view is absent.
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

public final class DialogEditAttributeValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtUserName;

  private DialogEditAttributeValueBinding(@NonNull LinearLayout rootView,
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
  public static DialogEditAttributeValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAttributeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned from the inflater is the layout's own top view because attachToRoot is
    // false, so bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_edit_attribute_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAttributeValueBinding bind(@NonNull View rootView) {
    int id;
    // One lookup: a null result breaks out with id holding R.id.edt_userName.
    missingId: {
      id = R.id.edt_userName;
      EditText edtUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      // Root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogEditAttributeValueBinding((LinearLayout) rootView, edtUserName);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
