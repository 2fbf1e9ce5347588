/*
 * Inflates view_scene_fusion_corner_mark and binds the single BLTextView inside its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which finds
 * tv_corner_mark among the root's descendants. If it is missing, bind throws a
 * NullPointerException naming the id; otherwise it returns a binding holding the root and the text
 * view.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewSceneFusionCornerMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCornerMark;

  private ViewSceneFusionCornerMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCornerMark) {
    this.rootView = rootView;
    this.tvCornerMark = tvCornerMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSceneFusionCornerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSceneFusionCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root rather than the parent, while the parent
    // still lends layout params.
    View root = inflater.inflate(R.layout.view_scene_fusion_corner_mark, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSceneFusionCornerMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_corner_mark;
      // A view with this id that is not a BLTextView makes the cast throw ClassCastException
      // before the null check.
      BLTextView tvCornerMark = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewSceneFusionCornerMarkBinding((ConstraintLayout) rootView, tvCornerMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
