/*
 * Binds the fragment_menu_watermark layout to an object holding the include_layout include,
 * wrapped as a MenuTabLayoutBinding, and a ViewPager2 under vp_color_set. Both inflate overloads
 * finish in bind, which checks the two ids in that order. It throws a NullPointerException naming
 * the first missing one, so any returned binding has both references set.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ViewPager2 vpColorSet;

  private FragmentMenuWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ViewPager2 vpColorSet) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.vpColorSet = vpColorSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for LayoutParams but not attached, so bind receives the
    // layout's own LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_menu_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // MenuTabLayoutBinding.bind validates the included layout's children before vp_color_set is
      // even searched.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.vp_color_set;
      // The cast means a view of another type under vp_color_set fails with ClassCastException
      // rather than the missing-view NullPointerException below.
      ViewPager2 vpColorSet = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpColorSet == null) {
        break missingId;
      }

      return new FragmentMenuWatermarkBinding((LinearLayout) rootView, binding_includeLayout,
          vpColorSet);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
