/*
 * Turns the fragment_adjust_blur_background_menu layout into an object holding its required views
 * and two nested bindings for included layouts. inflate creates the hierarchy with a LinearLayout
 * root and passes it to bind. bind looks up each id in a fixed order and builds the nested
 * bindings as soon as their include roots are found. Construction succeeds only when every lookup
 * does; otherwise a NullPointerException names the missing id.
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

public final class FragmentAdjustBlurBackgroundMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout that bind received, after the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A complete binding of the included layout_join_vip layout, not a plain view. Its own child
   * fields are reached through it.
   */
  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  /**
   * Binding of the included menu_tab_layout layout, built from the view found at include_layout.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SeekBarView sbOver;

  @NonNull
  public final TextView tvClassic;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOverall;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvSmart;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBlur;

  private FragmentAdjustBlurBackgroundMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutJoinVipBinding includeJoinVip, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull LinearLayout llOver, @NonNull LinearLayout llType, @NonNull SeekBarView sbOver,
      @NonNull TextView tvClassic, @NonNull TextView tvLine, @NonNull TextView tvOverall,
      @NonNull TextView tvRound, @NonNull TextView tvSmart, @NonNull View vBlur) {
    this.rootView = rootView;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.llOver = llOver;
    this.llType = llType;
    this.sbOver = sbOver;
    this.tvClassic = tvClassic;
    this.tvLine = tvLine;
    this.tvOverall = tvOverall;
    this.tvRound = tvRound;
    this.tvSmart = tvSmart;
    this.vBlur = vBlur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustBlurBackgroundMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustBlurBackgroundMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is added below only when attachToParent is true.
    // In that case parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_adjust_blur_background_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustBlurBackgroundMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      // The nested bind runs before any later outer lookup. A view missing inside the include
      // therefore throws that binding's exception first, naming its own id, even if outer views
      // such as ll_over are also absent.
      LayoutJoinVipBinding binding_includeJoinVip = LayoutJoinVipBinding.bind(includeJoinVip);

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Has the same ordering effect as the join-vip include: failures inside menu_tab_layout
      // surface before the lookups for ll_over onward.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.sb_over;
      SeekBarView sbOver = ViewBindings.findChildViewById(rootView, id);
      if (sbOver == null) {
        break missingId;
      }

      id = R.id.tv_classic;
      TextView tvClassic = ViewBindings.findChildViewById(rootView, id);
      if (tvClassic == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_overall;
      TextView tvOverall = ViewBindings.findChildViewById(rootView, id);
      if (tvOverall == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_smart;
      TextView tvSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvSmart == null) {
        break missingId;
      }

      id = R.id.v_blur;
      View vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. This can happen even
      // after all twelve references were resolved.
      return new FragmentAdjustBlurBackgroundMenuBinding((LinearLayout) rootView,
          binding_includeJoinVip, binding_includeLayout, llOver, llType, sbOver, tvClassic, tvLine,
          tvOverall, tvRound, tvSmart, vBlur);
    }
    // The message carries the package:type/entry name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
