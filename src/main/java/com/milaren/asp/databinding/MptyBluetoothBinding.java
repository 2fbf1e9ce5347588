/*
 * Binds a layout whose LinearLayout root is the only view the binding holds; no children are
 * looked up. bind checks for null and casts. inflate attaches the result by hand only when asked.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

public final class MptyBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MptyBluetoothBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MptyBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MptyBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.mpty_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MptyBluetoothBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check is the only explicit error; a non-LinearLayout root
    // still throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MptyBluetoothBinding((LinearLayout) rootView);
  }
}
