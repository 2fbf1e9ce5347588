/*
 * Binds the photo-adjust screen's views to a PhotoAdjustViewModel by turning nine Boolean LiveData
 * values into View visibility. Setting the vm, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags so that a rebind follows. executeBindings then snapshots and clears those bits,
 * re-reads only the affected LiveData and writes only the affected views. Bits 0x1 to 0x100 stand
 * for the observed LiveData slots, 0x200 for the vm and 0x400 for a full refresh. Higher bits are
 * set only on the local copy during a pass, to record which branch of an or-chain was taken so
 * later values are read only when needed.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

public class ActivityPhotoAdjustBindingImpl extends ActivityPhotoAdjustBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the array that mapBindings fills; slots 10 to 33 are the views
     * found by ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 10);
        sViewsWithIds.put(R.id.fl_glsurfaceview, 11);
        sViewsWithIds.put(R.id.im_bg, 12);
        sViewsWithIds.put(R.id.shadowView, 13);
        sViewsWithIds.put(R.id.im1, 14);
        sViewsWithIds.put(R.id.view_brush, 15);
        sViewsWithIds.put(R.id.bodyView, 16);
        sViewsWithIds.put(R.id.sticker_view, 17);
        sViewsWithIds.put(R.id.im_mask, 18);
        sViewsWithIds.put(R.id.annotation_view, 19);
        sViewsWithIds.put(R.id.iv_fast_cropping, 20);
        sViewsWithIds.put(R.id.tv_cutout_adjust, 21);
        sViewsWithIds.put(R.id.cl_popup_lasso_hint, 22);
        sViewsWithIds.put(R.id.ll_lasso_hint, 23);
        sViewsWithIds.put(R.id.tv_share_hint, 24);
        sViewsWithIds.put(R.id.iv_lasso_hint_close, 25);
        sViewsWithIds.put(R.id.iv_down, 26);
        sViewsWithIds.put(R.id.tv_annotation_remove, 27);
        sViewsWithIds.put(R.id.fl_menu, 28);
        sViewsWithIds.put(R.id.rc_list_menu, 29);
        sViewsWithIds.put(R.id.tv_more_menu, 30);
        sViewsWithIds.put(R.id.fl_layout, 31);
        sViewsWithIds.put(R.id.ll_panel_adjust_hsl_rgb, 32);
        sViewsWithIds.put(R.id.view_adjust_rgb, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x400.
     * Afterwards it only receives 0x1 replace-background, 0x2 paint, 0x4 clip, 0x8 beauty, 0x10
     * watermark, 0x20 lasso, 0x40 smart, 0x80 edit, 0x100 filter, 0x200 vm and 0x400 refresh-all.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhotoAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 34-slot array: slot 0 is the root LinearLayout, slots 1 to 9 are
        // views found by their binding tags, and slots 10 to 33 come from the IDs in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids this binding can observe, matching ids 0 to 8
        // used by updateLiveDataRegistration and onFieldChange. The casts follow the base class's
        // parameter order, so each slot index must match sViewsWithIds or the tagged view.
        super(bindingComponent, root, 9
            , (com.milaren.asp.ui.photo.view.AnnotationView) bindings[19]
            , (com.milaren.asp.ui.photo.view.BlurBackgroundView) bindings[2]
            , (com.milaren.asp.ui.photo.view.BodyView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[28]
            , (com.milaren.asp.view.ZoomImageView) bindings[14]
            , (com.milaren.asp.view.ZoomImageBgView) bindings[12]
            , (com.milaren.asp.ui.photo.view.WatermarkView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (com.milaren.asp.ui.photo.view.LocalView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.milaren.asp.ui.photo.view.ShadowView) bindings[13]
            , (com.milaren.asp.ui.photo.view.StickerView) bindings[17]
            , (com.easy.core.background.view.BLTextView) bindings[27]
            , (com.easy.core.background.view.BLTextView) bindings[21]
            , (com.easy.core.background.view.BLTextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (com.milaren.asp.ui.photo.view.AdjustRGBView) bindings[33]
            , (com.milaren.asp.ui.photo.view.BrushView) bindings[15]
            , (com.milaren.asp.ui.photo.view.ReflectionView) bindings[1]
            );
        // These are the views executeBindings writes; their lookup tags are cleared once the
        // fields hold them.
        this.blurBackgroundView.setTag(null);
        this.ivAdd.setTag(null);
        this.ivEye.setTag(null);
        this.ivLasso.setTag(null);
        this.ivResultSwitch.setTag(null);
        this.ivStepBack.setTag(null);
        this.ivStepForward.setTag(null);
        this.localView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewReflection.setTag(null);
        // Marks the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first pass so every view gets its initial visibility from the vm, which
        // may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is inside every mask that executeBindings tests, so the next pass
                // recomputes and re-registers everything; plain assignment is enough because it
                // covers any earlier bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm, LiveData change or invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the vm; any other id returns false so the caller knows this layout has
        // no such variable.
        if (1 == variableId) {
            setVm((com.milaren.asp.ui.photo.PhotoAdjustViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.milaren.asp.ui.photo.PhotoAdjustViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so a new vm, null included,
            // recomputes all views and moves each LiveData registration to the new vm's LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // replace-background, 1 paint, 2 clip, 3 beauty, 4 watermark, 5 lasso, 6 smart, 7 edit, 8
        // filter. Each handler sets bit 1 << localFieldId, and an unknown id returns false so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowAnnotation((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowPaint((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowCrop((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmShowLocal((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShowMirror((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmShowBackground((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmShowBlurBackgroundLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmShowErasePen((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmShowFilter((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowAnnotation(MutableLiveData<java.lang.Boolean> VmShowAnnotation, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true asks for a rebind, while
        // any other fieldId is ignored. The handlers below repeat this pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPaint(MutableLiveData<java.lang.Boolean> VmShowPaint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCrop(MutableLiveData<java.lang.Boolean> VmShowCrop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowLocal(MutableLiveData<java.lang.Boolean> VmShowLocal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMirror(MutableLiveData<java.lang.Boolean> VmShowMirror, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowBackground(MutableLiveData<java.lang.Boolean> VmShowBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowBlurBackgroundLiveData(MutableLiveData<java.lang.Boolean> VmShowBlurBackgroundLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowErasePen(MutableLiveData<java.lang.Boolean> VmShowErasePen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowFilter(MutableLiveData<java.lang.Boolean> VmShowFilter, int fieldId) {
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
        long dirtyFlags = 0;
        // Read and clear under the lock so that a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once. When it is null every LiveData below stays null and safeUnbox
        // yields false, so the step buttons and ivLasso end up GONE while ivResultSwitch and
        // viewReflection end up VISIBLE.
        PhotoAdjustViewModel vm = mVm;
        int resultSwitchVisibility = 0;
        int beautyVisibility = 0;
        int reflectionVisibility = 0;
        LiveData vmIsLassoVisible = null;
        java.lang.Boolean vmIsLassoVisibleGetValue = null;
        boolean lassoVisible = false;
        int blurBackgroundVisibility = 0;
        boolean editVisible = false;
        boolean paintVisible = false;
        boolean editOrPaintVisible = false;
        boolean editPaintOrLassoVisible = false;
        boolean replaceBgVisible = false;
        boolean filterVisible = false;
        // Starts true so that a true lasso value decides alone; only a false lasso value replaces
        // it with the filter value.
        boolean lassoOrFilterVisible = true;
        int stepVisibility = 0;
        int lassoVisibility = 0;

        // 0x7ff covers every bit mDirtyFlags can hold, so this block is skipped only when nothing
        // changed.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x604 = refresh-all 0x400 | vm 0x200 | clip 0x4.
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData vmIsClipVisible = null;
                if (vm != null) {
                    vmIsClipVisible = vm.isClipVisible();
                }
                // Re-registers local field 2 to the current clip LiveData so its later changes
                // reach onFieldChange; passing null drops the observation.
                updateLiveDataRegistration(2, vmIsClipVisible);
                // safeUnbox turns a null LiveData or a null value into false.
                boolean clipVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsClipVisible != null ? (java.lang.Boolean) vmIsClipVisible.getValue() : null);
                if((dirtyFlags & 0x604L) != 0) {
                    if(clipVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // Inverted: a true clip value hides ivResultSwitch, while a false or missing value
                // shows it.
                resultSwitchVisibility = clipVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData vmIsBeautyVisible = null;
                if (vm != null) {
                    vmIsBeautyVisible = vm.isBeautyVisible();
                }
                updateLiveDataRegistration(3, vmIsBeautyVisible);
                boolean beautyVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBeautyVisible != null ? (java.lang.Boolean) vmIsBeautyVisible.getValue() : null);
                if((dirtyFlags & 0x608L) != 0) {
                    if(beautyVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // One beauty value drives ivAdd, ivEye and localView together.
                beautyVisibility = beautyVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData vmIsWatermarkVisible = null;
                if (vm != null) {
                    vmIsWatermarkVisible = vm.isWatermarkVisible();
                }
                updateLiveDataRegistration(4, vmIsWatermarkVisible);
                boolean watermarkVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsWatermarkVisible != null ? (java.lang.Boolean) vmIsWatermarkVisible.getValue() : null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(watermarkVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Inverted like clip: a true watermark value hides viewReflection.
                reflectionVisibility = watermarkVisible ? View.GONE : View.VISIBLE;
            }
            // 0x720 = refresh-all | vm | filter 0x100 | lasso 0x20, because ivLasso depends on
            // both of these values.
            if ((dirtyFlags & 0x720L) != 0) {
                if (vm != null) {
                    vmIsLassoVisible = vm.isLassoVisible();
                }
                updateLiveDataRegistration(5, vmIsLassoVisible);
                // The LiveData and its value are kept in outer variables so the later 0x2000
                // branch can reuse them.
                if (vmIsLassoVisible != null) {
                    vmIsLassoVisibleGetValue = (java.lang.Boolean) vmIsLassoVisible.getValue();
                }
                lassoVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLassoVisibleGetValue);
                if((dirtyFlags & 0x720L) != 0) {
                    // 0x80000 marks a false lasso value, the only case in which filter has to be
                    // read below.
                    if(lassoVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData vmIsSmartVisible = null;
                if (vm != null) {
                    vmIsSmartVisible = vm.isSmartVisible();
                }
                updateLiveDataRegistration(6, vmIsSmartVisible);
                boolean smartVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSmartVisible != null ? (java.lang.Boolean) vmIsSmartVisible.getValue() : null);
                if((dirtyFlags & 0x640L) != 0) {
                    if(smartVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // A true smart value shows blurBackgroundView.
                blurBackgroundVisibility = smartVisible ? View.VISIBLE : View.GONE;
            }
            // 0x6a3 = refresh-all | vm | edit 0x80 | lasso 0x20 | paint 0x2 | replace-background
            // 0x1, the four inputs of the step-button chain.
            if ((dirtyFlags & 0x6a3L) != 0) {
                LiveData vmIsEditVisible = null;
                if (vm != null) {
                    vmIsEditVisible = vm.isEditVisible();
                }
                updateLiveDataRegistration(7, vmIsEditVisible);
                editVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditVisible != null ? (java.lang.Boolean) vmIsEditVisible.getValue() : null);
                if((dirtyFlags & 0x6a3L) != 0) {
                    if(editVisible) {
                            // 0x8000000 records a false edit value, which is what lets the next
                            // block read paint.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // the paint state is only read when edit is not visible
        if ((dirtyFlags & 0x8000000L) != 0) {
            LiveData vmIsPaintVisible = null;
            if (vm != null) {
                vmIsPaintVisible = vm.isPaintVisible();
            }
            // Local field 1 is registered only in this branch, that is, in passes where edit was
            // false.
            updateLiveDataRegistration(1, vmIsPaintVisible);
            paintVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPaintVisible != null ? (java.lang.Boolean) vmIsPaintVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x6a3L) != 0) {
            // editOrPaintVisible = edit || paint; 0x2000 marks a false result, the only case in
            // which lasso must be consulted next.
            editOrPaintVisible = editVisible ? true : paintVisible;
            if((dirtyFlags & 0x6a3L) != 0) {
                if(editOrPaintVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Lasso may already have been read in the 0x720 block, but the step chain needs it even
        // when only edit or paint changed. Example: only 0x80 is dirty and edit and paint are
        // false, so the 0x720 block did not run and lasso is read here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (vm != null) {
                vmIsLassoVisible = vm.isLassoVisible();
            }
            updateLiveDataRegistration(5, vmIsLassoVisible);
            if (vmIsLassoVisible != null) {
                vmIsLassoVisibleGetValue = (java.lang.Boolean) vmIsLassoVisible.getValue();
            }
            lassoVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLassoVisibleGetValue);
            // The filter-read bit is set here only when ivLasso's own inputs are dirty; otherwise
            // filter is not needed in this pass.
            if((dirtyFlags & 0x720L) != 0) {
                if(lassoVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x6a3L) != 0) {
            // editPaintOrLassoVisible = edit || paint || lasso; 0x8000 marks a false result and
            // enables the replace-background read.
            editPaintOrLassoVisible = editOrPaintVisible ? true : lassoVisible;
            if((dirtyFlags & 0x6a3L) != 0) {
                if(editPaintOrLassoVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Replace-background is read only when edit, paint and lasso are all false.
        if ((dirtyFlags & 0x8000L) != 0) {
            LiveData vmIsReplaceBgVisible = null;
            if (vm != null) {
                vmIsReplaceBgVisible = vm.isReplaceBgVisible();
            }
            updateLiveDataRegistration(0, vmIsReplaceBgVisible);
            replaceBgVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsReplaceBgVisible != null ? (java.lang.Boolean) vmIsReplaceBgVisible.getValue() : null);
        }
        // Filter is read only after a false lasso value has set 0x80000.
        if ((dirtyFlags & 0x80000L) != 0) {
            LiveData vmIsFilterVisible = null;
            if (vm != null) {
                vmIsFilterVisible = vm.isFilterVisible();
            }
            updateLiveDataRegistration(8, vmIsFilterVisible);
            filterVisible = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFilterVisible != null ? (java.lang.Boolean) vmIsFilterVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x6a3L) != 0) {
            // step buttons show while edit, paint, lasso or replace-background is visible
            boolean stepVisible = editPaintOrLassoVisible ? true : replaceBgVisible;
            if((dirtyFlags & 0x6a3L) != 0) {
                if(stepVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: edit false and paint false set 0x2000; then lasso true makes
            // editPaintOrLassoVisible true, so replace-background is skipped and both step buttons
            // become VISIBLE.
            stepVisibility = stepVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x720L) != 0) {
            // ivLasso shows when lasso || filter: lasso false with filter true gives VISIBLE, and
            // false with false gives GONE.
            if (!lassoVisible) {
                lassoOrFilterVisible = filterVisible;
            }
            if((dirtyFlags & 0x720L) != 0) {
                if(lassoOrFilterVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            lassoVisibility = lassoOrFilterVisible ? View.VISIBLE : View.GONE;
        }

        // Each view is written only when its mask shows a dirty input, so views whose inputs did
        // not change keep their state.
        if ((dirtyFlags & 0x640L) != 0) {
            this.blurBackgroundView.setVisibility(blurBackgroundVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.ivAdd.setVisibility(beautyVisibility);
            this.ivEye.setVisibility(beautyVisibility);
            this.localView.setVisibility(beautyVisibility);
        }
        if ((dirtyFlags & 0x720L) != 0) {
            this.ivLasso.setVisibility(lassoVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.ivResultSwitch.setVisibility(resultSwitchVisibility);
        }
        if ((dirtyFlags & 0x6a3L) != 0) {
            this.ivStepBack.setVisibility(stepVisibility);
            this.ivStepForward.setVisibility(stepVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.viewReflection.setVisibility(reflectionVisibility);
        }
    }

}
