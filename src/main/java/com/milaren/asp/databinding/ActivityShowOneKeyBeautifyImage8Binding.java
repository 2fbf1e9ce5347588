/*
 * Binds R.layout.activity_show_one_key_beautify_image8 to typed fields, with a LinearLayout root.
 * Callers get an instance from either inflate method, both of which end in bind, or from bind on
 * an existing view. bind looks up ten child ids in order, stops at the first one that is absent
 * and throws with its resource name. llEffectImage is not looked up at all but is the root itself,
 * so it and getRoot refer to the same view.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShowOneKeyBeautifyImage8Binding implements ViewBinding {
  /**
   * The same object as llEffectImage; the two fields differ only in how they are reached.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivResultSwitch;

  @NonNull
  public final LinearLayout llEffectImage;

  @NonNull
  public final RecyclerView rcBigImg;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvCutout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMorePic;

  /**
   * Typed as plain View, so any view carrying the view_bar id satisfies the lookup.
   */
  @NonNull
  public final View viewBar;

  /**
   * Private; bind is its only caller and passes rootView twice, once as the root and once as
   * llEffectImage.
   */
  private ActivityShowOneKeyBeautifyImage8Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHot, @NonNull ImageView ivOriginal, @NonNull ImageView ivResultSwitch,
      @NonNull LinearLayout llEffectImage, @NonNull RecyclerView rcBigImg,
      @NonNull RecyclerView rcList, @NonNull TextView tvCrop, @NonNull TextView tvCutout,
      @NonNull TextView tvMore, @NonNull TextView tvMorePic, @NonNull View viewBar) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivOriginal = ivOriginal;
    this.ivResultSwitch = ivResultSwitch;
    this.llEffectImage = llEffectImage;
    this.rcBigImg = rcBigImg;
    this.rcList = rcList;
    this.tvCrop = tvCrop;
    this.tvCutout = tvCutout;
    this.tvMore = tvMore;
    this.tvMorePic = tvMorePic;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowOneKeyBeautifyImage8Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowOneKeyBeautifyImage8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; a given parent is used by the inflater for layout
    // params and is then joined by the explicit addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_one_key_beautify_image8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since bind follows addView, a failed lookup leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShowOneKeyBeautifyImage8Binding bind(@NonNull View rootView) {
    // Holds the last id tried, and the failure message relies on it.
    int id;
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_result_switch;
      ImageView ivResultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivResultSwitch == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is this view; the cast runs once
      // iv_result_switch is found and before rc_bigImg is checked, so a root that is not a
      // LinearLayout throws ClassCastException even if later ids are missing.
      LinearLayout llEffectImage = (LinearLayout) rootView;

      // Checks resume after the root step; for example, with iv_hot through iv_result_switch
      // present and rc_bigImg absent, the exception names rc_bigImg.
      id = R.id.rc_bigImg;
      RecyclerView rcBigImg = ViewBindings.findChildViewById(rootView, id);
      if (rcBigImg == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_cutout;
      TextView tvCutout = ViewBindings.findChildViewById(rootView, id);
      if (tvCutout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_pic;
      TextView tvMorePic = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePic == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new ActivityShowOneKeyBeautifyImage8Binding((LinearLayout) rootView, ivHot,
          ivOriginal, ivResultSwitch, llEffectImage, rcBigImg, rcList, tvCrop, tvCutout, tvMore, tvMorePic,
          viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name from getResourceName, package
    // and type included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
