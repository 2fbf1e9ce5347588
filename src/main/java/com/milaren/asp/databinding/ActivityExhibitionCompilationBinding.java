/*
 * Binds the activity_exhibition_compilation layout, whose root must be a ConstraintLayout, to its
 * two RecyclerViews. inflate creates the view tree and hands it to bind. bind looks up each child
 * by id and either returns a binding holding both or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityExhibitionCompilationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcCompilationList;

  @NonNull
  public final RecyclerView rcList;

  private ActivityExhibitionCompilationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcCompilationList, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.rcCompilationList = rcCompilationList;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitionCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitionCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // separately below. Parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exhibition_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitionCompilationBinding bind(@NonNull View rootView) {
    // Resolves each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rc_compilation_list;
      // Checked before rc_list, so if both views are missing the error names rc_compilation_list.
      RecyclerView rcCompilationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcCompilationList == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityExhibitionCompilationBinding((ConstraintLayout) rootView, rcCompilationList,
          rcList);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
