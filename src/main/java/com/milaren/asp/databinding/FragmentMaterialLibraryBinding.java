/*
 * Binds the fragment_material_library layout. inflate builds the tree, and bind looks up eight
 * child views by id under its top LinearLayout, in a fixed order. The first absent view stops bind
 * with an exception that names it, so a returned binding has every public field set. Each lookup
 * casts to the declared field type, so a view of another type under a matching id fails with
 * ClassCastException instead.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.background.view.BLLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMaterialLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as CheckBox, so the view under check_all must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final BLLinearLayout llType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteNum;

  @NonNull
  public final TextView tvType;

  private FragmentMaterialLibraryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAll,
      @NonNull ConstraintLayout clEdit, @NonNull FrameLayout flLayout,
      @NonNull BLLinearLayout llType, @NonNull TabLayout tabLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.clEdit = clEdit;
    this.flLayout = flLayout;
    this.llType = llType;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvDeleteNum = tvDeleteNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view and not the parent; bind depends
    // on getting that view.
    View root = inflater.inflate(R.layout.fragment_material_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialLibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search. For example, if tv_deleteNum is absent, six lookups pass,
    // id holds R.id.tv_deleteNum, and tv_type is never searched.
    missingId: {
      id = R.id.check_all;
      CheckBox checkAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      // Throws ClassCastException if the view under ll_type is not a BLLinearLayout, which is a
      // different failure from the missing-view exception below.
      BLLinearLayout llType = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A TabLayout from Material Components; found and cast like the other views, with no further
      // setup here.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deleteNum;
      TextView tvDeleteNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException unless the top view is a
      // LinearLayout.
      return new FragmentMaterialLibraryBinding((LinearLayout) rootView, checkAll, clEdit, flLayout,
          llType, tabLayout, tvDelete, tvDeleteNum, tvType);
    }
    // Converts the numeric id to its package:type/entry name; an id with no resource name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
