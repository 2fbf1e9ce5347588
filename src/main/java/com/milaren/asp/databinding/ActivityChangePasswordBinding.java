/*
 * Data-binding class for the activity_change_password layout, exposing ten child views and a
 * bindable ProfileViewModel variable. It is abstract and setVm has no body here. Instances come
 * from the static inflate and bind helpers, which route through ViewDataBinding with either the
 * default DataBindingComponent or one the caller gives. getVm returns the mVm field, which stays
 * null until something assigns it.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.R;

import app.user.ProfileViewModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivLoginLog;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginSms;

  @NonNull
  public final TextView tvVerificationCode;

  @Bindable
  protected ProfileViewModel mVm;

  public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clView, EditText edtCode, EditText edtPassword, EditText edtPhone,
      ImageView ivLoginLog, ImageView ivShowPassword, LinearLayout llLoginPassword,
      LinearLayout llLoginPhone, LinearLayout llLoginSms, TextView tvVerificationCode) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clView = clView;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivLoginLog = ivLoginLog;
    this.ivShowPassword = ivShowPassword;
    this.llLoginPassword = llLoginPassword;
    this.llLoginPhone = llLoginPhone;
    this.llLoginSms = llLoginSms;
    this.tvVerificationCode = tvVerificationCode;
  }

  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which may be null, and goes through the two-argument
    // overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the new view has no parent.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for an already inflated view of this layout; the
    // cast narrows it to this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
