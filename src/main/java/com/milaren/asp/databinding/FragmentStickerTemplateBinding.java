/*
 * Gives typed access to the fragment_sticker_template layout: a LinearLayout root holding an
 * included section and a ViewPager2. inflate inflates the layout and passes its root to bind. bind
 * resolves include_layout first and wraps it in a MenuTabLayoutBinding, then finds vp_pager,
 * throwing a NullPointerException that names the first id absent.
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

public final class FragmentStickerTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the nested binding, not the raw included view. The included views are reached
   * through its fields.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ViewPager2 vpPager;

  private FragmentStickerTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerTemplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The included view is bound before vp_pager is looked up, so an error raised inside
      // MenuTabLayoutBinding.bind surfaces before a missing vp_pager would be reported.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.vp_pager;
      ViewPager2 vpPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new FragmentStickerTemplateBinding((LinearLayout) rootView, binding_includeLayout,
          vpPager);
    }
    // id holds whichever of the two ids was being looked up when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
