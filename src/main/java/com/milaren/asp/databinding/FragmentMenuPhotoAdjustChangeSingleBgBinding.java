/*
 * Gives typed references to the views of the fragment_menu_photo_adjust_change_single_bg layout.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each
 * required child by id, wraps the two included sub-layouts in their own binding classes and passes
 * everything to the private constructor. All fields are final and set once. If any required view
 * is absent, bind throws rather than return a partly filled binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuPhotoAdjustChangeSingleBgBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSingle;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final FrameLayout flSelectColor;

  /**
   * A nested binding rather than a View: its getRoot is the view found under include_join_vip, and
   * its own fields reach that included layout's children.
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
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCutout;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it gets here.
   */
  private FragmentMenuPhotoAdjustChangeSingleBgBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSingle, @NonNull FrameLayout flAlbum,
      @NonNull FrameLayout flSelectColor, @NonNull LayoutJoinVipBinding includeJoinVip,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ImageView ivBgCaptureAlbum,
      @NonNull ImageView ivBgCaptureColor, @NonNull ImageView ivSelectColor,
      @NonNull RecyclerView rcList, @NonNull TabLayout tbLayout, @NonNull TextView tvAlbum,
      @NonNull TextView tvCutout, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clSingle = clSingle;
    this.flAlbum = flAlbum;
    this.flSelectColor = flSelectColor;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.ivBgCaptureAlbum = ivBgCaptureAlbum;
    this.ivBgCaptureColor = ivBgCaptureColor;
    this.ivSelectColor = ivSelectColor;
    this.rcList = rcList;
    this.tbLayout = tbLayout;
    this.tvAlbum = tvAlbum;
    this.tvCutout = tvCutout;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPhotoAdjustChangeSingleBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into LayoutParams and
    // nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPhotoAdjustChangeSingleBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built, and attachToRoot is false. Inflate
    // therefore returns the layout's own root rather than the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_menu_photo_adjust_change_single_bg, parent, false);
    // With attachToParent true the parent must not be null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPhotoAdjustChangeSingleBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching and leaves this labeled block on the first
    // null, so the return inside is reached only when all thirteen lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported. If fl_album
      // and tv_more were both absent, the message would name fl_album and tv_more would never be
      // searched. A view of the wrong type under an id fails its cast with ClassCastException
      // instead.
      id = R.id.cl_single;
      ConstraintLayout clSingle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSingle == null) {
        break missingId;
      }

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

      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      // LayoutJoinVipBinding.bind checks the included layout's own children, so it can throw from
      // inside this call before the remaining ids here are tried.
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

      id = R.id.tb_layout;
      TabLayout tbLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cutout;
      TextView tvCutout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCutout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FragmentMenuPhotoAdjustChangeSingleBgBinding((LinearLayout) rootView, clSingle,
          flAlbum, flSelectColor, binding_includeJoinVip, binding_includeLayout, ivBgCaptureAlbum,
          ivBgCaptureColor, ivSelectColor, rcList, tbLayout, tvAlbum, tvCutout, tvMore);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
