/*
 * Binds the tutorial list layout to a pull-down container and two RecyclerViews. inflate builds
 * the tree from R.layout.fragment_tutorial_list, and bind resolves the three children in order,
 * constructing the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.widget.ptr.PtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentTutorialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView selectedMaterial;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private FragmentTutorialListBinding(@NonNull LinearLayout rootView,
      @NonNull PtrClassicFrameLayout ptrPullDown, @NonNull RecyclerView rcList,
      @NonNull RecyclerView selectedMaterial) {
    this.rootView = rootView;
    this.ptrPullDown = ptrPullDown;
    this.rcList = rcList;
    this.selectedMaterial = selectedMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind casts;
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tutorial_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break keeps id at the failed lookup; for example, if ptr_pull_down and rc_list resolve but
    // selected_material does not, the message names selected_material.
    missingId: {
      id = R.id.ptr_pull_down;
      PtrClassicFrameLayout ptrPullDown = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.selected_material;
      RecyclerView selectedMaterial = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectedMaterial == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentTutorialListBinding((LinearLayout) rootView, ptrPullDown, rcList,
          selectedMaterial);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
