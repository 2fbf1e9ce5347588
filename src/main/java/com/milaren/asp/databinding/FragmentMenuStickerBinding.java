/*
 * Binds the fragment_menu_sticker layout: inflate builds its view tree, and bind collects the
 * include_layout include, wrapped as a MenuTabLayoutBinding, and the ViewPager2 under vpPager.
 * bind checks the two in that order and throws on the first one missing, so a returned instance
 * always holds non-null references.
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

public final class FragmentMenuStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ViewPager2 vpPager;

  private FragmentMenuStickerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMenuStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below, and with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_menu_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuStickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include is wrapped before vpPager is searched, so a missing child inside the included
      // layout throws from MenuTabLayoutBinding.bind even when vpPager is also absent.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      // This id is camelCase, unlike include_layout, so the XML must declare exactly vpPager for
      // the lookup to succeed.
      id = R.id.vpPager;
      ViewPager2 vpPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new FragmentMenuStickerBinding((LinearLayout) rootView, binding_includeLayout, vpPager);
    }
    // id is either include_layout or vpPager, whichever lookup failed, and its resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
