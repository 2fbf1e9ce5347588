/*
 * Concrete binding for the withdraw-apply screen that keeps six views in step with three LiveData
 * values of a WithdrawalAccountViewModel and wires three click actions back to it. Each change is
 * recorded as a bit in mDirtyFlags: each observed LiveData, a new view model and a full
 * invalidation set their own bit. executeBindings clears the flags under lock and refreshes only
 * the views whose mask matches. Typed text flows back through an inverse listener into the model's
 * name LiveData, which then triggers the edit-text binding again. The click listeners are created
 * lazily, reused across rebinds and pointed at the current model on each rebind that touches them.
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import app.pay.WithdrawCallback;
import app.pay.WithdrawalAccountViewModel;

import app.screen.ToastUtil;
import kotlin.text.StringsKt;
import app.format2.ActivityUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityWithdrawApplyBindingImpl extends ActivityWithdrawApplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily in executeBindings and reused on later rebinds, so the same instance stays
     * attached to the view at index 3.
     */
    private ClearClickListener clearClickListener;
    // Writes text typed into the amount field back into the view model
    private InverseBindingListener edtApplyWithdrawalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityWithdrawApplyBinding binding = ActivityWithdrawApplyBindingImpl.this;
            // getTextString turns the field's current text into a String before it is stored.
            String textString = TextViewBindingAdapter.getTextString(binding.edtApplyWithdrawal);
            WithdrawalAccountViewModel vm = binding.mVm;
            // If no model has been set yet, typed text is dropped. Setting the name LiveData
            // raises bit 2 through observer slot 1, so the next pass writes the same text back,
            // and setText skips that write when the text is unchanged.
            if (vm != null) {
                MutableLiveData<String> liveData = vm.getNameLiveData();
                if (liveData != null) {
                    liveData.setValue(textString);
                }
            }
        }
    };
    private NextClickListener nextClickListener;
    private SelectAllClickListener selectAllClickListener;

    /**
     * Only attached while a model exists, because executeBindings leaves the listener null when vm
     * is null.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public WithdrawalAccountViewModel vm;

        @Override
        public final void onClick(View view) {
            WithdrawalAccountViewModel viewModel = this.vm;
            viewModel.getNameLiveData().setValue("");
        }
    }

    public static final class NextClickListener implements View.OnClickListener {
        public WithdrawalAccountViewModel vm;

        @Override
        public final void onClick(View view) {
            String str;
            WithdrawalAccountViewModel viewModel = this.vm;
            String amount = viewModel.getNameLiveData().getValue();
            // A null value and an empty string take the same path. Text made only of spaces is not
            // empty here and goes on to the parse check.
            if (amount == null || amount.length() == 0) {
                str = "请输入提现金额";
            } else {
                // An amount is accepted if it parses as a double, so "100" and "100.0" both pass.
                boolean valid = false;
                try {
                    // Double.parseDouble trims surrounding whitespace and also accepts forms such
                    // as "-5" or "1e3", so these reach the request; no sign or range check is made
                    // here.
                    Double.parseDouble(amount);
                    valid = true;
                } catch (NumberFormatException e) {
                }
                if (valid) {
                    // The callback is built around the same view model, and this branch returns
                    // without showing a toast.
                    WithdrawCallback withdrawCallback = new WithdrawCallback(viewModel);
                    PhotoApi api = ApiClient.client;
                    RequestParams params = new RequestParams();
                    params.put(amount, "applyWithdrawal");
                    // buildSignedParams receives the parameter map plus fixed arguments. Its
                    // result goes to applyWithdrawal, and the call is queued with enqueue, so
                    // onClick does not wait for the response.
                    api.applyWithdrawal(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(withdrawCallback);
                    return;
                }
                str = "请输正确的金额";
            }
            // Reached only in the two invalid cases, because the valid case returns earlier.
            ToastUtil.show(str);
        }
    }

    /**
     * Fills the amount with the whole value of the type LiveData, the same value shown after the
     * balance prefix. Writing the name LiveData raises bit 2, so the field refreshes on the next
     * rebind.
     */
    public static final class SelectAllClickListener implements View.OnClickListener {
        public WithdrawalAccountViewModel vm;

        @Override
        public final void onClick(View view) {
            WithdrawalAccountViewModel viewModel = this.vm;
            viewModel.getNameLiveData().setValue(viewModel.getTypeLiveData().getValue());
        }
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Bit meanings: 1 is the type LiveData, 2 the name LiveData, 4 the masked-account LiveData, 8
     * a new view model and 16 a full invalidation. The masks in executeBindings are unions of
     * these, for example 25 = 16|8|1.
     */
    private long mDirtyFlags;

    /**
     * Handles observer slot 1, which executeBindings registers on the name LiveData. A nonzero
     * field id is ignored and returns false; the other two handlers follow the same pattern.
     */
    private boolean onChangeVmApplyWithdrawal(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVmBankInfo(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 0, the type LiveData, maps to bit 1.
     */
    private boolean onChangeVmWithdrawal(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 is in every mask and forces every view to
            // refresh; this also replaces the -1 set by the constructor.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeVmBankInfo((MutableLiveData) obj, i2);
            }
            return onChangeVmApplyWithdrawal((MutableLiveData) obj, i2);
        }
        return onChangeVmWithdrawal((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 1 is the variable id for vm, the same id setVm passes to notifyPropertyChanged; any
        // other id is rejected.
        if (1 != i) {
            return false;
        }
        setVm((WithdrawalAccountViewModel) obj);
        return true;
    }

    @Override
    public void setVm(@Nullable WithdrawalAccountViewModel vm) {
        // The field is written outside the lock, and only the flag update is synchronized. Bit 8
        // is in masks 24, 25, 26 and 28, so a new model refreshes every view that depends on it.
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityWithdrawApplyBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects seven views into an array in layout order. No includes or id-only
        // views are mapped, since both tables are null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawApplyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Index 2 is the amount EditText handed to the base class; 3 is the number of LiveData
        // slots this binding observes.
        super(dataBindingComponent, view, 3, (EditText) objArr[2]);
        this.mDirtyFlags = -1;

        // Removes the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.edtApplyWithdrawal.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) objArr[6];
        this.mboundView6.setTag(null);
        setRootTag(view);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String str;
        SelectAllClickListener selectAllClickListener;
        NextClickListener nextClickListener;
        ClearClickListener clearClickListener;
        long j;
        String str2;
        String str3;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change that arrives during this
            // pass sets fresh bits and requests another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WithdrawalAccountViewModel vm = this.mVm;
        // 31 covers every bit. When no bit is set, all values stay null, every later check fails
        // too, and no view is touched.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                // updateLiveDataRegistration moves the slot 0 observer to this LiveData, or clears
                // it when the LiveData is null.
                LiveData liveData = vm != null ? vm.getTypeLiveData() : null;
                updateLiveDataRegistration(0, liveData);
                // A value of "80.00" yields the prefix followed by 80.00. With a null model or
                // value, the string ends in "null".
                str = "可提现金额¥" + (liveData != null ? (String) liveData.getValue() : null);
            } else {
                str = null;
            }
            // Without a model the listeners stay null, so the click views lose their handlers
            // instead of keeping an old model.
            if ((j & 24) == 0 || vm == null) {
                clearClickListener = null;
                selectAllClickListener = null;
                nextClickListener = null;
            } else {
                SelectAllClickListener selectAllClickListener2 = this.selectAllClickListener;
                if (selectAllClickListener2 == null) {
                    selectAllClickListener2 = new SelectAllClickListener();
                    this.selectAllClickListener = selectAllClickListener2;
                }
                selectAllClickListener2.vm = vm;

                NextClickListener nextClickListener2 = this.nextClickListener;
                if (nextClickListener2 == null) {
                    nextClickListener2 = new NextClickListener();
                    this.nextClickListener = nextClickListener2;
                }
                nextClickListener2.vm = vm;

                ClearClickListener clearClickListener2 = this.clearClickListener;
                if (clearClickListener2 == null) {
                    clearClickListener2 = new ClearClickListener();
                    this.clearClickListener = clearClickListener2;
                }
                clearClickListener2.vm = vm;

                selectAllClickListener = selectAllClickListener2;
                clearClickListener = clearClickListener2;
                nextClickListener = nextClickListener2;
            }
            // Example: when only bit 2 is set (j = 2), only this branch runs and refreshes the
            // EditText. The 25, 24 and 28 branches are skipped, and their views are untouched.
            if ((j & 26) != 0) {
                LiveData liveData2 = vm != null ? vm.getNameLiveData() : null;
                updateLiveDataRegistration(1, liveData2);
                str2 = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j & 28) != 0) {
                LiveData liveData3 = vm != null ? vm.getMaskedAccountLiveData() : null;
                updateLiveDataRegistration(2, liveData3);
                str3 = liveData3 != null ? (String) liveData3.getValue() : null;
            } else {
                str3 = null;
            }
        } else {
            str2 = null;
            clearClickListener = null;
            selectAllClickListener = null;
            nextClickListener = null;
            str = null;
            str3 = null;
        }
        if ((26 & j) != 0) {
            TextViewBindingAdapter.setText(this.edtApplyWithdrawal, str2);
        }
        if ((16 & j) != 0) {
            // Installed only on a full invalidation, so the text watcher is attached once and not
            // again on every rebind.
            TextViewBindingAdapter.setTextWatcher(this.edtApplyWithdrawal, null, null, null, this.edtApplyWithdrawalandroidTextAttrChanged);
        }
        if ((j & 28) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str3);
        }
        // Mask 24 holds only bits 8 and 16, so a plain LiveData change never sets these listeners
        // again.
        if ((j & 24) != 0) {
            this.mboundView3.setOnClickListener(clearClickListener);
            this.mboundView5.setOnClickListener(selectAllClickListener);
            this.mboundView6.setOnClickListener(nextClickListener);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, str);
        }
    }
}
