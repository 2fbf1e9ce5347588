/*
 * Binds the dialog_edit_price layout: a LinearLayout root holding one required EditText, edtPrice,
 * found by R.id.edt_price. inflate creates the tree and passes it to bind, which returns the
 * binding or throws.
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

public final class DialogEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPrice;

  /**
   * Receives views already checked non-null by bind; it is private, so bind is the only way to
   * build an instance.
   */
  private DialogEditPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPrice) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPriceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup for edt_price breaks out with id set to R.id.edt_price.
    missingId: {
      id = R.id.edt_price;
      EditText edtPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      return new DialogEditPriceBinding((LinearLayout) rootView, edtPrice);
    }
    // Names the missing view's resource in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
