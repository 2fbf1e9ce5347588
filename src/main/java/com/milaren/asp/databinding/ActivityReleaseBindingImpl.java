/*
 * Keeps the release screen's text views in step with five String LiveData values on a
 * ReleaseViewModel, in both directions. Each LiveData change reaches onFieldChange, which sets one
 * bit in mDirtyFlags; setVm and invalidateAll set their own bits, and executeBindings takes and
 * clears those bits under a lock before re-reading only the affected values and writing them into
 * the views. In the other direction, text watchers attached on the first full pass call the
 * InverseBindingListeners, which push edited text back into the matching LiveData. The constructor
 * ends with invalidateAll so that first full pass is always scheduled.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.BR;

import app.release.ReleaseViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityReleaseBindingImpl extends ActivityReleaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two RecyclerViews into slots 8 and 9 of the 10-slot bindings array even though no
     * expression binds them; mapBindings fills slots 0 to 7 from the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rc_list_photo, 8);
        sViewsWithIds.put(R.id.rc_list, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private InverseBindingListener editHighestandroidTextAttrChanged = new InverseBindingListener() {

        // Runs when editHighest's text changes and copies it into vm.maxPrice; if no view model is
        // set or maxPrice is null, the edit is simply dropped.
        @Override
        public void onChange() {
            // flNormal indicated the new value
            java.lang.String flNormal = TextViewBindingAdapter.getTextString(editHighest);
            // mVm is read once into a local so the null check and the write below use the same
            // instance even if setVm runs meanwhile.
            ReleaseViewModel vm = mVm;

            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewHighest = vm.maxPrice;

                boolean vmViewHighestNotNull = vmViewHighest != null;
                if (vmViewHighestNotNull) {

                    // This setValue comes back through onFieldChange slot 3, sets bit 0x8, and the
                    // next executeBindings pass writes the same text back into editHighest.
                    vmViewHighest.setValue(flNormal);
                }
            }
        }
    };
    private InverseBindingListener editLowestandroidTextAttrChanged = new InverseBindingListener() {

        // Same pattern as the editHighest listener, but copies editLowest's text into vm.minPrice
        // (slot 1, bit 0x2).
        @Override
        public void onChange() {
            // flNormal indicated the new value
            java.lang.String flNormal = TextViewBindingAdapter.getTextString(editLowest);
            ReleaseViewModel vm = mVm;

            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewLowest = vm.minPrice;

                boolean vmViewLowestNotNull = vmViewLowest != null;
                if (vmViewLowestNotNull) {

                    vmViewLowest.setValue(flNormal);
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {

        // Copies mboundView1's text into vm.title, which also refreshes the "/20" counter in
        // mboundView2 on the next pass (slot 4, bit 0x10).
        @Override
        public void onChange() {
            // flNormal indicated the new value
            java.lang.String flNormal = TextViewBindingAdapter.getTextString(mboundView1);
            ReleaseViewModel vm = mVm;

            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewTitle = vm.title;

                boolean vmViewTitleNotNull = vmViewTitle != null;
                if (vmViewTitleNotNull) {

                    vmViewTitle.setValue(flNormal);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {

        // Copies mboundView3's text into vm.productProfile, which also refreshes the "/100"
        // counter in mboundView4 (slot 0, bit 0x1).
        @Override
        public void onChange() {
            // flNormal indicated the new value
            java.lang.String flNormal = TextViewBindingAdapter.getTextString(mboundView3);
            ReleaseViewModel vm = mVm;

            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmViewContent = vm.productProfile;

                boolean vmViewContentNotNull = vmViewContent != null;
                if (vmViewContentNotNull) {

                    vmViewContent.setValue(flNormal);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {

        // Copies mboundView5's text into vm.productDetail (slot 2, bit 0x4).
        @Override
        public void onChange() {
            // flNormal indicated the new value
            java.lang.String flNormal = TextViewBindingAdapter.getTextString(mboundView5);
            ReleaseViewModel vm = mVm;

            boolean vmNotNull = vm != null;
            if (vmNotNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmCategoryName = vm.productDetail;

                boolean vmCategoryNameNotNull = vmCategoryName != null;
                if (vmCategoryNameNotNull) {

                    vmCategoryName.setValue(flNormal);
                }
            }
        }
    };
    /**
     * One bit per entry of the flag mapping at the end of the class; the constructor's
     * invalidateAll replaces the starting -1 with 0x40 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 10-element array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData registration slots (0 to 4) used by onFieldChange and
        // executeBindings; slots 7 and 6 become the superclass fields editHighest and editLowest.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Each view's tag is cleared once it has been mapped, so later lookups by tag do not find
        // it again.
        this.editHighest.setTag(null);
        this.editLowest.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Without this call no pass would run, the views would stay empty and no text watchers
        // would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x40 appears in every mask in executeBindings
            // and so already covers all other pending bits.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((ReleaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ReleaseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmViewContent((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 1 :
                return onChangeVmViewLowest((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 2 :
                return onChangeVmCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 3 :
                return onChangeVmViewHighest((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 4 :
                return onChangeVmViewTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewContent(androidx.lifecycle.MutableLiveData<java.lang.String> vmViewContent, int fieldId) {
        // Only a whole-object change (BR._all) marks productProfile dirty; any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewLowest(androidx.lifecycle.MutableLiveData<java.lang.String> vmViewLowest, int fieldId) {
        // Same rule for minPrice, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> vmCategoryName, int fieldId) {
        // Same rule for productDetail, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewHighest(androidx.lifecycle.MutableLiveData<java.lang.String> vmViewHighest, int fieldId) {
        // Same rule for maxPrice, setting bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmViewTitle(androidx.lifecycle.MutableLiveData<java.lang.String> vmViewTitle, int fieldId) {
        // Same rule for title, setting bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReleaseViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewHighest = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmViewLowest = null;
        java.lang.String vmViewTitleValue = null;
        java.lang.String vmViewTitleC20 = null;
        java.lang.String vmViewContentValue = null;
        java.lang.String vmViewContentC100 = null;
        java.lang.String vmViewLowestValue = null;
        java.lang.String vmViewHighestValue = null;
        java.lang.String vmCategoryNameValue = null;

        // 0x7f covers all seven flags, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is productProfile (0x1), the view model (0x20) and the full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.viewContent
                    vmViewContent = vm.productProfile;
                }
                // Replaces whatever observer slot 0 held with one on the current LiveData, or
                // leaves the slot empty when it is null, for example after setVm(null).
                updateLiveDataRegistration(0, vmViewContent);

                // If the LiveData or its value is null, the counter becomes "0/100"; a value of
                // "Hello" gives "5/100". Nothing here limits the length.
                if (vmViewContent != null) {
                    // read vm.viewContent.getValue()
                    vmViewContentValue = vmViewContent.getValue();
                }

                // character count of the content out of 100
                vmViewContentC100 = (vmViewContentValue != null ? vmViewContentValue.length() : 0) + "/100";
            }
            // 0x62 is minPrice (0x2) plus 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.viewLowest
                    vmViewLowest = vm.minPrice;
                }
                updateLiveDataRegistration(1, vmViewLowest);

                if (vmViewLowest != null) {
                    // read vm.viewLowest.getValue()
                    vmViewLowestValue = vmViewLowest.getValue();
                }
            }
            // 0x64 is productDetail (0x4) plus 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.categoryName
                    vmCategoryName = vm.productDetail;
                }
                updateLiveDataRegistration(2, vmCategoryName);

                if (vmCategoryName != null) {
                    // read vm.categoryName.getValue()
                    vmCategoryNameValue = vmCategoryName.getValue();
                }
            }
            // 0x68 is maxPrice (0x8) plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.viewHighest
                    vmViewHighest = vm.maxPrice;
                }
                updateLiveDataRegistration(3, vmViewHighest);

                if (vmViewHighest != null) {
                    // read vm.viewHighest.getValue()
                    vmViewHighestValue = vmViewHighest.getValue();
                }
            }
            // 0x70 is title (0x10) plus 0x20 and 0x40; a 25-character title shows "25/20", since
            // no cap is applied.
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.viewTitle
                    vmViewTitle = vm.title;
                }
                updateLiveDataRegistration(4, vmViewTitle);

                if (vmViewTitle != null) {
                    // read vm.viewTitle.getValue()
                    vmViewTitleValue = vmViewTitle.getValue();
                }

                // character count of the title out of 20
                vmViewTitleC20 = (vmViewTitleValue != null ? vmViewTitleValue.length() : 0) + "/20";
            }
        }
        // The view writes reuse the same masks as the reads above, so a view is only written when
        // its value was just computed.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.editHighest, vmViewHighestValue);
        }
        // Only the full refresh (0x40) attaches the watchers. They stay in place across setVm
        // calls because each listener reads mVm at the moment of the edit.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editHighest, null, null, null, editHighestandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editLowest, null, null, null, editLowestandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.editLowest, vmViewLowestValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The title and its character counter change together because both come from bit 0x10.
            TextViewBindingAdapter.setText(this.mboundView1, vmViewTitleValue);
            TextViewBindingAdapter.setText(this.mboundView2, vmViewTitleC20);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The content and its "/100" counter are written from the same read of productProfile.
            TextViewBindingAdapter.setText(this.mboundView3, vmViewContentValue);
            TextViewBindingAdapter.setText(this.mboundView4, vmViewContentC100);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmCategoryNameValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.productProfile
        flag 1 (0x2L): vm.minPrice
        flag 2 (0x4L): vm.productDetail
        flag 3 (0x8L): vm.maxPrice
        flag 4 (0x10L): vm.title
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
