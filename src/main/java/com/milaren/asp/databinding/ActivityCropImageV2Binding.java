/*
 * Holds typed references to the eleven views of the crop screen layout plus the bindable crop view
 * model, and offers static factories that create or attach a binding for
 * R.layout.activity_crop_image_v2. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with the layout id. bind does the same through
 * ViewDataBinding.bind for a view that is already inflated. The view fields are assigned once in
 * the constructor, while the model is stored in mVm by the subclass's setVm and read back with
 * getVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.R;
import com.milaren.asp.view.crop.MyCropImageView;

import app.user.CropImageViewModel;

public abstract class ActivityCropImageV2Binding extends ViewDataBinding {
  @NonNull
  public final MyCropImageView cropImageView;

  @NonNull
  public final ImageView ivCorpLeft;

  @NonNull
  public final ImageView ivCorpRight;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvAdjustCrop23;

  @NonNull
  public final TextView tvAdjustCropFree;

  @NonNull
  public final TextView tvAdjustCropOriginal;

  @NonNull
  public final TextView tvAdjustCropSquare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDefine;

  /**
   * Written by the subclass's setVm, which also reports the change under property id 1 through
   * notifyPropertyChanged.
   */
  @Bindable
  protected CropImageViewModel mVm;

  /**
   * Receives the views the subclass has already found; _localFieldCount tells the base class how
   * many observable fields the binding tracks.
   */
  public ActivityCropImageV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCropImageView cropImageView, ImageView ivCorpLeft, ImageView ivCorpRight,
      LinearLayout llMenu, TextView tvAdjustCrop23, TextView tvAdjustCropFree,
      TextView tvAdjustCropOriginal, TextView tvAdjustCropSquare, TextView tvCancel,
      TextView tvCustom, TextView tvDefine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.ivCorpLeft = ivCorpLeft;
    this.ivCorpRight = ivCorpRight;
    this.llMenu = llMenu;
    this.tvAdjustCrop23 = tvAdjustCrop23;
    this.tvAdjustCropFree = tvAdjustCropFree;
    this.tvAdjustCropOriginal = tvAdjustCropOriginal;
    this.tvAdjustCropSquare = tvAdjustCropSquare;
    this.tvCancel = tvCancel;
    this.tvCustom = tvCustom;
    this.tvDefine = tvDefine;
  }

  /**
   * Implemented by the subclass, which stores the model in mVm, marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable CropImageViewModel vm);

  @Nullable
  public CropImageViewModel getVm() {
    // Null before any setVm call or after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityCropImageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropImageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageV2Binding>inflateInternal(inflater, R.layout.activity_crop_image_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached, and the caller has to add
    // it to a view tree.
    return ViewDataBinding.<ActivityCropImageV2Binding>inflateInternal(inflater, R.layout.activity_crop_image_v2, null, false, component);
  }

  public static ActivityCropImageV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build the binding for this layout from a view that
    // is already inflated.
    return (ActivityCropImageV2Binding)bind(component, view, R.layout.activity_crop_image_v2);
  }
}
