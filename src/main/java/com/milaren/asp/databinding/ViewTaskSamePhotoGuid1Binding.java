/*
 * Binds the layout view_task_same_photo_guid_1, whose root must be a LinearLayout holding one
 * required ImageView. Both inflate overloads end in bind, which looks the image up by id and
 * builds the binding. If the image is absent, bind throws a NullPointerException that names the
 * missing resource, so a layout mismatch shows up at inflation time rather than at first use of
 * the field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewTaskSamePhotoGuid1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPatGuide31;

  private ViewTaskSamePhotoGuid1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPatGuide31) {
    this.rootView = rootView;
    this.ivPatGuide31 = ivPatGuide31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskSamePhotoGuid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskSamePhotoGuid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and adds the root afterwards, so the parent still supplies layout
    // params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_task_same_photo_guid_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskSamePhotoGuid1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a failed lookup, and the code after it turns the id
    // into its resource name for the message.
    missingId: {
      id = R.id.iv_pat_guide3_1;
      ImageView ivPatGuide31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide31 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ViewTaskSamePhotoGuid1Binding((LinearLayout) rootView, ivPatGuide31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
