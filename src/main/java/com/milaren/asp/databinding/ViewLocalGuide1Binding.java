/*
 * Inflates view_local_guide1 and binds its ConstraintLayout root and one TextView. bind uses the
 * root itself for clView and searches only for tv_next. It throws a NullPointerException naming
 * that id if the TextView is absent; otherwise it returns the binding. Both inflate overloads pass
 * the new tree straight to bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewLocalGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final TextView tvNext;

  private ViewLocalGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.clView = clView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocalGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocalGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // keeps the cast to ConstraintLayout in bind valid.
    View root = inflater.inflate(R.layout.view_local_guide1, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocalGuide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only at descendants, so the root is taken directly. clView and
      // getRoot() therefore refer to the same ConstraintLayout, and no null check is needed for
      // it.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ViewLocalGuide1Binding((ConstraintLayout) rootView, clView, tvNext);
    }
    // Only tv_next can fail, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
