/*
 * Declares the abstract data-binding class for the view_model layout, which holds one variable, a
 * BaseViewModel kept in mVm. Every static inflate and bind overload falls back to
 * DataBindingUtil's default component where none is given. They then go through ViewDataBinding's
 * inflateInternal or bind with R.layout.view_model. Storing a view model through setVm is left to
 * the concrete subclass.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.easy.core.R;

import ui.base.BaseViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  // variable values
  protected BaseViewModel mVm;

  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable BaseViewModel vm);

  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, the same as the four-argument form called with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, R.layout.view_model, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, R.layout.view_model, null, false, component);
  }

  public static ViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of a view_model layout that data binding maps to
    // this class.
    return (ViewModelBinding)bind(component, view, R.layout.view_model);
  }
}
