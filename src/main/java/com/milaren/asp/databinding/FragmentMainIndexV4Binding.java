/*
 * Binds the fragment_main_index_v4 layout, whose top view is a CusPtrClassicFrameLayout. inflate
 * builds the tree, and bind looks up seven child views by id beneath that root. The root is stored
 * twice, as rootView for getRoot and as the public ptrPullDown field, so both refer to the same
 * object. Any missing child makes bind throw with the resource name of the first one not found, so
 * no binding is returned with a null field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.recycle.RecycleViewBanner;
import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainIndexV4Binding implements ViewBinding {
  @NonNull
  private final CusPtrClassicFrameLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NestedScrollView nsvView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CusPtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecycleViewBanner rcBanner;

  @NonNull
  public final RecyclerView rcList;

  private FragmentMainIndexV4Binding(@NonNull CusPtrClassicFrameLayout rootView,
      @NonNull ImageView ivGif, @NonNull LinearLayout llIndicator, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llSearch, @NonNull NestedScrollView nsvView,
      @NonNull CusPtrClassicFrameLayout ptrPullDown, @NonNull RecycleViewBanner rcBanner,
      @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.llIndicator = llIndicator;
    this.llMenu = llMenu;
    this.llSearch = llSearch;
    this.nsvView = nsvView;
    this.ptrPullDown = ptrPullDown;
    this.rcBanner = rcBanner;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public CusPtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndexV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndexV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is this layout's top view, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.fragment_main_index_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndexV4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order. For example, if nsvView is missing, id is left at
    // R.id.nsvView, the loop breaks out, and the root assignment after that lookup is never
    // reached.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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

      // findChildViewById only searches the root's descendants, so the root itself cannot be found
      // by id and is taken directly; this cast throws ClassCastException if the root has another
      // type.
      CusPtrClassicFrameLayout ptrPullDown = (CusPtrClassicFrameLayout) rootView;

      id = R.id.rc_banner;
      RecycleViewBanner rcBanner = (RecycleViewBanner) ViewBindings.findChildViewById(rootView, id);
      if (rcBanner == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through ptrPullDown, as a public field.
      return new FragmentMainIndexV4Binding((CusPtrClassicFrameLayout) rootView, ivGif, llIndicator,
          llMenu, llSearch, nsvView, ptrPullDown, rcBanner, rcList);
    }
    // Builds the message from the id's package:type/entry name; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
