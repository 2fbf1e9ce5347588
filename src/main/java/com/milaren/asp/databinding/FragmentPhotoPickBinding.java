/*
 * Binds the fragment_photo_pick layout, a LinearLayout root with one GridView child, to a typed
 * object. inflate hands the new tree to bind, which throws if the grid is absent and otherwise
 * returns an instance exposing it as gvPhotoPick.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPhotoPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvPhotoPick;

  private FragmentPhotoPickBinding(@NonNull LinearLayout rootView, @NonNull GridView gvPhotoPick) {
    this.rootView = rootView;
    this.gvPhotoPick = gvPhotoPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; the root is attached separately, so the
    // inflater returns the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_photo_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_photo_pick;
      GridView gvPhotoPick = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gvPhotoPick == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentPhotoPickBinding((LinearLayout) rootView, gvPhotoPick);
    }
    // Reached only through the break above, so id is R.id.gv_photo_pick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
