/*
 * Binds the activity_one_key_beautify_photo_select layout, whose root is a FrameLayout, to eleven
 * typed final fields: two FrameLayouts, two ImageViews, a LinearLayout, a RecyclerView, a
 * TabLayout, three TextViews and a ViewPager. inflate creates the tree from the resource and hands
 * its root to bind. bind resolves each child by ID in declaration order and constructs the
 * instance only after all eleven are present. If any lookup returns null, bind stops there and
 * throws a NullPointerException carrying that ID's resource name, so a caller gets either a fully
 * populated binding or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityOneKeyBeautifyPhotoSelectBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot. It is typed as FrameLayout because bind casts the passed
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final FrameLayout flOneKeyBeautifyToolBar;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView ivPhotoSelectClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcListMaterial;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private: the only path to an instance is bind, which has already null-checked every argument.
   */
  private ActivityOneKeyBeautifyPhotoSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBar, @NonNull FrameLayout flOneKeyBeautifyToolBar,
      @NonNull ImageView imArrow, @NonNull ImageView ivPhotoSelectClose,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rcListMaterial,
      @NonNull TabLayout tbLayout, @NonNull TextView tvFinish, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeTitle, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.flBar = flBar;
    this.flOneKeyBeautifyToolBar = flOneKeyBeautifyToolBar;
    this.imArrow = imArrow;
    this.ivPhotoSelectClose = ivPhotoSelectClose;
    this.llTitle = llTitle;
    this.rcListMaterial = rcListMaterial;
    this.tbLayout = tbLayout;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyBeautifyPhotoSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation, with no parent and nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyBeautifyPhotoSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root itself; attaching happens
    // separately below when requested.
    View root = inflater.inflate(R.layout.activity_one_key_beautify_photo_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyBeautifyPhotoSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // The block reaches the throw only through a break.
    missingId: {
      id = R.id.fl_bar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an ID placed on the root FrameLayout would not be found.
      FrameLayout flBar = ViewBindings.findChildViewById(rootView, id);
      if (flBar == null) {
        break missingId;
      }

      id = R.id.fl_one_key_beautify_tool_bar;
      FrameLayout flOneKeyBeautifyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flOneKeyBeautifyToolBar == null) {
        break missingId;
      }

      id = R.id.im_arrow;
      ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.iv_photo_select_close;
      ImageView ivPhotoSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSelectClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rc_list_material;
      RecyclerView rcListMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rcListMaterial == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      // The generic result is cast to the declared type on assignment. A view with this ID but a
      // different class therefore throws ClassCastException rather than returning null.
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only after all eleven views were found.
      return new ActivityOneKeyBeautifyPhotoSelectBinding((FrameLayout) rootView, flBar,
          flOneKeyBeautifyToolBar, imArrow, ivPhotoSelectClose, llTitle, rcListMaterial, tbLayout,
          tvFinish, tvTitle, tvTypeTitle, vpPager);
    }
    // Converts the numeric ID to its full resource name, e.g. "com.milaren.asp:id/vp_pager", so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
