/*
 * Binds the fragment_panel_refinement layout: two included sub-layouts wrapped as nested bindings
 * plus twenty-three direct views. Several of these are BLImageView or BLLinearLayout rather than
 * plain widgets. inflate builds the tree and bind looks up all twenty-five ids in a fixed order.
 * It stops at the first missing one with a NullPointerException, so a returned binding has every
 * field set. getRoot exposes the LinearLayout root.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.background.view.BLImageView;
import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPanelRefinementBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like includeLayout, this holds a binding object rather than a View; reach the included views
   * through its fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  /**
   * Typed as BLImageView, so the XML must place that class, or a subclass, under iv_big; a plain
   * ImageView there fails the cast in bind.
   */
  @NonNull
  public final BLImageView ivBig;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final BLImageView ivMiddle;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final BLImageView ivSmall;

  @NonNull
  public final ImageView ivTitleInfo;

  @NonNull
  public final BLLinearLayout llModel;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final BLLinearLayout llSize;

  @NonNull
  public final BLLinearLayout llStartMenu;

  @NonNull
  public final SeekBar sbBar;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvCutout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSmall;

  /**
   * Despite its prefix, this field is typed BLLinearLayout, matching the cast in bind, so callers
   * get a layout container, not a TextView.
   */
  @NonNull
  public final BLLinearLayout tvStart;

  /**
   * Takes the root plus twenty-five children; bind passes them positionally, so any change to this
   * parameter list must be mirrored exactly in the call at the end of bind.
   */
  private FragmentPanelRefinementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutJoinVipBinding includeJoinVip, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull BLImageView ivBig, @NonNull ImageView ivInfo, @NonNull BLImageView ivMiddle,
      @NonNull ImageView ivPrice, @NonNull BLImageView ivSmall, @NonNull ImageView ivTitleInfo,
      @NonNull BLLinearLayout llModel, @NonNull LinearLayout llSingle,
      @NonNull BLLinearLayout llSize, @NonNull BLLinearLayout llStartMenu, @NonNull SeekBar sbBar,
      @NonNull TextView tvBig, @NonNull TextView tvCrop, @NonNull TextView tvCutout,
      @NonNull TextView tvFilter, @NonNull TextView tvMiddle, @NonNull TextView tvModelName,
      @NonNull TextView tvMore, @NonNull TextView tvPrice, @NonNull TextView tvPriceLeft,
      @NonNull TextView tvSize, @NonNull TextView tvSmall, @NonNull BLLinearLayout tvStart) {
    this.rootView = rootView;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.ivBig = ivBig;
    this.ivInfo = ivInfo;
    this.ivMiddle = ivMiddle;
    this.ivPrice = ivPrice;
    this.ivSmall = ivSmall;
    this.ivTitleInfo = ivTitleInfo;
    this.llModel = llModel;
    this.llSingle = llSingle;
    this.llSize = llSize;
    this.llStartMenu = llStartMenu;
    this.sbBar = sbBar;
    this.tvBig = tvBig;
    this.tvCrop = tvCrop;
    this.tvCutout = tvCutout;
    this.tvFilter = tvFilter;
    this.tvMiddle = tvMiddle;
    this.tvModelName = tvModelName;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvPriceLeft = tvPriceLeft;
    this.tvSize = tvSize;
    this.tvSmall = tvSmall;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; attaching,
    // if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_panel_refinement, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelRefinementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching and breaks out on the first null, so the return at
    // the end of this block runs only when all twenty-five lookups succeed.
    missingId: {
      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw before any later
      // id here is searched.
      LayoutJoinVipBinding binding_includeJoinVip = LayoutJoinVipBinding.bind(includeJoinVip);

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.iv_big;
      BLImageView ivBig = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      BLImageView ivMiddle = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_small;
      BLImageView ivSmall = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_title_info;
      ImageView ivTitleInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleInfo == null) {
        break missingId;
      }

      id = R.id.ll_model;
      BLLinearLayout llModel = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      // This view is cast to plain LinearLayout, while ll_model, ll_size and ll_start_menu are
      // cast to BLLinearLayout; the XML classes must match each cast.
      id = R.id.ll_single;
      LinearLayout llSingle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_size;
      BLLinearLayout llSize = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_start_menu;
      BLLinearLayout llStartMenu = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartMenu == null) {
        break missingId;
      }

      id = R.id.sb_bar;
      SeekBar sbBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbBar == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_cutout;
      TextView tvCutout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCutout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left;
      TextView tvPriceLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // Cast to BLLinearLayout, not TextView, so the XML element under tv_start must be that
      // layout class.
      BLLinearLayout tvStart = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order position for position.
      return new FragmentPanelRefinementBinding((LinearLayout) rootView, binding_includeJoinVip,
          binding_includeLayout, ivBig, ivInfo, ivMiddle, ivPrice, ivSmall, ivTitleInfo, llModel,
          llSingle, llSize, llStartMenu, sbBar, tvBig, tvCrop, tvCutout, tvFilter, tvMiddle,
          tvModelName, tvMore, tvPrice, tvPriceLeft, tvSize, tvSmall, tvStart);
    }
    // id holds the failed lookup's id; for example, if only tv_price_left is absent, every earlier
    // lookup succeeds and the message names tv_price_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
