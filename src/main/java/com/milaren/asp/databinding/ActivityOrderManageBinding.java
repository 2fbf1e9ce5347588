/*
 * Declares the data-binding base for the activity_order_manage layout: an ImageView, a
 * RecyclerView and a TabLayout reference, plus a bindable vm variable of type OrderRecordFragment.
 * The inflate and bind factories all go through ViewDataBinding, which inflates or locates the
 * layout and returns the concrete subclass. The overloads without a component use
 * DataBindingUtil's default component. setVm is abstract and left to the concrete binding, while
 * getVm reads mVm directly.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import app.promotion.OrderRecordFragment;

public abstract class ActivityOrderManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imMore;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Read by getVm and written by setVm in the subclass; it stays null until a value is set.
   */
  @Bindable
  protected OrderRecordFragment mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks for this layout.
   */
  public ActivityOrderManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imMore, RecyclerView rcList, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imMore = imMore;
    this.rcList = rcList;
    this.tabLayout = tabLayout;
  }

  public abstract void setVm(@Nullable OrderRecordFragment vm);

  @Nullable
  public OrderRecordFragment getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching it to
    // parent when asked.
    return ViewDataBinding.<ActivityOrderManageBinding>inflateInternal(inflater, R.layout.activity_order_manage, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderManageBinding>inflateInternal(inflater, R.layout.activity_order_manage, null, false, component);
  }

  public static ActivityOrderManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind resolves the binding for this layout ID and the given view; the cast expects
    // the result to be of this class.
    return (ActivityOrderManageBinding)bind(component, view, R.layout.activity_order_manage);
  }
}
