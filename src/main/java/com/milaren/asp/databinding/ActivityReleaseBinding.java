/*
 * Declares the abstract data-binding type for the activity_release layout. It holds two EditTexts
 * and two RecyclerViews, keeps the bound ReleaseViewModel in mVm, and leaves setVm to a concrete
 * subclass. Its static inflate and bind overloads resolve the layout through ViewDataBinding,
 * using DataBindingUtil's default binding component unless the caller supplies one.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.release.ReleaseViewModel;

public abstract class ActivityReleaseBinding extends ViewDataBinding {

    public final EditText editHighest;

    public final EditText editLowest;

    public final RecyclerView rcList;

    public final RecyclerView rcListPhoto;

    @Bindable
    protected ReleaseViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; it goes straight
     * to ViewDataBinding.
     */
    public ActivityReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editHighest, EditText editLowest, RecyclerView rcList, RecyclerView rcListPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editHighest = editHighest;
        this.editLowest = editLowest;
        this.rcList = rcList;
        this.rcListPhoto = rcListPhoto;
    }

    public abstract void setVm(@Nullable ReleaseViewModel vm);

    @Nullable
    public ReleaseViewModel getVm() {
        return mVm;
    }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_release and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<ActivityReleaseBinding>inflateInternal(inflater, com.milaren.asp.R.layout.activity_release, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReleaseBinding>inflateInternal(inflater, com.milaren.asp.R.layout.activity_release, null, false, component);
  }

  public static ActivityReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind produces the binding for activity_release from an existing
    // view, and the result is cast to this type.
    return (ActivityReleaseBinding)bind(component, view, com.milaren.asp.R.layout.activity_release);
  }
}
