/*
 * Binds the activity_material_library_list layout, whose ConstraintLayout root must contain one
 * FrameLayout with id fl_layout. inflate inflates the layout unattached, optionally adds the root
 * to the parent, and hands it to bind. bind returns the binding, or throws NullPointerException
 * naming fl_layout when that view is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ActivityMaterialLibraryListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flLayout;

  private ActivityMaterialLibraryListBinding(ConstraintLayout rootView, FrameLayout flLayout) {
    this.rootView = rootView;
    this.flLayout = flLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMaterialLibraryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMaterialLibraryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root is added explicitly below; a true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_material_library_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMaterialLibraryListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // Cast only after the lookup succeeds; a root of another type throws ClassCastException
      // here.
      return new ActivityMaterialLibraryListBinding((ConstraintLayout) rootView, flLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
