/*
 * Declares the data-binding class for activity_recycle_view, holding its one RecyclerView child.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;

public abstract class ActivityRecycleViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  public ActivityRecycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcList) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is set once from the subclass constructor, so it is available as soon as the binding
    // exists.
    this.rcList = rcList;
  }

  @NonNull
  public static ActivityRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component supply DataBindingUtil's default component and then fall
    // through to the deprecated component-taking forms below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecycleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates. The root and attachToRoot
    // arguments are passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycle_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_recycle_view. ViewDataBinding.bind
    // picks the binding class from the given layout id.
    return (ActivityRecycleViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_recycle_view);
  }
}
