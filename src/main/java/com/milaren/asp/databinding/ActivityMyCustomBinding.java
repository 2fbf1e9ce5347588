/*
 * Declares the data-binding contract for activity_my_custom: two views, llHead and rcList, plus
 * one variable, vm, of type PromotionOrderFragment. The subclass writes vm through setVm, and
 * getVm reads it back. The static inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create the concrete binding, and cast the result to this type.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import app.promotion.PromotionOrderFragment;

public abstract class ActivityMyCustomBinding extends ViewDataBinding {
  public final LinearLayout llHead;

  public final RecyclerView rcList;

  /**
   * Protected so that the concrete setVm can store it; it stays null until setVm is called.
   */
  protected PromotionOrderFragment mVm;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; it is passed straight
   * to ViewDataBinding.
   */
  public ActivityMyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, RecyclerView rcList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.rcList = rcList;
  }

  public abstract void setVm(PromotionOrderFragment vm);

  public PromotionOrderFragment getVm() {
    return mVm;
  }

  public static ActivityMyCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return (ActivityMyCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_custom, null, false, component);
  }

  public static ActivityMyCustomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; the cast assumes the layout
    // maps to this binding type.
    return (ActivityMyCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_custom, root, attachToRoot, component);
  }

  public static ActivityMyCustomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind chooses the binding by the layout id, so view must be the root of
    // activity_my_custom for the cast to succeed.
    return (ActivityMyCustomBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_custom);
  }
}
