/*
 * Keeps a category edit form's views and a CategoryEditViewModel in sync, and submits the form.
 * Each observed LiveData on the view model is registered under a local id from 0 to 5. When one
 * changes, onFieldChange sets the matching bit in mDirtyFlags, and executeBindings later takes and
 * clears those bits and refreshes only the views whose masks overlap them. User edits go the other
 * way through InverseBindingListener objects, which write the field and switch values back into
 * the same LiveData. SaveClickListener checks the form and sends the add-or-edit request, and it
 * and the inverse listeners do nothing useful until setVm supplies a view model.
 */
package com.milaren.asp.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams

import androidx.databinding.adapters.TextViewBindingAdapter
import app.featureusage.BindingCheckedChangeListener
import app.user.CategoryEditViewModel
import app.user.SaveCallback

class ActivityEdtPictureClassicationBindingImpl : ActivityEdtPictureClassicationBinding {
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Cached so that a new vm reuses one SaveClickListener and only swaps its vm. It stays null
     * until the first bind with a non-null vm.
     */
    private var mVmOnSaveAndroidViewViewOnClickListener: SaveClickListener? = null
    /**
     * Two-way path for mboundView1: each text change reads the field's current text and writes it
     * into vm.title, and that LiveData change then sets flag 3 through onFieldChange. Nothing
     * happens while mVm or vm.title is null.
     */
    private val mboundView1androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mboundView1)
            val viewModel = mVm
            if (viewModel != null) {
                val vmDataName = viewModel.title
                if (vmDataName != null) {
                    vmDataName.value = text
                }
            }
        }
    }
    /**
     * Same pattern, copying mboundView12's text into vm.countText, which SaveClickListener later
     * parses as the digit count of the numbering rule.
     */
    private val mboundView12androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mboundView12)
            val viewModel = mVm
            if (viewModel != null) {
                val vmDataNumLength = viewModel.countText
                if (vmDataNumLength != null) {
                    vmDataNumLength.value = text
                }
            }
        }
    }
    /**
     * Copies the checked state of mboundView2 into vm.enabled, which is later sent as the
     * showProduct parameter.
     */
    private val mboundView2checkValueChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = mboundView2.isChecked
            val viewModel = mVm
            if (viewModel != null) {
                val vmShowProduct = viewModel.enabled
                if (vmShowProduct != null) {
                    vmShowProduct.value = checked
                }
            }
        }
    }
    /**
     * Copies the checked state of mboundView4 into vm.isValid. That value shows or hides the
     * numbering-rule views in executeBindings and decides whether SaveClickListener builds a rule.
     */
    private val mboundView4checkValueChange: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = mboundView4.isChecked
            val viewModel = mVm
            if (viewModel != null) {
                val vmDataRul = viewModel.isValid
                if (vmDataRul != null) {
                    vmDataRul.value = checked
                }
            }
        }
    }
    /**
     * Copies mboundView6's text into vm.label, which becomes the rule prefix.
     */
    private val mboundView6androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(mboundView6)
            val viewModel = mVm
            if (viewModel != null) {
                val vmDataPrefix = viewModel.label
                if (vmDataPrefix != null) {
                    vmDataPrefix.value = text
                }
            }
        }
    }
    /**
     * Bit set of pending updates, one bit per source in the flag mapping at the end. Starting at
     * -1 sets every bit, so hasPendingBindings is true before the first bind. onFieldChange,
     * setVm, invalidateAll and executeBindings all change it, always under synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: androidx.core.widget.NestedScrollView
    private val mboundView1: android.widget.EditText
    private val mboundView10: android.view.View
    private val mboundView11: android.widget.LinearLayout
    private val mboundView12: android.widget.EditText
    private val mboundView2: android.widget.Switch
    private val mboundView3: android.view.View
    private val mboundView4: android.widget.Switch
    private val mboundView5: android.widget.LinearLayout
    private val mboundView6: android.widget.EditText
    private val mboundView7: android.view.View
    private val mboundView8: android.widget.LinearLayout

    /**
     * mapBindings walks the inflated view tree into a 15-slot array, which the private constructor
     * unpacks by index.
     */
    constructor(
            bindingComponent: DataBindingComponent?, view: View
    ) : this(
            bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent, view, 15, sIncludes, sViewsWithIds
    )
    )

    /**
     * The 6 passed to super matches the six LiveData registration ids, 0 to 5, used by
     * executeBindings and onFieldChange. Slots 13, 14 and 9 go to the superclass as TextViews, and
     * the other slots fill the mboundView fields.
     */
    private constructor(
            bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>
    ) : super(
            bindingComponent, view, 6, bindings[13] as android.widget.TextView, bindings[14] as android.widget.TextView, bindings[9] as android.widget.TextView
    ) {
        this.mboundView0 = bindings[0] as androidx.core.widget.NestedScrollView
        mboundView0.tag = null
        this.mboundView1 = bindings[1] as android.widget.EditText
        mboundView1.tag = null
        this.mboundView10 = bindings[10] as android.view.View
        mboundView10.tag = null
        this.mboundView11 = bindings[11] as android.widget.LinearLayout
        mboundView11.tag = null
        this.mboundView12 = bindings[12] as android.widget.EditText
        mboundView12.tag = null
        this.mboundView2 = bindings[2] as android.widget.Switch
        mboundView2.tag = null
        this.mboundView3 = bindings[3] as android.view.View
        mboundView3.tag = null
        this.mboundView4 = bindings[4] as android.widget.Switch
        mboundView4.tag = null
        this.mboundView5 = bindings[5] as android.widget.LinearLayout
        mboundView5.tag = null
        this.mboundView6 = bindings[6] as android.widget.EditText
        mboundView6.tag = null
        this.mboundView7 = bindings[7] as android.view.View
        mboundView7.tag = null
        this.mboundView8 = bindings[8] as android.widget.LinearLayout
        mboundView8.tag = null
        tvAdd.tag = null
        tvDelete.tag = null
        tvFormat.tag = null
        setRootTag(view)
        // Sets flag 7 and schedules the first executeBindings pass, which is when the text
        // watchers and checked-change listeners get attached.
        invalidateAll()
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only flag 7 is set. Every mask in executeBindings
            // includes 0x80 (for example 0xc1 = 0x80 | 0x40 | 0x1), so this one bit refreshes
            // every view and reattaches the listeners.
            mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the id that executeBindings
     * passed to updateLiveDataRegistration, so 3 means vm.title. Returning true requests a rebind,
     * while an unknown id returns false and changes nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmDataDateFormat(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeVmShowProduct(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            2 -> {
                return onChangeVmDataPrefix(`object` as MutableLiveData<String>?, fieldId)
            }
            3 -> {
                return onChangeVmDataName(`object` as MutableLiveData<String>?, fieldId)
            }
            4 -> {
                return onChangeVmDataNumLength(`object` as MutableLiveData<String>?, fieldId)
            }
            5 -> {
                return onChangeVmDataRul(`object` as MutableLiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    /**
     * Sets flag 0 only when fieldId is 0; any other fieldId is ignored and reports no change. The
     * five handlers below follow the same rule with bits 0x2 through 0x20.
     */
    private fun onChangeVmDataDateFormat(ViewmodelData: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmShowProduct(ViewmodelData: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmDataPrefix(ViewmodelData: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmDataName(ViewmodelData: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmDataNumLength(ViewmodelData: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10.toLong()
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmDataRul(ViewmodelData: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20.toLong()
                }
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 1, the vm, is accepted. Any other id returns false, telling the caller that
     * this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setVm(variable as CategoryEditViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets flag 6, which every read mask in executeBindings contains. A new view model therefore
     * re-reads all six LiveData and re-registers the observers on the new instances, and
     * notifyPropertyChanged(1) tells observers of this binding that vm changed.
     */
    override fun setVm(Vm: CategoryEditViewModel?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40.toLong()
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmDataDateFormatGet: String? = null
        var vmOnSaveAndroidViewViewOnClickListener: SaveClickListener? = null
        var vmDataRulGet: Boolean = false
        var vmShowProductGet: Boolean = false
        var vmDataPrefixGet: String? = null
        var vmDataRulVisibility: Int = 0
        var vmDataNumLengthGet: String? = null
        var vmHasCategoryVisibility: Int = 0
        var vmDataNameGet: String? = null
        val vm = mVm
        // 0xff covers flags 0 to 7, so the reads run only when one of those bits is set.
        if (dirtyFlags and 0xffL != 0L) {

            // 0xc0 means a new vm or a full rebind. With a null vm the local listener stays null,
            // so tvAdd gets no click listener, and tvDelete is hidden because hasCategory falls
            // back to false.
            if (dirtyFlags and 0xc0L != 0L) {
                val vmHasCategory: Boolean
                if (vm != null) {
                    var listener = mVmOnSaveAndroidViewViewOnClickListener
                    if (listener == null) {
                        listener = SaveClickListener()
                        mVmOnSaveAndroidViewViewOnClickListener = listener
                    }
                    listener.vm = vm
                    vmOnSaveAndroidViewViewOnClickListener = listener
                    vmHasCategory = vm.hasCategory
                } else {
                    vmHasCategory = false
                }
                if (dirtyFlags and 0xc0L != 0L) {
                    if (vmHasCategory) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // read vm.hasCategory ? View.VISIBLE : View.GONE
                vmHasCategoryVisibility = if (vmHasCategory) View.VISIBLE else View.GONE
            }

            // Each block below reads one LiveData when its own bit, the vm bit or the rebind bit
            // is set. Example: a vm.title change sets 0x8, and 0x8 and 0xc8 is nonzero so title is
            // read, while 0x8 and 0xc1 is zero so formatHint is skipped.
            if (dirtyFlags and 0xc1L != 0L) {
                // read vm.formatHint
                val vmDataDateFormat = vm?.formatHint
                // Registering under id 0 observes the current LiveData in place of any earlier
                // one, and it runs even when vm is null.
                updateLiveDataRegistration(0, vmDataDateFormat)
                vmDataDateFormatGet = vmDataDateFormat?.value
            }

            if (dirtyFlags and 0xc2L != 0L) {
                // read vm.enabled
                val vmShowProduct = vm?.enabled
                updateLiveDataRegistration(1, vmShowProduct)
                // safeUnbox turns a null Boolean into false, so an unset vm.enabled shows the
                // switch off.
                vmShowProductGet = ViewDataBinding.safeUnbox(vmShowProduct?.value)
            }

            if (dirtyFlags and 0xc4L != 0L) {
                // read vm.label
                val vmDataPrefix = vm?.label
                updateLiveDataRegistration(2, vmDataPrefix)
                vmDataPrefixGet = vmDataPrefix?.value
            }

            if (dirtyFlags and 0xc8L != 0L) {
                // read vm.title
                val vmDataName = vm?.title
                updateLiveDataRegistration(3, vmDataName)
                vmDataNameGet = vmDataName?.value
            }

            if (dirtyFlags and 0xd0L != 0L) {
                // read vm.countText
                val vmDataNumLength = vm?.countText
                updateLiveDataRegistration(4, vmDataNumLength)
                vmDataNumLengthGet = vmDataNumLength?.value
            }

            if (dirtyFlags and 0xe0L != 0L) {
                // read vm.isValid
                val vmDataRul = vm?.isValid
                updateLiveDataRegistration(5, vmDataRul)
                vmDataRulGet = ViewDataBinding.safeUnbox(vmDataRul?.value)
                if (dirtyFlags and 0xe0L != 0L) {
                    if (vmDataRulGet) {
                            dirtyFlags = dirtyFlags or 0x800L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // read vm.isValid ? View.VISIBLE : View.GONE
                vmDataRulVisibility = if (vmDataRulGet) View.VISIBLE else View.GONE
            }

        }
        // Writes come after all reads, and each is gated by the same mask as its read, so only
        // views whose source changed are touched.
        if (dirtyFlags and 0xc8L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, vmDataNameGet)
        }
        // Runs only on flag 7, so the listeners are attached on the first pass and after
        // invalidateAll, never on an ordinary LiveData change.
        if (dirtyFlags and 0x80L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged)
            this.mboundView2.setOnCheckedChangeListener(BindingCheckedChangeListener(mboundView2checkValueChange))
            this.mboundView4.setOnCheckedChangeListener(BindingCheckedChangeListener(mboundView4checkValueChange))
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged)
        }
        if (dirtyFlags and 0xe0L != 0L) {
            // One isValid value drives the whole numbering-rule group. True shows the six views,
            // while false or null sets them to GONE, and the switch mboundView4 mirrors the same
            // value.
            this.mboundView10.visibility = vmDataRulVisibility
            this.mboundView11.visibility = vmDataRulVisibility
            this.mboundView3.visibility = vmDataRulVisibility
            this.mboundView4.isChecked = vmDataRulGet
            this.mboundView5.visibility = vmDataRulVisibility
            this.mboundView7.visibility = vmDataRulVisibility
            this.mboundView8.visibility = vmDataRulVisibility
        }
        if (dirtyFlags and 0xd0L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, vmDataNumLengthGet)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            this.mboundView2.isChecked = vmShowProductGet
        }
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, vmDataPrefixGet)
        }
        // hasCategory is read as a plain property, not a LiveData, so tvDelete's visibility
        // updates only on setVm or invalidateAll.
        if (dirtyFlags and 0xc0L != 0L) {
            this.tvAdd.setOnClickListener(vmOnSaveAndroidViewViewOnClickListener)
            this.tvDelete.visibility = vmHasCategoryVisibility
        }
        // tvFormat shows vm.formatHint, but the save handler checks and builds the rule from
        // vm.dateFormat, a different member, so what is shown is not what is validated.
        if (dirtyFlags and 0xc1L != 0L) {
            TextViewBindingAdapter.setText(this.tvFormat, vmDataDateFormatGet)
        }
    }
    // Listener Stub Implementations
    class SaveClickListener : android.view.View.OnClickListener {
        /**
         * Set on every bind that has a non-null vm, and onClick reads it without a null check.
         */
        var vm: CategoryEditViewModel? = null
        override fun onClick(arg0: android.view.View) {
            val viewModel = vm!!
            var name = viewModel.title.value
            val message = viewModel.toastMessage
            // the name must not be blank and is cut to at most 6 characters
            if (name != null && name.isNotEmpty() && name.trim().isNotEmpty()) {
                // Example: "ABCDEFGH" becomes "ABCDEF". The check above trims, but the untrimmed
                // name is what gets cut and sent, so leading spaces count toward the six
                // characters.
                if (name.length > 6) {
                    name = name.substring(0, 6)
                }
                val prefix = viewModel.label.value
                val numLength = viewModel.countText.value
                val numberingRule: String
                // with the numbering rule switched on, prefix, date format and a length of 3-6 digits are required
                if (viewModel.isValid.value as Boolean) {
                    // The checks run in a fixed order and stop at the first failure: prefix, then
                    // pattern, then digit count. Each failure posts its own message through
                    // postValue and returns without sending a request.
                    if (prefix.isNullOrEmpty()) {
                        message.postValue("\u8bf7\u586b\u5199\u524d\u7f00")
                        return
                    }
                    // The format comes from vm.pattern, a plain property, and not from any
                    // LiveData bound above.
                    val dateFormat = viewModel.pattern
                    if (dateFormat.isNullOrEmpty()) {
                        message.postValue("\u8bf7\u9009\u62e9\u65e5\u671f\u683c\u5f0f")
                        return
                    }
                    if (numLength.isNullOrEmpty()) {
                        message.postValue("\u8bf7\u586b\u5199\u7f16\u53f7\u4f4d\u6570")
                        return
                    }
                    // numLength comes from free text, so non-digit input is rejected like an
                    // out-of-range value; only 3 to 6 inclusive passes.
                    val numLengthValue = numLength.toIntOrNull()
                    if (numLengthValue == null || numLengthValue < 3 || numLengthValue > 6) {
                        message.postValue("\u8bf7\u8f93\u51653-6\u7684\u6574\u6570")
                        return
                    }
                    // Example: prefix AB, pattern yyMM and numLength 4 give {AB}yyMM{N:4}. The
                    // entered text is inserted rather than the parsed number, so input 04 passes
                    // the range check as 4 and is sent as {N:04}.
                    numberingRule = "{" + prefix + "}" + viewModel.pattern + "{N:" + numLength + "}"
                } else {
                    // With numbering switched off, an empty rule is sent, and prefix, pattern and
                    // length are not checked at all.
                    numberingRule = ""
                }
                val serialNumber = viewModel.count.value
                val id = viewModel.code
                // Calling toString on a nullable Boolean yields "true", "false" or the text
                // "null".
                val showProduct = viewModel.enabled.value.toString()
                val callback = SaveCallback(viewModel)
                val params = RequestParams()
                // put takes the value first and the key second, and all five parameters are always
                // sent, including an empty rule.
                params.put(name, "categoryName")
                params.put(showProduct, "showProduct")
                params.put(serialNumber, "serialNumber")
                params.put(numberingRule, "numberingRule")
                params.put(id, "id")
                // The parameters are signed and the call is enqueued asynchronously, and
                // SaveCallback, built with the view model, receives the response.
                ApiClient.client.addOrEditCategory(params.buildSignedParams()).enqueue(callback)
                return
            }
            // Reached when the name is null, empty or only whitespace.
            message.postValue("\u8bf7\u8f93\u5165\u540d\u79f0\uff0c\u6700\u591a6\u4e2a\u5b57\u7b26")
        }
    }
}
/* flag mapping
    flag 0 (0x1L): vm.formatHint
    flag 1 (0x2L): vm.enabled
    flag 2 (0x4L): vm.label
    flag 3 (0x8L): vm.title
    flag 4 (0x10L): vm.countText
    flag 5 (0x20L): vm.isValid
    flag 6 (0x40L): vm
    flag 7 (0x80L): null
    flag 8 (0x100L): vm.hasCategory ? View.VISIBLE : View.GONE
    flag 9 (0x200L): vm.hasCategory ? View.VISIBLE : View.GONE
    flag 10 (0x400L): vm.isValid ? View.VISIBLE : View.GONE
    flag 11 (0x800L): vm.isValid ? View.VISIBLE : View.GONE
  flag mapping end*/
