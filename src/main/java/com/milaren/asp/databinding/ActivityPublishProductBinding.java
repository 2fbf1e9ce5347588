/*
 * Declares the data-binding class for the publish-product layout. It holds eighteen final view
 * references and a ReleaseViewModel slot, and offers static factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_publish_product. Both bind overloads
 * end in ViewDataBinding's bind with the same layout id, so concrete instances come from the
 * data-binding library and not from a constructor call here. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import app.release.ReleaseViewModel;

public abstract class ActivityPublishProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categorySelected;

  @NonNull
  public final EditText editHighest;

  @NonNull
  public final EditText editLowest;

  @NonNull
  public final TextView keywords;

  @NonNull
  public final ImageView lianj;

  @NonNull
  public final RelativeLayout local;

  @NonNull
  public final TextView localTitle;

  @NonNull
  public final ImageView localView;

  @NonNull
  public final ImageView openPrivate;

  @NonNull
  public final RelativeLayout openProductPrivate;

  @NonNull
  public final TextView openStatus;

  @NonNull
  public final TextView priceCenter;

  @NonNull
  public final NestedScrollView productInfo;

  @NonNull
  public final LinearLayout productInfo1;

  @NonNull
  public final ImageView productPrivate;

  @NonNull
  public final TextView productRelease;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcListPhoto;

  /**
   * Null until something assigns it. getVm only reads this field, and setVm is left to subclasses.
   */
  protected ReleaseViewModel mVm;

  public ActivityPublishProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categorySelected, EditText editHighest, EditText editLowest, TextView keywords,
      ImageView lianj, RelativeLayout local, TextView localTitle, ImageView localView,
      ImageView openPrivate, RelativeLayout openProductPrivate, TextView openStatus,
      TextView priceCenter, NestedScrollView productInfo, LinearLayout productInfo1,
      ImageView productPrivate, TextView productRelease, RecyclerView rcList,
      RecyclerView rcListPhoto) {
    // The binding component, root and local field count go straight to ViewDataBinding; the view
    // arguments are then stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySelected = categorySelected;
    this.editHighest = editHighest;
    this.editLowest = editLowest;
    this.keywords = keywords;
    this.lianj = lianj;
    this.local = local;
    this.localTitle = localTitle;
    this.localView = localView;
    this.openPrivate = openPrivate;
    this.openProductPrivate = openProductPrivate;
    this.openStatus = openStatus;
    this.priceCenter = priceCenter;
    this.productInfo = productInfo;
    this.productInfo1 = productInfo1;
    this.productPrivate = productPrivate;
    this.productRelease = productRelease;
    this.rcList = rcList;
    this.rcListPhoto = rcListPhoto;
  }

  /**
   * Abstract, so the concrete subclass decides how the view model is stored and pushed into the
   * views.
   */
  public abstract void setVm(@Nullable ReleaseViewModel vm);

  @Nullable
  public ReleaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPublishProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component-taking overload, so it inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view bindings in this package, attaching is passed through to the library
    // call instead of being done with addView here.
    return ViewDataBinding.<ActivityPublishProductBinding>inflateInternal(inflater, R.layout.activity_publish_product, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPublishProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.<ActivityPublishProductBinding>inflateInternal(inflater, R.layout.activity_publish_product, null, false, component);
  }

  public static ActivityPublishProductBinding bind(@NonNull View view) {
    // Uses the default component, then follows the same path as the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library's bind producing a binding for this layout id.
    return (ActivityPublishProductBinding)bind(component, view, R.layout.activity_publish_product);
  }
}
