/*
 * Binds the activity_edt_picture_classication layout to three TextViews and a
 * CategoryEditViewModel variable through the data-binding runtime. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or the static bind, passing this layout's id. The
 * runtime returns a concrete subclass, because this class is abstract and leaves setVm to that
 * subclass. The view model is kept in mVm and read back by getVm; it is null until a view model is
 * set.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.user.CategoryEditViewModel;

public abstract class ActivityEdtPictureClassicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFormat;

  /**
   * Bindable, so layout expressions can observe it; null until a view model is set, and getVm
   * returns it as is.
   */
  @Bindable
  protected CategoryEditViewModel mVm;

  /**
   * The runtime calls this with views it has already found in the inflated tree; _localFieldCount
   * goes to ViewDataBinding as the number of observable fields it tracks.
   */
  public ActivityEdtPictureClassicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdd, TextView tvDelete, TextView tvFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvFormat = tvFormat;
  }

  public abstract void setVm(@Nullable CategoryEditViewModel vm);

  @Nullable
  public CategoryEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEdtPictureClassicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches the shared mapper; the binding component passed on stays null.
    // Passes a null component, so the result matches calling the deprecated two-argument form with
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEdtPictureClassicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the deprecated four-argument form
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEdtPictureClassicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout, builds the binding for it and returns it typed as this
    // class; root and attachToRoot act as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityEdtPictureClassicationBinding>inflateInternal(inflater, R.layout.activity_edt_picture_classication, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEdtPictureClassicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so no parent layout params
    // are applied to the root.
    return ViewDataBinding.<ActivityEdtPictureClassicationBinding>inflateInternal(inflater, R.layout.activity_edt_picture_classication, null, false, component);
  }

  public static ActivityEdtPictureClassicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEdtPictureClassicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view was inflated from activity_edt_picture_classication, because
    // the runtime chooses the binding class by layout id.
    return (ActivityEdtPictureClassicationBinding)bind(component, view, R.layout.activity_edt_picture_classication);
  }
}
