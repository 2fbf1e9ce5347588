/*
 * Binds the fragment_main_index_v5 layout, whose top view is a CusPtrClassicFrameLayout. inflate
 * builds the tree, and bind resolves twelve child views by id below it. The root itself fills both
 * rootView, returned by getRoot, and the public ptrPullDown field. The lookups run in a fixed
 * order and stop at the first absent view, which the thrown exception names, so a returned binding
 * has all thirteen public fields set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.recycle.RecycleViewBanner;
import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainIndexV5Binding implements ViewBinding {
  @NonNull
  private final CusPtrClassicFrameLayout rootView;

  /**
   * Declared as LinearLayout, so the view under id cl_primary_action must be a LinearLayout, or
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout clPrimaryAction;

  @NonNull
  public final FrameLayout flBannerPreview;

  @NonNull
  public final ImageView ivBannerPreview;

  @NonNull
  public final ImageView ivPrimaryIcon;

  @NonNull
  public final LinearLayout llHotTools;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llQuickMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NestedScrollView nsvView;

  /**
   * Set from the root rather than by a lookup; same object as rootView.
   */
  @NonNull
  public final CusPtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecycleViewBanner rvBanner;

  @NonNull
  public final RecyclerView rvFeatureList;

  @NonNull
  public final TextView tvPrimaryTitle;

  /**
   * Private, so a binding can be made only by bind once every lookup and cast has succeeded.
   */
  private FragmentMainIndexV5Binding(@NonNull CusPtrClassicFrameLayout rootView,
      @NonNull LinearLayout clPrimaryAction, @NonNull FrameLayout flBannerPreview,
      @NonNull ImageView ivBannerPreview, @NonNull ImageView ivPrimaryIcon,
      @NonNull LinearLayout llHotTools, @NonNull LinearLayout llIndicator,
      @NonNull LinearLayout llQuickMenu, @NonNull LinearLayout llSearch,
      @NonNull NestedScrollView nsvView, @NonNull CusPtrClassicFrameLayout ptrPullDown,
      @NonNull RecycleViewBanner rvBanner, @NonNull RecyclerView rvFeatureList,
      @NonNull TextView tvPrimaryTitle) {
    this.rootView = rootView;
    this.clPrimaryAction = clPrimaryAction;
    this.flBannerPreview = flBannerPreview;
    this.ivBannerPreview = ivBannerPreview;
    this.ivPrimaryIcon = ivPrimaryIcon;
    this.llHotTools = llHotTools;
    this.llIndicator = llIndicator;
    this.llQuickMenu = llQuickMenu;
    this.llSearch = llSearch;
    this.nsvView = nsvView;
    this.ptrPullDown = ptrPullDown;
    this.rvBanner = rvBanner;
    this.rvFeatureList = rvFeatureList;
    this.tvPrimaryTitle = tvPrimaryTitle;
  }

  @Override
  @NonNull
  public CusPtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndexV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndexV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own top view; attaching it to parent, if
    // requested, is done separately so that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_main_index_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndexV5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id first and breaks on null. For example, with ll_quick_menu absent, six
    // lookups pass, id remains R.id.ll_quick_menu, and the later lookups and the root assignment
    // are skipped.
    missingId: {
      id = R.id.cl_primary_action;
      // findChildViewById returns null if rootView is not a ViewGroup or if no descendant has this
      // id, and either case reaches the break.
      LinearLayout clPrimaryAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPrimaryAction == null) {
        break missingId;
      }

      id = R.id.fl_banner_preview;
      FrameLayout flBannerPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBannerPreview == null) {
        break missingId;
      }

      id = R.id.iv_banner_preview;
      ImageView ivBannerPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPreview == null) {
        break missingId;
      }

      id = R.id.iv_primary_icon;
      ImageView ivPrimaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryIcon == null) {
        break missingId;
      }

      id = R.id.ll_hot_tools;
      LinearLayout llHotTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHotTools == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_quick_menu;
      LinearLayout llQuickMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuickMenu == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.nsvView;
      NestedScrollView nsvView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById never matches the root itself; the cast throws
      // ClassCastException if the root is not a CusPtrClassicFrameLayout.
      CusPtrClassicFrameLayout ptrPullDown = (CusPtrClassicFrameLayout) rootView;

      id = R.id.rv_banner;
      RecycleViewBanner rvBanner = (RecycleViewBanner) ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_feature_list;
      RecyclerView rvFeatureList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureList == null) {
        break missingId;
      }

      id = R.id.tv_primary_title;
      TextView tvPrimaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; rootView is cast again here for the
      // private root field.
      return new FragmentMainIndexV5Binding((CusPtrClassicFrameLayout) rootView, clPrimaryAction,
          flBannerPreview, ivBannerPreview, ivPrimaryIcon, llHotTools, llIndicator, llQuickMenu,
          llSearch, nsvView, ptrPullDown, rvBanner, rvFeatureList, tvPrimaryTitle);
    }
    // getResourceName gives the missing id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
