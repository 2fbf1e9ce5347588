/*
 * Binds the layout_tag_agent_management layout, whose whole content is one TextView root. There
 * are no child fields, so getRoot is the only access. inflate creates the view and passes it to
 * bind, which checks for null and casts.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTagAgentManagementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTagAgentManagementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagAgentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagAgentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the TextView rather than the parent; attaching, if
    // asked, is done by addView with a required non-null parent.
    View root = inflater.inflate(R.layout.layout_tag_agent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagAgentManagementBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check alone rejects a null root; the exception message
    // is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new LayoutTagAgentManagementBinding((TextView) rootView);
  }
}
