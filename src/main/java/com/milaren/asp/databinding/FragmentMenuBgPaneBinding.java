/*
 * Exposes the views of the fragment_menu_bg_pane layout as typed fields. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind finds each required child by
 * id, wraps the two included sub-layouts in their own binding objects, and fails on the first id
 * it cannot find. All fields are final and set once in the private constructor, so bind is the
 * only way to obtain an instance.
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

public final class FragmentMenuBgPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ViewPager2 vpColorSet;

  private FragmentMenuBgPaneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutJoinVipBinding includeJoinVip, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull ViewPager2 vpColorSet) {
    this.rootView = rootView;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.vpColorSet = vpColorSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBgPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBgPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the detached root comes back here.
    // When it is true, the root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_bg_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBgPaneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it still holds the id that came
    // back null.
    missingId: {
      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      LayoutJoinVipBinding binding_includeJoinVip = LayoutJoinVipBinding.bind(includeJoinVip);

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.vp_color_set;
      ViewPager2 vpColorSet = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpColorSet == null) {
        break missingId;
      }

      return new FragmentMenuBgPaneBinding((LinearLayout) rootView, binding_includeJoinVip,
          binding_includeLayout, vpColorSet);
    }
    // getResourceName gives the readable name of that id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
