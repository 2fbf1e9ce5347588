/*
 * Binds an account-entry form of text fields, a switch and a submit view to MutableLiveData fields
 * of WithdrawAddAccountViewModel in both directions, and validates and sends the form on click.
 * Model-to-view updates run on dirty bits: setVm, invalidateAll and the onChangeVm callbacks set
 * bits in mDirtyFlags and request a rebind, and executeBindings later takes a snapshot of the bits
 * and refreshes only the views whose bits are set. View-to-model updates run through the
 * InverseBindingListener fields, which copy view state into the LiveData; the first full rebind
 * installs their text watchers and the checked-change listener. WithdrawSubmitListener reads the
 * same LiveData, shows a toast for the first empty field, or else posts the cleaned values through
 * ApiClient.client with a SubmitResultCallback.
 */
package com.milaren.asp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.featureusage.BindingCheckedChangeListener;
import app.pay.SubmitResultCallback;
import app.pay.WithdrawAddAccountViewModel;
import app.geo.Enums;
import app.screen.ToastUtil;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import java.util.regex.Pattern;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds the views found by mapBindings, one InverseBindingListener per editable view, and the
 * dirty-bit state that decides which views executeBindings refreshes.
 */
public class ActivityWithdrawAddAccountBindingImpl extends ActivityWithdrawAddAccountBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings collects only the tagged views into its twelve slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Two-way bound to vm.phone, and disabled while vm.hasItem is true.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Two-way bound to vm.branch; executeBindings never changes its enabled state, so it stays
     * editable while the other inputs are disabled.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Two-way bound to vm.holderName, and disabled while vm.hasItem is true.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Two-way bound to vm.remark, and disabled while vm.hasItem is true.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Its checked state is two-way bound to vm.loading, which also decides on submit whether the
     * end-date field may be left empty.
     */
    @NonNull
    private final android.widget.Switch mboundView6;
    /**
     * Carries no value; only its enabled state is bound, to the negation of vm.hasItem.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Two-way bound to vm.cardType; like mboundView10, its enabled state is never changed.
     */
    @NonNull
    private final android.widget.EditText mboundView9;
    // variables
    private ActivityWithdrawAddAccountBindingImpl.WithdrawSubmitListener mVmOnNextAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtBankAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Copies edtBankAccount's text into vm.cardNo; a null vm or a null LiveData drops the edit
        // without error.
        @Override
        public final void onChange() {
            // edtBankAccount text -> vm.bankAccount
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtBankAccount);
            // Reads mVm into a local once, so the null check and the write below use the same view
            // model even if setVm runs in between.
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmBankAccount = vm.cardNo;
                if (vmBankAccount != null) {
                    // The new value reaches this binding as a change on local id 2, which sets bit
                    // 0x4 and rebinds; TextViewBindingAdapter.setText skips text equal to the
                    // current text, so the echo does not move the cursor or fire the watcher
                    // again.
                    vmBankAccount.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView1's text into vm.phone, the value watched under local id 5.
        @Override
        public final void onChange() {
            // mboundView1 text -> vm.realName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmRealName = vm.phone;
                if (vmRealName != null) {
                    vmRealName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView10's text into vm.branch, the value watched under local id 6.
        @Override
        public final void onChange() {
            // mboundView10 text -> vm.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPhone = vm.branch;
                if (vmPhone != null) {
                    vmPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView2's text into vm.holderName, the value watched under local id 4.
        @Override
        public final void onChange() {
            // mboundView2 text -> vm.idCardNo
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmIdCardNo = vm.holderName;
                if (vmIdCardNo != null) {
                    vmIdCardNo.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView3's text into vm.remark, the value watched under local id 7.
        @Override
        public final void onChange() {
            // mboundView3 text -> vm.address
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmAddress = vm.remark;
                if (vmAddress != null) {
                    vmAddress.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView6checkValueChange = new InverseBindingListener() {
        // Copies the switch's checked state into vm.loading; the primitive from isChecked is boxed
        // to a Boolean by setValue.
        @Override
        public final void onChange() {
            // mboundView6 checked state -> vm.longTime
            boolean callbackArg_0 = mboundView6.isChecked();
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Boolean> vmLongTime = vm.loading;
                if (vmLongTime != null) {
                    vmLongTime.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Copies mboundView9's text into vm.cardType, the value watched under local id 3.
        @Override
        public final void onChange() {
            // mboundView9 text -> vm.bankName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmBankName = vm.cardType;
                if (vmBankName != null) {
                    vmBankName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener tvEndTimeandroidTextAttrChanged = new InverseBindingListener() {
        // Copies tvEndTime's text into vm.bankName, the value watched under local id 0.
        @Override
        public final void onChange() {
            // tvEndTime text -> vm.identityEndDate
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvEndTime);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmIdentityEndDate = vm.bankName;
                if (vmIdentityEndDate != null) {
                    vmIdentityEndDate.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener tvStartTimeandroidTextAttrChanged = new InverseBindingListener() {
        // Copies tvStartTime's text into vm.bankCode, the value watched under local id 1.
        @Override
        public final void onChange() {
            // tvStartTime text -> vm.identityBeginDate
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvStartTime);
            WithdrawAddAccountViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmIdentityBeginDate = vm.bankCode;
                if (vmIdentityBeginDate != null) {
                    vmIdentityBeginDate.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a twelve-slot array by tag index, which
     * the private constructor then unpacks.
     */
    public ActivityWithdrawAddAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawAddAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes nine as the number of observed local fields, matching ids 0 to 8 in
        // onFieldChange, plus the four views in slots 8, 5, 11 and 4 that the parent class keeps.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view, leaving the
        // view tag free for other code.
        this.edtBankAccount.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.Switch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvNext.setTag(null);
        this.tvStartTime.setTag(null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, which is also the only pass that installs the text
        // watchers and the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x400 alone already triggers every block: each
                // mask in executeBindings includes it, for example 0x601 & 0x400 is non-zero.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings to run later; it does not bind at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings clears the bits this returns
            // false until the next change or setVm.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: vm
        if (1 == variableId) {
            // An object that is not a WithdrawAddAccountViewModel makes this cast throw
            // ClassCastException.
            setVm((WithdrawAddAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WithdrawAddAccountViewModel Vm) {
        // Stores the model before setting the bit, so the rebind that the bit triggers reads the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x200 is part of every block mask (0x601 through 0x700), so a new model makes
            // executeBindings reread and re-register all nine LiveData fields and retarget the
            // click listener.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of the binding itself that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used in updateLiveDataRegistration, and id n sets bit 1 << n; for
        // example a change on id 5 (vm.phone) sets 0x20, which only the 0x620 blocks test.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIdentityEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIdentityBeginDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBankAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBankName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIdCardNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmRealName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmLongTime((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown id returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeVmIdentityEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> vmIdentityEndDate, int fieldId) {
        // Only fieldId 0 marks the bit; any other id leaves the flags alone and returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdentityBeginDate(androidx.lifecycle.MutableLiveData<java.lang.String> vmIdentityBeginDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankAccount(androidx.lifecycle.MutableLiveData<java.lang.String> vmBankAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankName(androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdCardNo(androidx.lifecycle.MutableLiveData<java.lang.String> vmIdCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRealName(androidx.lifecycle.MutableLiveData<java.lang.String> vmRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLongTime(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLongTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the flags and clears them under the same lock the setters use, so a change
        // arriving during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so every block in this pass sees the same model.
        WithdrawAddAccountViewModel vm = mVm;
        java.lang.String vmIdentityEndDateGet = null;
        java.lang.String vmIdentityBeginDateGet = null;
        java.lang.String vmBankAccountGet = null;
        java.lang.String vmBankNameGet = null;
        java.lang.String vmIdCardNoGet = null;
        java.lang.String vmRealNameGet = null;
        java.lang.String vmPhoneGet = null;
        java.lang.String vmAddressGet = null;
        java.lang.Boolean vmLongTimeGet = null;
        boolean vmLongTimeGetValueUnboxed = false;
        boolean vmShowLoading = false;
        boolean vmShowLoadingV1 = false;
        ActivityWithdrawAddAccountBindingImpl.WithdrawSubmitListener vmOnNextAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIdentityEndDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIdentityBeginDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBankAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIdCardNo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRealName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLongTime = null;

        // Runs when vm.bankName changed (0x1), the model was replaced (0x200) or a full rebind was
        // requested (0x400).
        if ((dirtyFlags & 0x601L) != 0) {



                if (vm != null) {
                    // read vm.identityEndDate
                    vmIdentityEndDate = vm.bankName;
                }
                // Called outside the null check so a null model also drops the observer on the
                // previous LiveData; registering a new one replaces the old one under id 0.
                updateLiveDataRegistration(0, vmIdentityEndDate);


                if (vmIdentityEndDate != null) {
                    // read vm.identityEndDate.get()
                    vmIdentityEndDateGet = vmIdentityEndDate.getValue();
                }
        }
        // Same pattern for vm.bankCode under local id 1, feeding tvStartTime.
        if ((dirtyFlags & 0x602L) != 0) {



                if (vm != null) {
                    // read vm.identityBeginDate
                    vmIdentityBeginDate = vm.bankCode;
                }
                updateLiveDataRegistration(1, vmIdentityBeginDate);


                if (vmIdentityBeginDate != null) {
                    // read vm.identityBeginDate.get()
                    vmIdentityBeginDateGet = vmIdentityBeginDate.getValue();
                }
        }
        // Same pattern for vm.cardNo under local id 2, feeding edtBankAccount.
        if ((dirtyFlags & 0x604L) != 0) {



                if (vm != null) {
                    // read vm.bankAccount
                    vmBankAccount = vm.cardNo;
                }
                updateLiveDataRegistration(2, vmBankAccount);


                if (vmBankAccount != null) {
                    // read vm.bankAccount.get()
                    vmBankAccountGet = vmBankAccount.getValue();
                }
        }
        // Same pattern for vm.cardType under local id 3, feeding mboundView9.
        if ((dirtyFlags & 0x608L) != 0) {



                if (vm != null) {
                    // read vm.bankName
                    vmBankName = vm.cardType;
                }
                updateLiveDataRegistration(3, vmBankName);


                if (vmBankName != null) {
                    // read vm.bankName.get()
                    vmBankNameGet = vmBankName.getValue();
                }
        }
        // Same pattern for vm.holderName under local id 4, feeding mboundView2.
        if ((dirtyFlags & 0x610L) != 0) {



                if (vm != null) {
                    // read vm.idCardNo
                    vmIdCardNo = vm.holderName;
                }
                updateLiveDataRegistration(4, vmIdCardNo);


                if (vmIdCardNo != null) {
                    // read vm.idCardNo.get()
                    vmIdCardNoGet = vmIdCardNo.getValue();
                }
        }
        // This block has no bit of its own: vm.hasItem is a plain field, so a change to it alone
        // refreshes nothing until the model is set again or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {



                if (vm != null) {
                    // read vm::onNext
                    vmOnNextAndroidViewViewOnClickListener = mVmOnNextAndroidViewViewOnClickListener;
                    // The listener is created on first need and then reused; later passes only
                    // point its value at the current model.
                    if (vmOnNextAndroidViewViewOnClickListener == null) {
                        vmOnNextAndroidViewViewOnClickListener = new ActivityWithdrawAddAccountBindingImpl.WithdrawSubmitListener();
                        mVmOnNextAndroidViewViewOnClickListener = vmOnNextAndroidViewViewOnClickListener;
                    }
                    // onClick dereferences value, so the listener must not be attached before this
                    // assignment.
                    vmOnNextAndroidViewViewOnClickListener.value = vm;
                    // read vm.showLoading
                    vmShowLoading = vm.hasItem;
                }


                // read !vm.showLoading
                vmShowLoadingV1 = !vmShowLoading;
        }
        // Same pattern for vm.phone under local id 5, feeding mboundView1.
        if ((dirtyFlags & 0x620L) != 0) {



                if (vm != null) {
                    // read vm.realName
                    vmRealName = vm.phone;
                }
                updateLiveDataRegistration(5, vmRealName);


                if (vmRealName != null) {
                    // read vm.realName.get()
                    vmRealNameGet = vmRealName.getValue();
                }
        }
        // Same pattern for vm.branch under local id 6, feeding mboundView10.
        if ((dirtyFlags & 0x640L) != 0) {



                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.branch;
                }
                updateLiveDataRegistration(6, vmPhone);


                if (vmPhone != null) {
                    // read vm.phone.get()
                    vmPhoneGet = vmPhone.getValue();
                }
        }
        // Same pattern for vm.remark under local id 7, feeding mboundView3.
        if ((dirtyFlags & 0x680L) != 0) {



                if (vm != null) {
                    // read vm.address
                    vmAddress = vm.remark;
                }
                updateLiveDataRegistration(7, vmAddress);


                if (vmAddress != null) {
                    // read vm.address.get()
                    vmAddressGet = vmAddress.getValue();
                }
        }
        // Same pattern for vm.loading under local id 8, with the Boolean unboxed for the switch.
        if ((dirtyFlags & 0x700L) != 0) {



                if (vm != null) {
                    // read vm.longTime
                    vmLongTime = vm.loading;
                }
                updateLiveDataRegistration(8, vmLongTime);


                // A null LiveData or a null value leaves vmLongTimeGet null, which safeUnbox turns
                // into false, so the switch then shows unchecked.
                if (vmLongTime != null) {
                    // read vm.longTime.get()
                    vmLongTimeGet = vmLongTime.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.longTime.get())
                vmLongTimeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmLongTimeGet);
        }
        // batch finished
        if ((dirtyFlags & 0x604L) != 0) {

            // Written only when the bits for vm.cardNo, the model or a full rebind are set, so
            // unrelated changes leave the text and cursor alone.
            TextViewBindingAdapter.setText(this.edtBankAccount, vmBankAccountGet);
        }
        // Watchers are installed only on a full rebind; because they hold the listener fields, not
        // the model, a later setVm needs no reinstall.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtBankAccount, null, null, null, edtBankAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            // BindingCheckedChangeListener is handed mboundView6checkValueChange, which is what
            // copies the checked state into vm.loading.
            this.mboundView6.setOnCheckedChangeListener(new BindingCheckedChangeListener(mboundView6checkValueChange));
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvEndTime, null, null, null, tvEndTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvStartTime, null, null, null, tvStartTimeandroidTextAttrChanged);
        }
        // With a null model vmShowLoading stays false, so the inputs are enabled and the click
        // listener on tvNext is cleared to null.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView1.setEnabled(vmShowLoadingV1);
            this.mboundView2.setEnabled(vmShowLoadingV1);
            this.mboundView3.setEnabled(vmShowLoadingV1);
            this.mboundView6.setEnabled(vmShowLoadingV1);
            this.mboundView7.setEnabled(vmShowLoadingV1);
            this.tvEndTime.setEnabled(vmShowLoadingV1);
            // tvNext's enabled state is not bound, so it stays clickable while the other inputs
            // are disabled.
            this.tvNext.setOnClickListener(vmOnNextAndroidViewViewOnClickListener);
            this.tvStartTime.setEnabled(vmShowLoadingV1);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmRealNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, vmPhoneGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmIdCardNoGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmAddressGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // CompoundButton calls its listener only when the state actually changes, so echoing
            // vm.loading here does not write the same value back.
            this.mboundView6.setChecked(vmLongTimeGetValueUnboxed);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, vmBankNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // tvEndTime shows vm.bankName, which the submit check may let stay empty when
            // vm.loading is true.
            TextViewBindingAdapter.setText(this.tvEndTime, vmIdentityEndDateGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.tvStartTime, vmIdentityBeginDateGet);
        }
    }
    // Listener Stub Implementations
    public static final class WithdrawSubmitListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings to the current model before the listener is attached to tvNext.
         */
        public WithdrawAddAccountViewModel value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Reads the eight form fields as LiveData, so each check below sees the latest value
            // the views wrote back.
            WithdrawAddAccountViewModel viewModel = this.value;
            LiveData<String> realName = viewModel.phone;
            LiveData<String> idCardNo = viewModel.holderName;
            LiveData<String> address = viewModel.remark;
            LiveData<String> identityBeginDate = viewModel.bankCode;
            LiveData<String> identityEndDate = viewModel.bankName;
            LiveData<String> bankAccount = viewModel.cardNo;
            LiveData<String> bankName = viewModel.cardType;
            LiveData<String> phone = viewModel.branch;
            String message;
            // validate the form in order; the first missing field is reported
            if (TextUtils.isEmpty(realName.getValue())) {
                // Checks run in a fixed order and the first empty field wins; for example, an
                // empty vm.phone gives this message even when every other field is empty too.
                message = "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d";
            } else if (TextUtils.isEmpty(idCardNo.getValue())) {
                message = "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801";
            } else if (TextUtils.isEmpty(address.getValue())) {
                message = "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u5730\u5740";
            } else if (TextUtils.isEmpty(identityBeginDate.getValue())) {
                // A null value counts as empty, since TextUtils.isEmpty treats null and "" the
                // same.
                message = "\u8bc1\u4ef6\u6709\u6548\u5f00\u59cb\u65e5\u671f";
            } else if (TextUtils.isEmpty(identityEndDate.getValue())
                    && !Boolean.TRUE.equals(viewModel.loading.getValue())) {
                // an end date is only required when the document is not long-term
                message = "\u8bc1\u4ef6\u6709\u6548\u622a\u6b62\u65e5\u671f";
            } else if (TextUtils.isEmpty(bankAccount.getValue())) {
                // The end-date check sits before this one, so a long-term document with empty
                // vm.cardNo fails here.
                message = "\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u53f7";
            } else if (TextUtils.isEmpty(bankName.getValue())) {
                message = "\u8bf7\u8f93\u6240\u5c5e\u94f6\u884c";
            } else if (TextUtils.isEmpty(phone.getValue())) {
                message = "\u8bf7\u8f93\u5165\u9884\u7559\u624b\u673a\u53f7";
            } else {
                // Sets loadingState to true before the request is queued; the callback below
                // receives the same model.
                viewModel.loadingState.setValue(Boolean.TRUE);
                String realNameValue = realName.getValue();
                String idCardNoValue = idCardNo.getValue();
                String addressValue = address.getValue();
                String beginDateValue = identityBeginDate.getValue();
                String endDateValue = identityEndDate.getValue();
                String bankNameValue = bankName.getValue();
                // The empty check above has already passed, so the value is not null and
                // String.valueOf does not produce the text "null".
                String bankAccountText = String.valueOf(bankAccount.getValue());
                // strip all whitespace from the card number
                Pattern pattern = Pattern.compile("\\s");
                // Removes every whitespace character, so "1234 5678 9012" becomes "123456789012"
                // before it is sent.
                String bankAccountValue = pattern.matcher(bankAccountText).replaceAll("");
                String phoneValue = phone.getValue();
                SubmitResultCallback callback = new SubmitResultCallback(viewModel);
                PhotoApi service = ApiClient.client;
                // Values come before their keys in these calls; buildParams starts the map with
                // the first two pairs and each put adds one more.
                RequestParams params = Enums.buildParams(realNameValue, "realName", idCardNoValue, "idCardNo");
                params.put(addressValue, "address");
                params.put(beginDateValue, "identityBeginDate");
                // When vm.loading is true this may be empty or null, because the end-date check
                // allowed it.
                params.put(endDateValue, "identityEndDate");
                params.put(bankNameValue, "bankName");
                params.put(bankAccountValue, "bankAccount");
                params.put(phoneValue, "phone");
                // enqueue sends the request asynchronously, and the return skips the toast because
                // validation passed.
                service.addWithdrawalAccount(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                return;
            }
            // Reached only when a check failed, with the message of the first empty field.
            ToastUtil.show(message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bankName
        flag 1 (0x2L): vm.bankCode
        flag 2 (0x4L): vm.cardNo
        flag 3 (0x8L): vm.cardType
        flag 4 (0x10L): vm.holderName
        flag 5 (0x20L): vm.phone
        flag 6 (0x40L): vm.branch
        flag 7 (0x80L): vm.remark
        flag 8 (0x100L): vm.loading
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}
