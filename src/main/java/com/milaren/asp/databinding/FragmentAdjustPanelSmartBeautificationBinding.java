/*
 * Gives typed access to the views of the fragment_adjust_panel_smart_beautification layout.
 * Besides two nested LinearLayouts, a seek bar and four text views, it holds two nested bindings.
 * One is for an included join-VIP layout and one is for the menu tab layout. The inflate overloads
 * build the layout and call bind. bind checks the nine children in order, wrapping each include
 * with its own binding class. It returns an instance only if all are present and otherwise throws
 * naming the first missing ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustPanelSmartBeautificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutJoinVipBinding.bind from the view under include_join_vip; callers use it to
   * reach the included views.
   */
  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  /**
   * Nested binding for the view under include_layout, built the same way as includeJoinVip but
   * with MenuTabLayoutBinding.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llHdDegree;

  @NonNull
  public final LinearLayout llMoreMenu;

  @NonNull
  public final SeekBarView sbHdDegree;

  @NonNull
  public final TextView tvAiEdited;

  /**
   * Backed by the ID tv_Color_Grading; the field name is the camel-case form of that mixed-case
   * ID.
   */
  @NonNull
  public final TextView tvColorGrading;

  /**
   * Backed by the ID tv_Filters, whose capital letter is dropped in the field name.
   */
  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvMore;

  private FragmentAdjustPanelSmartBeautificationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutJoinVipBinding includeJoinVip, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull LinearLayout llHdDegree, @NonNull LinearLayout llMoreMenu,
      @NonNull SeekBarView sbHdDegree, @NonNull TextView tvAiEdited,
      @NonNull TextView tvColorGrading, @NonNull TextView tvFilters, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.llHdDegree = llHdDegree;
    this.llMoreMenu = llMoreMenu;
    this.sbHdDegree = sbHdDegree;
    this.tvAiEdited = tvAiEdited;
    this.tvColorGrading = tvColorGrading;
    this.tvFilters = tvFilters;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustPanelSmartBeautificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustPanelSmartBeautificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params; adding the view
    // afterwards keeps root as the inflated layout that bind expects.
    View root = inflater.inflate(R.layout.fragment_adjust_panel_smart_beautification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustPanelSmartBeautificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so on break it names the first absent child; e.g. a layout
    // lacking include_join_vip fails on that very first step and nothing else is searched.
    missingId: {
      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      // The first include is checked for presence here, then wrapped; a failure inside
      // LayoutJoinVipBinding.bind would surface from that call, not from this block.
      LayoutJoinVipBinding binding_includeJoinVip = LayoutJoinVipBinding.bind(includeJoinVip);

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Second include, handled like the first but wrapped with MenuTabLayoutBinding.bind.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.ll_hd_degree;
      LinearLayout llHdDegree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHdDegree == null) {
        break missingId;
      }

      id = R.id.ll_more_menu;
      LinearLayout llMoreMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreMenu == null) {
        break missingId;
      }

      id = R.id.sb_hd_degree;
      SeekBarView sbHdDegree = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbHdDegree == null) {
        break missingId;
      }

      id = R.id.tv_ai_edited;
      TextView tvAiEdited = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiEdited == null) {
        break missingId;
      }

      // The lookup uses the mixed-case ID exactly as declared in the layout; the field name alone
      // does not show it.
      id = R.id.tv_Color_Grading;
      TextView tvColorGrading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColorGrading == null) {
        break missingId;
      }

      id = R.id.tv_Filters;
      TextView tvFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new FragmentAdjustPanelSmartBeautificationBinding((LinearLayout) rootView,
          binding_includeJoinVip, binding_includeLayout, llHdDegree, llMoreMenu, sbHdDegree,
          tvAiEdited, tvColorGrading, tvFilters, tvMore);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
