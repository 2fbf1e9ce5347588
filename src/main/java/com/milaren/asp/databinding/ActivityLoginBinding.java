/*
 * Declares the typed view fields and the bound LoginViewModel for the login layout, on top of the
 * data binding ViewDataBinding base. The class is abstract. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which resolve the layout id to a
 * concrete subclass; that subclass passes every view to the public constructor and implements
 * setVm. Unlike the plain view holders, this class does no missing-view check of its own; the
 * fields hold whatever the subclass passes in.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.R;

import app.user.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout ivAlipay;

  @NonNull
  public final ImageView ivLoginLog;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout ivWechat;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginSms;

  @NonNull
  public final LinearLayout llOtherMenu;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout loginRule;

  @NonNull
  public final CheckBox obeyRules;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView userRules;

  /**
   * Read by getVm as is, so it is null until the subclass stores a view model.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * The first three arguments go to ViewDataBinding: the binding component, the root view and the
   * count of local fields the subclass observes. The remaining views are stored exactly in the
   * order the subclass passes them.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clView, EditText edtCode, EditText edtPassword, EditText edtPhone,
      LinearLayout ivAlipay, ImageView ivLoginLog, ImageView ivShowPassword,
      LinearLayout ivWechat, LinearLayout llLoginPassword, LinearLayout llLoginPhone,
      LinearLayout llLoginSms, LinearLayout llOtherMenu, LinearLayout llPhone,
      LinearLayout llRoot, LinearLayout loginRule, CheckBox obeyRules, TextView privacyPolicy,
      TextView tvFindPassword, TextView tvLogin, TextView tvType, TextView tvVerificationCode,
      TextView userRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clView = clView;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivAlipay = ivAlipay;
    this.ivLoginLog = ivLoginLog;
    this.ivShowPassword = ivShowPassword;
    this.ivWechat = ivWechat;
    this.llLoginPassword = llLoginPassword;
    this.llLoginPhone = llLoginPhone;
    this.llLoginSms = llLoginSms;
    this.llOtherMenu = llOtherMenu;
    this.llPhone = llPhone;
    this.llRoot = llRoot;
    this.loginRule = loginRule;
    this.obeyRules = obeyRules;
    this.privacyPolicy = privacyPolicy;
    this.tvFindPassword = tvFindPassword;
    this.tvLogin = tvLogin;
    this.tvType = tvType;
    this.tvVerificationCode = tvVerificationCode;
    this.userRules = userRules;
  }

  /**
   * Implemented by the concrete subclass. getVm only reads mVm, so it reflects whatever that
   * implementation stores.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument overload with a null component, which means no parent
    // and no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path with a caller-given parent. Here inflateInternal attaches the view itself, unlike
    // the plain holders that call addView after inflating.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // R.layout.activity_login.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps R.layout.activity_login to its binding class. The view must be the
    // root of that layout for the cast to hold.
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
