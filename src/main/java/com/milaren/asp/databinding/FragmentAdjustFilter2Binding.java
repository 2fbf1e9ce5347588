/*
 * Turns the fragment_adjust_filter2 layout into an object with fields for its image, list, seek
 * bar, tab and text views and the layouts around them. inflate creates the hierarchy and passes
 * its root to bind. bind finds each child by id in a fixed order. The root itself is used as the
 * llFilter layout, so it is never looked up. Any missing child aborts construction with a
 * NullPointerException naming its id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustFilter2Binding implements ViewBinding {
  /**
   * The same object as llFilter, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llError;

  /**
   * Not looked up by id: it is the root view itself, so it cannot be missing and always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SeekBarView sbvValue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvRefresh;

  private FragmentAdjustFilter2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llError, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rcList, @NonNull SeekBarView sbvValue, @NonNull TabLayout tabLayout,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llContent = llContent;
    this.llError = llError;
    this.llFilter = llFilter;
    this.rcList = rcList;
    this.sbvValue = sbvValue;
    this.tabLayout = tabLayout;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any attach happens below. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_adjust_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustFilter2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order iv_menu, ll_content, ll_error, rc_list, sbv_value, tab_layout,
    // tv_refresh. For example, with rc_list and tv_refresh both absent, the block exits at rc_list
    // and only rc_list is named.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // The root is cast directly, with no id check. A root that is not a LinearLayout throws
      // ClassCastException here, after three lookups already succeeded.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sbv_value;
      SeekBarView sbvValue = ViewBindings.findChildViewById(rootView, id);
      if (sbvValue == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llFilter.
      return new FragmentAdjustFilter2Binding((LinearLayout) rootView, ivMenu, llContent, llError,
          llFilter, rcList, sbvValue, tabLayout, tvRefresh);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
