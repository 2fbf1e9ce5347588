/*
 * Exposes the nine required children of the fragment_menu_photo_adjust_change_bg layout as typed
 * fields, with a LinearLayout root. Two of them are included sub-layouts kept as their own binding
 * objects. inflate creates the tree from that layout and passes its root to bind, which checks the
 * children in declaration order, wraps the two includes, and throws naming the first missing id.
 * Fields are final and set only by the private constructor that bind calls.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuPhotoAdjustChangeBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final FrameLayout flSelectColor;

  /**
   * Both include fields hold bindings of the included layouts rather than views; their roots are
   * reached through each binding's getRoot.
   */
  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivBgCaptureAlbum;

  @NonNull
  public final ImageView ivBgCaptureColor;

  @NonNull
  public final ImageView ivSelectColor;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TabLayout tbLayoutTitle;

  /**
   * Takes the root and the nine children in the order bind resolves them.
   */
  private FragmentMenuPhotoAdjustChangeBgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAlbum, @NonNull FrameLayout flSelectColor,
      @NonNull LayoutJoinVipBinding includeJoinVip, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull ImageView ivBgCaptureAlbum, @NonNull ImageView ivBgCaptureColor,
      @NonNull ImageView ivSelectColor, @NonNull RecyclerView rcList,
      @NonNull TabLayout tbLayoutTitle) {
    this.rootView = rootView;
    this.flAlbum = flAlbum;
    this.flSelectColor = flSelectColor;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.ivBgCaptureAlbum = ivBgCaptureAlbum;
    this.ivBgCaptureColor = ivBgCaptureColor;
    this.ivSelectColor = ivSelectColor;
    this.rcList = rcList;
    this.tbLayoutTitle = tbLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPhotoAdjustChangeBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPhotoAdjustChangeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the root is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_photo_adjust_change_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPhotoAdjustChangeBgBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so leaving this block early keeps the id that returned null for
    // the message.
    missingId: {
      id = R.id.fl_album;
      FrameLayout flAlbum = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.fl_select_color;
      FrameLayout flSelectColor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectColor == null) {
        break missingId;
      }

      // Both includes are found as plain views first and then handed to their binding classes,
      // include_join_vip before include_layout. If the first is missing, the second is never
      // looked up.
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

      id = R.id.iv_bg_capture_album;
      ImageView ivBgCaptureAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgCaptureAlbum == null) {
        break missingId;
      }

      id = R.id.iv_bg_capture_color;
      ImageView ivBgCaptureColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgCaptureColor == null) {
        break missingId;
      }

      id = R.id.iv_select_color;
      ImageView ivSelectColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tb_layout_title;
      TabLayout tbLayoutTitle = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbLayoutTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast to LinearLayout happens here, so
      // a different root type throws ClassCastException only now.
      return new FragmentMenuPhotoAdjustChangeBgBinding((LinearLayout) rootView, flAlbum,
          flSelectColor, binding_includeJoinVip, binding_includeLayout, ivBgCaptureAlbum,
          ivBgCaptureColor, ivSelectColor, rcList, tbLayoutTitle);
    }
    // With fl_album missing, the very first lookup fails and the message names fl_album without
    // any other child being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
