/*
 * Binds a layout whose LinearLayout root is the only view held, with no child lookups. inflate
 * passes the new root to bind, which checks for null and casts it. The class works the same way as
 * MptyBluetoothBinding but for its own layout resource.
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

public final class MptyBluetoothShootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MptyBluetoothShootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MptyBluetoothShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MptyBluetoothShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is manual, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mpty_bluetooth_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MptyBluetoothShootBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument the message "rootView". A root of another type
    // fails later, at the cast, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MptyBluetoothShootBinding((LinearLayout) rootView);
  }
}
