/*
 * Exposes eleven required children of the fragment_menu_filter2 layout as typed fields on one
 * object whose root is a LinearLayout. These include a sub-layout held as its own binding, a
 * Material TabLayout and two app seek-bar views. inflate builds the tree from the layout and
 * passes the root to bind. bind looks up each child in the order the fields are declared, builds
 * the instance once all are present, and otherwise throws naming the first absent id.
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
import com.milaren.asp.view.SeekBarFilterView;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuFilter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivMenu;

  /**
   * llContent and llError are both required; bind fails unless the layout declares each of them,
   * whatever visibility other code later gives them.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Declared as SeekBarFilterView while sbvValue is SeekBarView, so each id must hold its own
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SeekBarFilterView sbfvFilterIntensity;

  @NonNull
  public final SeekBarView sbvValue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPatTypeBox;

  @NonNull
  public final TextView tvPatTypeScene;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Parameters follow the lookup order in bind, with the root first.
   */
  private FragmentMenuFilter2Binding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llError, @NonNull RecyclerView rcList,
      @NonNull SeekBarFilterView sbfvFilterIntensity, @NonNull SeekBarView sbvValue,
      @NonNull TabLayout tabLayout, @NonNull TextView tvPatTypeBox,
      @NonNull TextView tvPatTypeScene, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivMenu = ivMenu;
    this.llContent = llContent;
    this.llError = llError;
    this.rcList = rcList;
    this.sbfvFilterIntensity = sbfvFilterIntensity;
    this.sbvValue = sbvValue;
    this.tabLayout = tabLayout;
    this.tvPatTypeBox = tvPatTypeBox;
    this.tvPatTypeScene = tvPatTypeScene;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root unattached, with parent used only for layout params. If
    // attachToParent is true, the root is then added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_filter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuFilter2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried.
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sbfv_filter_intensity;
      // A view of another class under this id is found but fails at this cast with
      // ClassCastException, before any later id is tried.
      SeekBarFilterView sbfvFilterIntensity = (SeekBarFilterView) ViewBindings.findChildViewById(rootView, id);
      if (sbfvFilterIntensity == null) {
        break missingId;
      }

      id = R.id.sbv_value;
      SeekBarView sbvValue = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvValue == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // This is the Material components TabLayout, so the layout must use that widget for this id.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_pat_type_box;
      TextView tvPatTypeBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatTypeBox == null) {
        break missingId;
      }

      id = R.id.tv_pat_type_scene;
      TextView tvPatTypeScene = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatTypeScene == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a wrong root type is caught after
      // all eleven children are found.
      return new FragmentMenuFilter2Binding((LinearLayout) rootView, binding_includeLayout, ivMenu,
          llContent, llError, rcList, sbfvFilterIntensity, sbvValue, tabLayout, tvPatTypeBox,
          tvPatTypeScene, tvRefresh);
    }
    // For example, with tab_layout absent but all earlier lookups successful, the message names
    // tab_layout, and tv_pat_type_box and the rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
