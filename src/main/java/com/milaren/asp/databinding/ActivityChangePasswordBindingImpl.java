/*
 * Binds a change-password screen's three text fields, a code-button label and two click targets to
 * LiveData fields of a view model, using a bitmask of dirty flags to decide what to refresh.
 * LiveData changes and setVm each set a bit, and executeBindings takes and clears the mask under a
 * lock. It then re-reads only the LiveData whose bit is set, or all of them when the vm bit 0x10
 * or the full-refresh bit 0x20 is set, and pushes the values into the views. Typed text flows back
 * the other way through three InverseBindingListeners that write into those same LiveData fields.
 * A click on the reset target checks the phone, password and code held by the view model and, if
 * all pass, sends a signed request whose result goes to a callback holding the view model.
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.screen.ToastUtil;
import app.user.ModifyResultCallback;
import app.user.PhoneVerifyViewModel;
import app.user.ProfileViewModel;
import app.geo.Enums;
import app.featureusage.DeviceInfo;

import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import java.util.regex.Pattern;

import app.format2.ActivityUtil;

/**
 * mboundView5 is kept in this class because it is not passed to the parent constructor, unlike the
 * other bound views.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {
    /**
     * Null because no included layouts are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by tag; the
     * static block fills slots 6 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both click listeners are created once and reused across rebinds; each pass only repoints
     * their vm field.
     */
    private ResetPasswordClickListener mVmOnResetAndroidViewViewOnClickListener;
    private SendCodeClickListener mVmOnSendCodeAndroidViewViewOnClickListener;
    /**
     * Two-way binding for edtCode. Typed text is written back into vm.tipText, and the write is
     * dropped while no vm or no code LiveData is set.
     */
    private InverseBindingListener edtCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityChangePasswordBinding binding = ActivityChangePasswordBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.edtCode);
            PhoneVerifyViewModel mVm = binding.mVm;
            int one = 1;
            if ((mVm != null ? 1 : 0) != 0) {
                MutableLiveData<String> tipText = mVm.tipText;
                if ((tipText == null ? 0 : one) != 0) {
                    tipText.setValue(text);
                }
            }
        }
    };
    /**
     * Pushes edtPassword text into vm.codeText. Despite the local name, this is the password
     * field, not the code.
     */
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityChangePasswordBinding binding = ActivityChangePasswordBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.edtPassword);
            PhoneVerifyViewModel mVm = binding.mVm;
            int one = 1;
            if ((mVm != null ? 1 : 0) != 0) {
                MutableLiveData<String> codeText = mVm.codeText;
                if ((codeText == null ? 0 : one) != 0) {
                    codeText.setValue(text);
                }
            }
        }
    };
    /**
     * Writes edtPhone's text into vm.phone, skipping the write when the vm or its phone LiveData
     * is null.
     */
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ActivityChangePasswordBinding binding = ActivityChangePasswordBindingImpl.this;
            String text = TextViewBindingAdapter.getTextString(binding.edtPhone);
            PhoneVerifyViewModel mVm = binding.mVm;
            int one = 1;
            if ((mVm != null ? 1 : 0) != 0) {
                MutableLiveData<String> phone = mVm.phone;
                if ((phone == null ? 0 : one) != 0) {
                    phone.setValue(text);
                }
            }
        }
    };
    /**
     * Starts at -1 so every bit is set. Bit 1 is codeText, 2 is tipText, 4 is phone, 8 is
     * codeButtonText, 0x10 is a new vm and 0x20 is a full refresh. Every read and write is under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * The reset click target, taken from slot 5 of the bindings array.
     */
    private final TextView mboundView5;

    static {
        // Each slot number here must match the cast applied to that slot in the private
        // constructor; for example, slot 6 is cast to ImageView and slot 8 to LinearLayout.
        sViewsWithIds.put(R.id.clBottom, 6);
        sViewsWithIds.put(R.id.ll_img_code, 7);
        sViewsWithIds.put(R.id.llPassword, 8);
        sViewsWithIds.put(R.id.eye, 9);
        sViewsWithIds.put(R.id.ll_phone, 10);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // The mask is snapshotted and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileViewModel mVm = this.mVm;
        // Starts as null because the codeButtonText block below has no else branch.
        String codeButtonTextValue = null;
        SendCodeClickListener mVmOnSendCodeAndroidViewViewOnClickListener;
        ResetPasswordClickListener mVmOnResetAndroidViewViewOnClickListener;
        String codeTextValue;
        String tipTextValue;
        String phoneValue;
        // 0x3f covers all six bits. If none is set, every value stays null and no view is touched,
        // because each later check uses a subset of these bits.
        if ((0x3fL & mDirtyFlags) != 0) {
            // With a non-null vm, the cached listeners are pointed at it. With a null vm, both
            // become null, which clears the click handlers further down.
            if ((mDirtyFlags & 0x30L) != 0 && mVm != null) {
                mVmOnSendCodeAndroidViewViewOnClickListener = this.mVmOnSendCodeAndroidViewViewOnClickListener;
                if (mVmOnSendCodeAndroidViewViewOnClickListener == null) {
                    mVmOnSendCodeAndroidViewViewOnClickListener = new SendCodeClickListener();
                    this.mVmOnSendCodeAndroidViewViewOnClickListener = mVmOnSendCodeAndroidViewViewOnClickListener;
                }
                mVmOnSendCodeAndroidViewViewOnClickListener.vm = mVm;
                mVmOnResetAndroidViewViewOnClickListener = this.mVmOnResetAndroidViewViewOnClickListener;
                if (mVmOnResetAndroidViewViewOnClickListener == null) {
                    mVmOnResetAndroidViewViewOnClickListener = new ResetPasswordClickListener();
                    this.mVmOnResetAndroidViewViewOnClickListener = mVmOnResetAndroidViewViewOnClickListener;
                }
                mVmOnResetAndroidViewViewOnClickListener.vm = mVm;
            } else {
                mVmOnSendCodeAndroidViewViewOnClickListener = null;
                mVmOnResetAndroidViewViewOnClickListener = null;
            }
            // Example: when only codeText has changed, the mask is 0x01 and 0x31 & 0x01 is
            // non-zero, so only this block reads; the other values stay null, but their setText
            // calls are skipped because their masks miss.
            if ((mDirtyFlags & 0x31L) != 0) {
                LiveData codeLive;
                if (mVm != null) {
                    codeLive = mVm.codeText;
                } else {
                    codeLive = null;
                }
                // Registering under field id 0 routes later codeText changes to onFieldChange with
                // id 0, which sets bit 1. Passing null drops the old observation once the vm is
                // cleared.
                updateLiveDataRegistration(0, codeLive);
                if (codeLive != null) {
                    codeTextValue = (String) codeLive.getValue();
                } else {
                    codeTextValue = null;
                }
            } else {
                codeTextValue = null;
            }
            if ((mDirtyFlags & 0x32L) != 0) {
                LiveData tipLive;
                if (mVm != null) {
                    tipLive = mVm.tipText;
                } else {
                    tipLive = null;
                }
                // Field id 1 maps tipText changes back to bit 2.
                updateLiveDataRegistration(1, tipLive);
                if (tipLive != null) {
                    tipTextValue = (String) tipLive.getValue();
                } else {
                    tipTextValue = null;
                }
            } else {
                tipTextValue = null;
            }
            if ((mDirtyFlags & 0x34L) != 0) {
                LiveData phoneLive;
                if (mVm != null) {
                    phoneLive = mVm.phone;
                } else {
                    phoneLive = null;
                }
                // Field id 2 maps phone changes back to bit 4.
                updateLiveDataRegistration(2, phoneLive);
                if (phoneLive != null) {
                    phoneValue = (String) phoneLive.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((mDirtyFlags & 0x38L) != 0) {
                LiveData codeButtonLive;
                if (mVm != null) {
                    codeButtonLive = mVm.codeButtonText;
                } else {
                    codeButtonLive = null;
                }
                // Field id 3 maps codeButtonText changes back to bit 8.
                updateLiveDataRegistration(3, codeButtonLive);
                if (codeButtonLive != null) {
                    codeButtonTextValue = (String) codeButtonLive.getValue();
                }
            }
        } else {
            codeButtonTextValue = null;
            mVmOnSendCodeAndroidViewViewOnClickListener = null;
            mVmOnResetAndroidViewViewOnClickListener = null;
            codeTextValue = null;
            tipTextValue = null;
            phoneValue = null;
        }
        // edtCode displays tipText, the same LiveData its inverse listener writes to.
        if ((mDirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.edtCode, tipTextValue);
        }
        // Text watchers are attached only on a full refresh, which invalidateAll in the
        // constructor triggers, so they are installed on the first pass.
        if ((0x20L & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtCode, null, null, null, edtCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPassword, null, null, null, edtPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPhone, null, null, null, edtPhoneandroidTextAttrChanged);
        }
        if ((0x31L & mDirtyFlags) != 0) {
            // edtPassword displays codeText, matching its inverse listener.
            TextViewBindingAdapter.setText(this.edtPassword, codeTextValue);
        }
        if ((0x34L & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.edtPhone, phoneValue);
        }
        // When the vm is null, both listeners are null here, so both targets lose their click
        // handlers.
        if ((0x30L & mDirtyFlags) != 0) {
            this.mboundView5.setOnClickListener(mVmOnResetAndroidViewViewOnClickListener);
            this.tvVerificationCode.setOnClickListener(mVmOnSendCodeAndroidViewViewOnClickListener);
        }
        if ((mDirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvVerificationCode, codeButtonTextValue);
        }
    }

    public ActivityChangePasswordBindingImpl(DataBindingComponent component, View view) {
        // 11 is the total number of bound views: slots 0 to 5 are found by tag and slots 6 to 10
        // by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching registration ids 0 to 3.
        super(component, view, 4, (ConstraintLayout) bindings[0],
                (EditText) bindings[3],
                (EditText) bindings[2],
                (EditText) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[9],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[10],
                (TextView) bindings[4]);
        // Clearing the binding tags after mapping leaves the views with no tag set.
        this.clView.setTag(null);
        this.edtCode.setTag(null);
        this.edtPassword.setTag(null);
        this.edtPhone.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvVerificationCode.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Reached for field id 1, the tipText registration; bit 2 drives the 0x32 checks. It marks the
     * binding dirty only for index 0 and returns false for any other index.
     */
    private boolean onChangeVmCode(MutableLiveData<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for field id 0, the codeText registration; bit 1 drives the 0x31 checks.
     */
    private boolean onChangeVmPassWord(MutableLiveData<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for field id 2; bit 4 drives the 0x34 phone checks.
     */
    private boolean onChangeVmPhone(MutableLiveData<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for field id 3; bit 8 drives the 0x38 code-button label checks.
     */
    private boolean onChangeVmVerificationCodeText(MutableLiveData<String> observable, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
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
            // Assigns rather than ORs: 0x20 on its own satisfies every mask in executeBindings, so
            // a full refresh occurs regardless of the other bits.
            this.mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object observed, int index) {
        // Dispatches on the registration id given to updateLiveDataRegistration; unknown ids
        // return false.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        return false;
                    }
                    return onChangeVmVerificationCodeText((MutableLiveData<String>) observed, index);
                }
                return onChangeVmPhone((MutableLiveData<String>) observed, index);
            }
            return onChangeVmCode((MutableLiveData<String>) observed, index);
        }
        return onChangeVmPassWord((MutableLiveData<String>) observed, index);
    }

    @Override
    public boolean setVariable(int propertyId, Object value) {
        // Only property id 1, the vm, is handled; any other id reports false.
        boolean handled = true;
        if (1 == propertyId) {
            setVm((ProfileViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setVm(ProfileViewModel mVm) {
        // The field is assigned before the flag is set, so the next pass reads the new vm.
        this.mVm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Installed only when a vm is present, so vm is set whenever this listener is attached to a
     * view.
     */
    public static final class ResetPasswordClickListener implements View.OnClickListener {
        public ProfileViewModel vm;

        @Override
        public final void onClick(View view) {
            ProfileViewModel vm = this.vm;
            // The password comes from codeText and the code from tipText, matching what
            // edtPassword and edtCode write through their inverse listeners.
            String password = vm.codeText.getValue();
            String phone = vm.phone.getValue();
            String code = vm.tipText.getValue();
            boolean isEmpty = ActivityUtil.isEmptyValue(phone);
            int one = 1;
            // The emptiness check short-circuits the match. The regex needs exactly 11 digits
            // starting with 1: "13912345678" passes, while a 10-digit value or one starting with 2
            // fails.
            if ((!isEmpty && Pattern.matches("^[1]\\d{10}$", phone) ? 1 : 0) == 0) {
                // A bad phone shows a toast directly, whereas the password and code errors are
                // posted to vm.toastMessage below.
                ToastUtil.show("请输入正确的手机号码");
            } else {
                String message;
                if ((password != null && password.length() != 0 ? 0 : 1) != 0) {
                    message = "请输入密码";
                } else {
                    // Checks run in the order phone, password, code, so only the first failure is
                    // reported.
                    if ((code != null && code.length() != 0 ? 0 : one) == 0) {
                        MutableLiveData<Boolean> loadingState = vm.loadingState;
                        if (loadingState != null) {
                            // Loading is switched on before the request is sent.
                            loadingState.postValue(Boolean.TRUE);
                        }
                        ModifyResultCallback callback = new ModifyResultCallback(vm);
                        PhotoApi photoApi = ApiClient.client;
                        // Values come before keys, as in every put call that follows.
                        RequestParams params = Enums.buildParams(phone, "phoneNum", password, "password");
                        params.put(DeviceInfo.getDeviceId(), "deviceNumber");
                        params.put(code, "code");
                        params.put("zh_CN", "region");
                        // enqueue returns at once and the callback receives the outcome; the
                        // return skips the toast post below.
                        photoApi.forgetPassword(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                        return;
                    }
                    message = "请输入验证码";
                }
                vm.toastMessage.postValue(message);
            }
        }
    }

    /**
     * Forwards the click, with the clicked view, to vm.onSendCodeClick.
     */
    public static final class SendCodeClickListener implements View.OnClickListener {
        public ProfileViewModel vm;

        @Override
        public final void onClick(View view) {
            this.vm.onSendCodeClick(view);
        }
    }
}
