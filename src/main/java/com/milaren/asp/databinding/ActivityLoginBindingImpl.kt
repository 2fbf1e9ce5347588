/*
 * Binds a login screen layout to a view model. The views are looked up once into a 25-slot array,
 * and each LiveData the screen shows is observed under one of six local field ids. Any change to
 * one of them sets a bit in a dirty mask. A rebind later runs executeBindings, which takes and
 * clears the mask under a lock, reads only the values whose bits are set and pushes them into the
 * views. The reverse path runs through inverse listeners attached on the first full bind, which
 * write typed text and the checkbox state back into the view model, and through two click listener
 * objects that are cached and repointed at each new view model.
 */
package com.milaren.asp.databinding

import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.milaren.asp.R
import app.user.LoginViewModel
import app.user.PhoneVerifyViewModel

/**
 * The superclass gets 6 as the count of observable local fields, matching ids 0 to 5 used by
 * updateLiveDataRegistration and onFieldChange; every array slot cast here must agree with the
 * layout's tag order and the sViewsWithIds indices, or inflation fails with a cast error.
 */
class ActivityLoginBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActivityLoginBinding(bindingComponent, root, 6, bindings[14] as ConstraintLayout, bindings[3] as EditText, bindings[6] as EditText, bindings[1] as EditText, bindings[23] as LinearLayout, bindings[15] as ImageView, bindings[17] as ImageView, bindings[24] as LinearLayout, bindings[5] as LinearLayout, bindings[16] as LinearLayout, bindings[2] as LinearLayout, bindings[18] as LinearLayout, bindings[10] as LinearLayout, bindings[13] as LinearLayout, bindings[19] as LinearLayout, bindings[9] as CheckBox, bindings[21] as TextView, bindings[7] as TextView, bindings[22] as TextView, bindings[8] as TextView, bindings[4] as TextView, bindings[20] as TextView) {
    // Dirty flag bits: 0 passWord, 1 code, 2 loginType, 3 verificationCodeText, 4 obeyRule, 5 phone, 6 vm, 7 invalidate all
    private var mDirtyFlags: Long = -1L
    /**
     * Created lazily in executeBindings and kept for the binding's life, so the view keeps the
     * same listener object and only its viewModel is swapped when the view model changes.
     */
    private var loginTypeClickListener: LoginTypeClickListener? = null
    private var sendCodeClickListener: SendCodeClickListener? = null
    private val rootScrollView: NestedScrollView
    private val loginTypeIcon: ImageView
    private val smsHintText: TextView
    /**
     * Two-way binding from the code field back into vm.tipText; with no vm set, typed text is dropped
     * rather than stored.
     */
    private val codeTextListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(edtCode)
            val pvm: PhoneVerifyViewModel? = mVm
            if (pvm != null) {
                val code = pvm.tipText
                code?.setValue(value)
            }
        }
    }
    /**
     * Writes the password field's text into codeText of the current view model; nothing is stored
     * while no view model is set.
     */
    private val passwordTextListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(edtPassword)
            val pvm: PhoneVerifyViewModel? = mVm
            if (pvm != null) {
                val passWord = pvm.codeText
                passWord?.setValue(value)
            }
        }
    }
    /**
     * Writes the phone field's text into phone of the current view model; skipped while no view
     * model is set.
     */
    private val phoneTextListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(edtPhone)
            val pvm: PhoneVerifyViewModel? = mVm
            if (pvm != null) {
                val phone = pvm.phone
                phone?.setValue(value)
            }
        }
    }
    /**
     * Mirrors the checkbox state into loading3; executeBindings only pushes a value back when it
     * differs from the box, so the two directions do not feed each other.
     */
    private val obeyRulesCheckedListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = obeyRules.isChecked
            val vm = mVm
            if (vm != null) {
                val obeyRule = vm.loading3
                obeyRule?.setValue(checked)
            }
        }
    }

    /**
     * mapBindings walks the inflated tree and fills a 25-slot array: slots 13 to 24 come from
     * sViewsWithIds, the rest from the layout's binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds))

    init {
        // Once mapBindings has found the views, their binding tags are no longer needed, so each
        // bound view's tag is cleared.
        edtCode.setTag(null)
        edtPassword.setTag(null)
        edtPhone.setTag(null)
        llLoginPassword.setTag(null)
        llLoginSms.setTag(null)
        llPhone.setTag(null)
        rootScrollView = bindings[0] as NestedScrollView
        rootScrollView.setTag(null)
        loginTypeIcon = bindings[11] as ImageView
        loginTypeIcon.setTag(null)
        smsHintText = bindings[12] as TextView
        smsHintText.setTag(null)
        obeyRules.setTag(null)
        tvFindPassword.setTag(null)
        tvType.setTag(null)
        tvVerificationCode.setTag(null)
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root)
        // Schedules the first full bind, which is also the only pass that attaches the two-way
        // listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 128 is bit 7 (0x80) alone; every mask executeBindings tests includes 0x80, so this
            // one bit refreshes every view.
            mDirtyFlags = 128
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Called when a LiveData registered under localFieldId changes; true means a dirty bit was set
     * and a rebind follows, and an unknown id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmPassWord(obj as MutableLiveData<String>?, fieldId)
            1 -> return onChangeVmCode(obj as MutableLiveData<String>?, fieldId)
            2 -> return onChangeVmLoginType(obj as MutableLiveData<Boolean>?, fieldId)
            3 -> return onChangeVmVerificationCodeText(obj as MutableLiveData<String>?, fieldId)
            4 -> return onChangeVmObeyRule(obj as MutableLiveData<Boolean>?, fieldId)
            5 -> return onChangeVmPhone(obj as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    private fun onChangeVmPassWord(vmPassWord: MutableLiveData<String>?, fieldId: Int): Boolean {
        // Only whole-object notifications count as a change; any other field id is ignored and
        // reported as unhandled.
        // 0 is BR._all, the id of a LiveData's own change (the app has no generated BR class).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmCode(vmCode: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmLoginType(vmLoginType: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmVerificationCodeText(vmVerificationCodeText: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmObeyRule(vmObeyRule: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPhone(vmPhone: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 makes every view-model block in executeBindings re-read its LiveData and
     * re-register, which moves the observers from the old view model's LiveData to the new one's.
     */
    override fun setVm(vm: LoginViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // 1 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Only variable id 1 is handled; any other id returns false and leaves the state untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setVm(variable as LoginViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        // Flags are read and cleared in one locked step, so a change arriving while the views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val vm = mVm
        var vmPassWord: String? = null
        var vmCode: String? = null
        var vmVerificationCodeText: String? = null
        var vmObeyRule = false
        var vmPhone: String? = null
        var vmLoginTypeInt = 0
        var vmLoginTypeSwitchInt = 0
        var vmLoginTypeTvTypeAndroidStringString: String? = null
        var vmOnLoginTypeListener: LoginTypeClickListener? = null
        var vmOnSendCodeListener: SendCodeClickListener? = null
        // 0xff covers all eight dirty bits; LiveData values are read only when at least one of
        // them is set.
        if ((dirtyFlags and 0xffL) != 0L) {
            // 0xc1 is full invalidate (0x80), new vm (0x40) or bit 0. With vm null, registration 0
            // is cleared and the password field gets null text.
            if ((dirtyFlags and 0xc1L) != 0L) {
                val vmPassWordData = vm?.codeText
                updateLiveDataRegistration(0, vmPassWordData)
                vmPassWord = vmPassWordData?.value
            }
            // Listeners are set up only for a non-null vm; with vm null the locals stay null and
            // the click handlers are removed from both views below.
            if ((dirtyFlags and 0xc0L) != 0L && vm != null) {
                vmOnLoginTypeListener = loginTypeClickListener
                if (vmOnLoginTypeListener == null) {
                    vmOnLoginTypeListener = LoginTypeClickListener()
                    loginTypeClickListener = vmOnLoginTypeListener
                }
                vmOnLoginTypeListener.viewModel = vm
                vmOnSendCodeListener = sendCodeClickListener
                if (vmOnSendCodeListener == null) {
                    vmOnSendCodeListener = SendCodeClickListener()
                    sendCodeClickListener = vmOnSendCodeListener
                }
                vmOnSendCodeListener.viewModel = vm
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val vmCodeData = vm?.tipText
                updateLiveDataRegistration(1, vmCodeData)
                vmCode = vmCodeData?.value
            }
            // A null or unset agreementChecked unboxes to false. Example: true gives the password
            // row and find-password link GONE, the SMS rows visible (0) and the first label; false
            // gives the reverse and the second label.
            if ((dirtyFlags and 0xc4L) != 0L) {
                val vmLoginType = vm?.agreementChecked
                updateLiveDataRegistration(2, vmLoginType)
                val safeUnboxVmLoginType = ViewDataBinding.safeUnbox(vmLoginType?.value)
                if ((dirtyFlags and 0xc4L) != 0L) {
                    dirtyFlags = if (safeUnboxVmLoginType) {
                        dirtyFlags or 0x200L or 0x800L or 0x2000L
                    } else {
                        dirtyFlags or 0x100L or 0x400L or 0x1000L
                    }
                }
                vmLoginTypeSwitchInt = if (safeUnboxVmLoginType) 0 else View.GONE
                vmLoginTypeInt = if (safeUnboxVmLoginType) View.GONE else 0
                vmLoginTypeTvTypeAndroidStringString = if (safeUnboxVmLoginType) "手机账号登录" else "手机验证码登录"
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val vmVerificationCodeTextData = vm?.codeButtonText
                updateLiveDataRegistration(3, vmVerificationCodeTextData)
                vmVerificationCodeText = vmVerificationCodeTextData?.value
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val vmObeyRuleData = vm?.loading3
                updateLiveDataRegistration(4, vmObeyRuleData)
                vmObeyRule = ViewDataBinding.safeUnbox(vmObeyRuleData?.value)
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val vmPhoneData = vm?.phone
                updateLiveDataRegistration(5, vmPhoneData)
                vmPhone = vmPhoneData?.value
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so a
        // value the inverse listener just wrote is not written into the field a second time.
        if ((dirtyFlags and 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(edtCode, vmCode)
        }
        // Text watchers and the checkbox listener are attached only on a full invalidate, so they
        // are installed once rather than on every value change.
        if ((dirtyFlags and 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(edtCode, null, null, null, codeTextListener)
            TextViewBindingAdapter.setTextWatcher(edtPassword, null, null, null, passwordTextListener)
            TextViewBindingAdapter.setTextWatcher(edtPhone, null, null, null, phoneTextListener)
            CompoundButtonBindingAdapter.setListeners(obeyRules, null, obeyRulesCheckedListener)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(edtPassword, vmPassWord)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(edtPhone, vmPhone)
        }
        // All five visibility targets and the label come from the single agreementChecked value
        // computed above, so they always switch together.
        if ((dirtyFlags and 0xc4L) != 0L) {
            llLoginPassword.setVisibility(vmLoginTypeInt)
            llLoginSms.setVisibility(vmLoginTypeSwitchInt)
            llPhone.setVisibility(vmLoginTypeSwitchInt)
            smsHintText.setVisibility(vmLoginTypeSwitchInt)
            tvFindPassword.setVisibility(vmLoginTypeInt)
            TextViewBindingAdapter.setText(tvType, vmLoginTypeTvTypeAndroidStringString)
        }
        // Runs on a vm change as well as on a full invalidate, so the views always point at the
        // listener for the current view model, or at none.
        if ((dirtyFlags and 0xc0L) != 0L) {
            loginTypeIcon.setOnClickListener(vmOnLoginTypeListener)
            tvVerificationCode.setOnClickListener(vmOnSendCodeListener)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            // Setting the box only when it differs keeps setChecked from firing
            // obeyRulesCheckedListener and writing the same value back into loading3.
            if (obeyRules.isChecked != vmObeyRule) {
                obeyRules.isChecked = vmObeyRule
            }
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(tvVerificationCode, vmVerificationCodeText)
        }
    }

    /**
     * Toggles agreementChecked, which flips the visibility set in executeBindings. The value must
     * be non-null when clicked, or the cast throws. postValue applies the new value later on the
     * main thread rather than at once.
     */
    class LoginTypeClickListener : View.OnClickListener {
        @JvmField
        var viewModel: LoginViewModel? = null

        override fun onClick(view: View) {
            val vm = viewModel!!
            val loginType = vm.agreementChecked
            val value = loginType.value as Boolean
            loginType.postValue(!value)
        }
    }

    /**
     * Forwards clicks on tvVerificationCode to onSendCodeClick; executeBindings sets viewModel
     * before attaching the listener, so the !! holds for listeners it installs.
     */
    class SendCodeClickListener : View.OnClickListener {
        @JvmField
        var viewModel: LoginViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onSendCodeClick(view)
        }
    }

    /**
     * sViewsWithIds maps views found by id with no bound expression to slots 13 to 24; these slot
     * numbers must match the casts in the primary constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.phoneVerifyContainer, 13)
            sViewsWithIds.put(R.id.boxEdtCode, 14)
            sViewsWithIds.put(R.id.deleteIconPhone, 15)
            sViewsWithIds.put(R.id.iconContainer, 16)
            sViewsWithIds.put(R.id.edtCodeIcon, 17)
            sViewsWithIds.put(R.id.congratulationContainer, 18)
            sViewsWithIds.put(R.id.tvLange, 19)
            sViewsWithIds.put(R.id.selectRuleContainer, 20)
            sViewsWithIds.put(R.id.privacy_policy, 21)
            sViewsWithIds.put(R.id.phoneDelete, 22)
            sViewsWithIds.put(R.id.edtPasswordEye, 23)
            sViewsWithIds.put(R.id.expandLanguage, 24)
        }
    }
}
