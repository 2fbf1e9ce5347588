/*
 * Binds the fragment_menu_annotation layout, whose top LinearLayout contains an included layout
 * and a ViewPager2. bind finds the included layout's view by id and wraps it in a
 * MenuTabLayoutBinding, so the public includeLayout field holds that nested binding rather than
 * the raw view. A missing include or pager makes bind throw with the absent id's name.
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

public final class FragmentMenuAnnotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ViewPager2 vpAnnotation;

  private FragmentMenuAnnotationBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ViewPager2 vpAnnotation) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.vpAnnotation = vpAnnotation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own top view, which bind needs as the
    // search root.
    View root = inflater.inflate(R.layout.fragment_menu_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuAnnotationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_layout;
      // Not cast, because the view is handed as is to MenuTabLayoutBinding.bind on the next step.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before vp_annotation is looked up, so anything the nested bind throws leaves this
      // method first, and a missing vp_annotation is reported only after the include has been
      // bound.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.vp_annotation;
      ViewPager2 vpAnnotation = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpAnnotation == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentMenuAnnotationBinding((LinearLayout) rootView, binding_includeLayout,
          vpAnnotation);
    }
    // getResourceName turns the missing id into its package:type/entry name, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
