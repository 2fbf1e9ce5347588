/*
 * Declares the data-binding class for activity_withdraw_add_account, exposing four views and a
 * WithdrawAddAccountViewModel variable. It is abstract: setVm is left to a subclass that
 * ViewDataBinding's inflateInternal and bind helpers produce from the layout id. The
 * non-deprecated inflate and bind overloads forward to the deprecated ones with a null component,
 * so every path goes through those ViewDataBinding helpers.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.R;

import app.pay.WithdrawAddAccountViewModel;

public abstract class ActivityWithdrawAddAccountBinding extends ViewDataBinding {
  /**
   * getVm returns this field directly, so it reads null until a value is stored here.
   */
  protected WithdrawAddAccountViewModel mVm;

  @NonNull
  public final EditText edtBankAccount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Public rather than private because the generated subclass must call it; the first three
   * arguments are handed to ViewDataBinding unchanged.
   */
  public ActivityWithdrawAddAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtBankAccount, TextView tvEndTime, TextView tvNext,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtBankAccount = edtBankAccount;
    this.tvEndTime = tvEndTime;
    this.tvNext = tvNext;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Abstract: the concrete setter comes from the subclass.
   */
  public abstract void setVm(@Nullable WithdrawAddAccountViewModel vm);

  @Nullable
  public WithdrawAddAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWithdrawAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the deprecated overload, passing a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityWithdrawAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal selects the concrete binding by layout id, so the returned object is a
    // subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_add_account, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_add_account, parent, attachToParent, component);
  }

  @Nullable
  public static ActivityWithdrawAddAccountBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static ActivityWithdrawAddAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a subclass of this class.
    return (ActivityWithdrawAddAccountBinding)bind(component, view, R.layout.activity_withdraw_add_account);
  }
}
