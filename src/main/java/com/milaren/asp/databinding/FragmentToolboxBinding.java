/*
 * Binds the toolbox fragment layout to typed fields for its app bar, tabs, pager, menu strip,
 * grid, indicators and pull-down container. inflate builds the tree from
 * R.layout.fragment_toolbox, and bind then resolves seventeen children by id in a fixed order
 * before handing them to the private constructor. The order matters only for failures: lookups
 * stop at the first absent id, and that id is the one reported.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.core.recycle.indicator.HollowCircleIndicatorView;
import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout clView;

  @NonNull
  public final ViewPager2 flLayout;

  @NonNull
  public final HorizontalScrollView hsvMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout layoutLiving;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final CusPtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcGrid;

  @NonNull
  public final TabLayout tbGrid;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvHothint;

  @NonNull
  public final View viewBar;

  @NonNull
  public final HollowCircleIndicatorView viewHci;

  @NonNull
  public final View viewLine;

  @NonNull
  public final HollowCircleIndicatorView viewMenuHci;

  /**
   * Only bind calls this, once all seventeen lookups have succeeded, so no field is ever null and
   * none is reassigned.
   */
  private FragmentToolboxBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout clView, @NonNull ViewPager2 flLayout,
      @NonNull HorizontalScrollView hsvMenu, @NonNull ImageView ivMore,
      @NonNull AppBarLayout layoutAppBar, @NonNull LinearLayout layoutLiving,
      @NonNull TabLayout layoutTab, @NonNull LinearLayout llMenu,
      @NonNull CusPtrClassicFrameLayout ptrPullDown, @NonNull RecyclerView rcGrid,
      @NonNull TabLayout tbGrid, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvHothint, @NonNull View viewBar, @NonNull HollowCircleIndicatorView viewHci,
      @NonNull View viewLine, @NonNull HollowCircleIndicatorView viewMenuHci) {
    this.rootView = rootView;
    this.clView = clView;
    this.flLayout = flLayout;
    this.hsvMenu = hsvMenu;
    this.ivMore = ivMore;
    this.layoutAppBar = layoutAppBar;
    this.layoutLiving = layoutLiving;
    this.layoutTab = layoutTab;
    this.llMenu = llMenu;
    this.ptrPullDown = ptrPullDown;
    this.rcGrid = rcGrid;
    this.tbGrid = tbGrid;
    this.toolbarLayout = toolbarLayout;
    this.tvHothint = tvHothint;
    this.viewBar = viewBar;
    this.viewHci = viewHci;
    this.viewLine = viewLine;
    this.viewMenuHci = viewMenuHci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied against a container;
    // use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout root instead of parent,
    // which bind needs so it can cast that root; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to that lookup, so later views are not checked. For
    // example, if both tv_hothint and view_line are absent, only tv_hothint is reported because it
    // is looked up first.
    missingId: {
      id = R.id.cl_view;
      // Each cast throws ClassCastException if the XML declares a different class for this id,
      // which is a separate failure from the missing-view path.
      CoordinatorLayout clView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      ViewPager2 flLayout = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.hsv_menu;
      HorizontalScrollView hsvMenu = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvMenu == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_living;
      LinearLayout layoutLiving = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiving == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      TabLayout layoutTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ptr_pull_down;
      // The cast requires the XML element with this id to be this exact library widget type or a
      // subclass of it.
      CusPtrClassicFrameLayout ptrPullDown = (CusPtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      id = R.id.rc_grid;
      RecyclerView rcGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcGrid == null) {
        break missingId;
      }

      id = R.id.tb_grid;
      TabLayout tbGrid = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbGrid == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_hothint;
      TextView tvHothint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHothint == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_hci;
      HollowCircleIndicatorView viewHci = (HollowCircleIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (viewHci == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_menu_hci;
      HollowCircleIndicatorView viewMenuHci = (HollowCircleIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (viewMenuHci == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root throws
      // ClassCastException before the binding is built.
      return new FragmentToolboxBinding((LinearLayout) rootView, clView, flLayout, hsvMenu, ivMore,
          layoutAppBar, layoutLiving, layoutTab, llMenu, ptrPullDown, rcGrid, tbGrid, toolbarLayout,
          tvHothint, viewBar, viewHci, viewLine, viewMenuHci);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
