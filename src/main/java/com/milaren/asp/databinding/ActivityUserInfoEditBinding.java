/*
 * Binds the activity_user_info_edit layout, whose LinearLayout root holds one required EditText.
 * inflate() builds the tree and passes it to bind(), which finds et_information and keeps it
 * together with the root.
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

public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInformation;

  private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInformation) {
    this.rootView = rootView;
    this.etInformation = etInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is asked for, so parent only supplies
    // layout params. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_information;
      EditText etInformation = ViewBindings.findChildViewById(rootView, id);
      if (etInformation == null) {
        break missingId;
      }

      // With only one lookup, the error path below can report no ID but et_information. The
      // LinearLayout cast comes after that lookup, so a root of another type throws
      // ClassCastException.
      return new ActivityUserInfoEditBinding((LinearLayout) rootView, etInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
