/*
 * Abstract data-binding class for the activity_withdraw_apply layout. It holds the amount EditText
 * and a bindable WithdrawalAccountViewModel. Its static factories inflate the layout or bind an
 * existing view through ViewDataBinding, which returns the generated
 * ActivityWithdrawApplyBindingImpl. Callers then pass the model to setVm, whose concrete version
 * in the Impl marks the binding dirty and schedules a rebind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pay.WithdrawalAccountViewModel;
import com.milaren.asp.R;

public abstract class ActivityWithdrawApplyBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtApplyWithdrawal;
    @Bindable
    protected WithdrawalAccountViewModel mVm;

    /**
     * Receives the EditText that the subclass has already found in the mapped view array; the int
     * is the number of observed fields and goes straight to ViewDataBinding.
     */
    public ActivityWithdrawApplyBinding(Object obj, View view, int i, EditText editText) {
        super(obj, view, i);
        this.edtApplyWithdrawal = editText;
    }

    public static ActivityWithdrawApplyBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityWithdrawApplyBinding bind(@NonNull View view, @Nullable Object obj) {
        // The generic result is cast, so binding a view from a layout other than
        // activity_withdraw_apply would not yield this type.
        return (ActivityWithdrawApplyBinding) ViewDataBinding.bind(obj, view, R.layout.activity_withdraw_apply);
    }

    @NonNull
    public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean decides whether the inflated root is attached to viewGroup; with a null
        // viewGroup the root gets no parent layout params.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityWithdrawApplyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_withdraw_apply, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawApplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityWithdrawApplyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_withdraw_apply, null, false, obj);
    }

    @Nullable
    public WithdrawalAccountViewModel getVm() {
        // Returns null until setVm has been called.
        return this.mVm;
    }

    public abstract void setVm(@Nullable WithdrawalAccountViewModel vm);
}
