/*
 * Declares the data-binding base for the activity_bind_account layout: seven view fields plus a
 * bindable AuthTask variable named vm. The concrete wiring is left to a generated subclass such as
 * ActivityBindAccountBindingImpl. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload ends in ViewDataBinding.bind. Both use the caller's
 * component or DataBindingUtil's default one.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.R;

import app.user.AuthTask;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtBindAccountCode;

  @NonNull
  public final EditText edtBindAccountPhone;

  @NonNull
  public final LinearLayout llBindAccountPhone;

  @NonNull
  public final LinearLayout llBindAccountRoot;

  @NonNull
  public final LinearLayout llBindAccountSms;

  @NonNull
  public final TextView tvBindAccountCode;

  @NonNull
  public final TextView tvBindAccountOk;

  /**
   * Written by the subclass's setVm and read back by getVm; it stays null until a vm is set.
   */
  @Bindable
  protected AuthTask mVm;

  /**
   * Called by the subclass with views it has already mapped from the tree. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  public ActivityBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtBindAccountCode, EditText edtBindAccountPhone, LinearLayout llBindAccountPhone,
      LinearLayout llBindAccountRoot, LinearLayout llBindAccountSms, TextView tvBindAccountCode,
      TextView tvBindAccountOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBindAccountCode = edtBindAccountCode;
    this.edtBindAccountPhone = edtBindAccountPhone;
    this.llBindAccountPhone = llBindAccountPhone;
    this.llBindAccountRoot = llBindAccountRoot;
    this.llBindAccountSms = llBindAccountSms;
    this.tvBindAccountCode = tvBindAccountCode;
    this.tvBindAccountOk = tvBindAccountOk;
  }

  public abstract void setVm(@Nullable AuthTask vm);

  @Nullable
  public AuthTask getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, which is null unless the app has
    // set one there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the library adds the inflated tree to root itself when
    // asked.
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindAccountBinding>inflateInternal(inflater, R.layout.activity_bind_account, null, false, component);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to build for the view; the result is
    // cast back to this base type.
    return (ActivityBindAccountBinding)bind(component, view, R.layout.activity_bind_account);
  }
}
