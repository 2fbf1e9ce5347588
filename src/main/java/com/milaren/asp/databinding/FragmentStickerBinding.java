/*
 * Gives typed access to the two children of the fragment_sticker layout, a TabLayout and a
 * ViewPager2, under a LinearLayout root. inflate inflates the layout and passes its root to bind.
 * bind looks up tb_layout and then vp_pager, and throws a NullPointerException naming the first
 * one absent, so a built instance never holds null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final ViewPager2 vpPager;

  private FragmentStickerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbLayout,
      @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.tbLayout = tbLayout;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built. Attaching is done by hand so
    // that inflate returns the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tb_layout;
      TabLayout tbLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager2 vpPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Nothing here links the tabs to the pager; the holder of the binding must do that.
      return new FragmentStickerBinding((LinearLayout) rootView, tbLayout, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
