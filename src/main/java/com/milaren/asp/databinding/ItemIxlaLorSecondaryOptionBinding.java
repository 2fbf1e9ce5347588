/*
 * Binds R.layout.item_ai_wear_secondary_option, whose root view is itself a TextView, so the
 * binding holds one view under two fields. bind does no id lookup; it checks the root for null and
 * casts it.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

public final class ItemIxlaLorSecondaryOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final TextView tvOption;

  private ItemIxlaLorSecondaryOptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxlaLorSecondaryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxlaLorSecondaryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_wear_secondary_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxlaLorSecondaryOptionBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups used elsewhere; a null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root that is not a TextView throws ClassCastException.
    TextView tvOption = (TextView) rootView;

    return new ItemIxlaLorSecondaryOptionBinding((TextView) rootView, tvOption);
  }
}
