/*
 * Keeps the views of a product-publishing screen in two-way sync with six MutableLiveData fields
 * of a ReleaseViewModel, and sets whether productRelease is clickable. LiveData changes and setVm
 * calls set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, re-reads only the affected LiveData, points observer slots 0–5 at them and writes
 * the values into the views. In the other direction, five InverseBindingListeners are installed as
 * text watchers on the first pass, and each copies edited text back into its LiveData. mDirtyFlags
 * is the state shared by the observer callbacks and the binding pass, and every method that
 * touches it does so inside synchronized(this).
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.BR;
import com.milaren.asp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.release.ReleaseViewModel;

public class ActivityPublishProductBindingImpl extends ActivityPublishProductBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 7–21, the views that have ids but no binding expression
        // of their own; slots 0–6 are the bound views, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.create_pattern_left, 8);
        sViewsWithIds.put(R.id.create_pattern_right, 9);
        sViewsWithIds.put(R.id.order_select, 10);
        sViewsWithIds.put(R.id.double1, 11);
        sViewsWithIds.put(R.id.double2, 12);
        sViewsWithIds.put(R.id.double3, 13);
        sViewsWithIds.put(R.id.order_type_title, 14);
        sViewsWithIds.put(R.id.order_type_tag, 15);
        sViewsWithIds.put(R.id.order_type_tag_arrow, 16);
        sViewsWithIds.put(R.id.order_type_tag_dialog, 17);
        sViewsWithIds.put(R.id.product_category_arrow, 18);
        sViewsWithIds.put(R.id.product_category_tag, 19);
        sViewsWithIds.put(R.id.product_home, 20);
        sViewsWithIds.put(R.id.product_image, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // inverse binding listeners
    private InverseBindingListener editHighestandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.viewHighest.getValue()
            java.lang.String text = TextViewBindingAdapter.getTextString(editHighest);
            // mVm is read once into a local so the null check and the write use the same view
            // model; without a view model or a maxPrice LiveData the edit stays only in the view.
            ReleaseViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewHighest = vm.maxPrice;
                if (vmViewHighest != null) {
                    vmViewHighest.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for editLowest, writing into vm.minPrice.
     */
    private InverseBindingListener editLowestandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.viewLowest.getValue()
            java.lang.String text = TextViewBindingAdapter.getTextString(editLowest);
            ReleaseViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewLowest = vm.minPrice;
                if (vmViewLowest != null) {
                    vmViewLowest.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView1, writing into vm.productProfile.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.viewContent.getValue()
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView1);
            ReleaseViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewContent = vm.productProfile;
                if (vmViewContent != null) {
                    vmViewContent.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4, writing into vm.materialName.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productMaterialName.getValue()
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView4);
            ReleaseViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmProductMaterialName = vm.materialName;
                if (vmProductMaterialName != null) {
                    vmProductMaterialName.setValue(text);
                }
            }
        }
    };
    /**
     * Writing here fires the productNum observer, which sets flag 0x1; the next pass finds the
     * view already showing that text, and setText leaves it alone, which ends the loop.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productNum.getValue()
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView5);
            ReleaseViewModel vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmProductNum = vm.productNum;
                if (vmProductNum != null) {
                    vmProductNum.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 22-entry array, one entry per slot index used by the
     * private constructor.
     */
    public ActivityPublishProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPublishProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the registrations 0–5 made in
        // executeBindings; the views after it become fields of ActivityPublishProductBinding, and
        // their order must match its constructor.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // These views were located by their binding tags; the tags are reset to null now that the
        // views are held in fields.
        this.editHighest.setTag(null);
        this.editLowest.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.productRelease.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Sets flag 0x80. The first executeBindings therefore installs the text watchers, and
        // because every LiveData mask includes 0x80 it also fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of OR-ing into them: 0x80 alone already matches every mask in
        // executeBindings, so other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a change is recorded until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id handled here; any other id returns false so the caller
        // knows it was not accepted.
        if (1 == variableId) {
            setVm((app.release.ReleaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable app.release.ReleaseViewModel Vm) {
        // mVm is written before the flag is set, so the pass requested below reads the new view
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of all six LiveData masks (0xc1 to 0xe0), so a new view model
            // re-reads and re-registers every field. It is not part of 0x80, so the text watchers
            // are not installed again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 productNum, 1
        // materialName, 2 productProfile, 3 minPrice, 4 maxPrice, 5 isSubmitting. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProductNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmProductMaterialName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmViewContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmViewLowest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmViewHighest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAddSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProductNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmProductNum, int fieldId) {
        // Only a BR._all notification sets the flag; any other fieldId returns false and requests
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductMaterialName(androidx.lifecycle.MutableLiveData<java.lang.String> VmProductMaterialName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmViewContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewLowest(androidx.lifecycle.MutableLiveData<java.lang.String> VmViewLowest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewHighest(androidx.lifecycle.MutableLiveData<java.lang.String> VmViewHighest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the clickable state of productRelease.
     */
    private boolean onChangeVmAddSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAddSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change recorded while the views
            // are being updated then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productMaterialNameGetValue = null;
        java.lang.String vmProductNumGetValue = null;
        java.lang.Boolean vmAddSuccessGetValue = null;
        java.lang.String vmViewHighestGetValue = null;
        ReleaseViewModel vm = mVm;
        boolean vmAddSuccessGetValueInvVmAddSuccessP1True = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProductNum = null;
        java.lang.String vmViewLowestGetValue = null;
        java.lang.String vmViewContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProductMaterialName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAddSuccess = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewLowest = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewHighest = null;

        // 0xff is the union of all eight flags; with none set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 (view model replaced) and 0x80 (full
            // refresh), e.g. 0xc1 = 0x80 | 0x40 | 0x01. A productNum change (0x01) runs only this
            // block and the mboundView5 update, leaving the other views untouched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.productNum
                        vmProductNum = vm.productNum;
                    }
                    // Runs even when vmProductNum is null, so slot 0 follows the LiveData of the
                    // current view model.
                    updateLiveDataRegistration(0, vmProductNum);


                    if (vmProductNum != null) {
                        // read vm.productNum.getValue()
                        vmProductNumGetValue = vmProductNum.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.productMaterialName
                        vmProductMaterialName = vm.materialName;
                    }
                    updateLiveDataRegistration(1, vmProductMaterialName);


                    if (vmProductMaterialName != null) {
                        // read vm.productMaterialName.getValue()
                        productMaterialNameGetValue = vmProductMaterialName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.viewContent
                        vmViewContent = vm.productProfile;
                    }
                    updateLiveDataRegistration(2, vmViewContent);


                    if (vmViewContent != null) {
                        // read vm.viewContent.getValue()
                        vmViewContentGetValue = vmViewContent.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.viewLowest
                        vmViewLowest = vm.minPrice;
                    }
                    updateLiveDataRegistration(3, vmViewLowest);


                    if (vmViewLowest != null) {
                        // read vm.viewLowest.getValue()
                        vmViewLowestGetValue = vmViewLowest.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.viewHighest
                        vmViewHighest = vm.maxPrice;
                    }
                    updateLiveDataRegistration(4, vmViewHighest);


                    if (vmViewHighest != null) {
                        // read vm.viewHighest.getValue()
                        vmViewHighestGetValue = vmViewHighest.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.addSuccess
                        vmAddSuccess = vm.isSubmitting;
                    }
                    updateLiveDataRegistration(5, vmAddSuccess);


                    // If isSubmitting or its value is null, safeUnbox yields false and the
                    // negation makes productRelease clickable; only a true value disables it.
                    if (vmAddSuccess != null) {
                        // read vm.addSuccess.getValue()
                        vmAddSuccessGetValue = vmAddSuccess.getValue();
                    }


                    // read !(vm.addSuccess.getValue())
                    vmAddSuccessGetValueInvVmAddSuccessP1True = !(androidx.databinding.ViewDataBinding.safeUnbox(vmAddSuccessGetValue));
            }
        }
        // View writes use the same masks as the reads above, so a view is written only with a
        // value read in this pass, never with a local left at null by a skipped block.
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText returns early when the view already shows equal text,
            // which keeps the cursor in place and stops the watcher-to-LiveData-to-view loop.
            TextViewBindingAdapter.setText(this.editHighest, vmViewHighestGetValue);
        }
        // Only a full refresh (constructor or invalidateAll) installs the watchers; the before, on
        // and after callbacks are null, leaving just the inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editHighest, null, null, null, editHighestandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editLowest, null, null, null, editLowestandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.editLowest, vmViewLowestGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmViewContentGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, productMaterialNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmProductNumGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Example: isSubmitting holding true gives false here, so taps on productRelease are
            // ignored until it changes and flag 0x20 triggers another pass.
            this.productRelease.setClickable(vmAddSuccessGetValueInvVmAddSuccessP1True);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.productNum
        flag 1 (0x2L): vm.materialName
        flag 2 (0x4L): vm.productProfile
        flag 3 (0x8L): vm.minPrice
        flag 4 (0x10L): vm.maxPrice
        flag 5 (0x20L): vm.isSubmitting
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
