/*
 * Changes reach the views in three ways, and each sets one bit of mDirtyFlags under a lock:
 * invalidateAll sets 0x4, setVm sets 0x2, and a change in the observed LiveData sets 0x1 through
 * onFieldChange. Each path asks for a rebind. executeBindings later takes and clears the flags,
 * re-registers the observer on the current vm.cropMode and writes the five text colors. Views are
 * found once, at construction: the root and the five option labels without an id entry, and the
 * other six through sViewsWithIds.
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milaren.asp.R;

import app.user.CropImageViewModel;

/**
 * Turns vm.cropMode into text colors: the option whose number matches is highlighted and all the
 * others stay white.
 */
public class ActivityCropImageV2BindingImpl extends ActivityCropImageV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 6 to 11 of the bindings array; slots 0 to 5 hold the root and the
    // five option labels, which are not in this id table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.tv_define, 7);
    sViewsWithIds.put(R.id.cropImageView, 8);
    sViewsWithIds.put(R.id.iv_corp_left, 9);
    sViewsWithIds.put(R.id.iv_corp_right, 10);
    sViewsWithIds.put(R.id.ll_menu, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCropImageV2BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the size of the bindings array, one slot for each view the private constructor reads
    // (0 to 11).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityCropImageV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 reserves one observable slot, local field id 0, used for vm.cropMode. The
    // slot order fixes which view lands in which field: slot 1 is tvAdjustCropOriginal and slot 5
    // is tvCustom.
    super(bindingComponent, root, 1
        , (com.milaren.asp.view.crop.MyCropImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags mapBindings read on the root and the five labels; the six views located by
    // id are left untouched.
    this.mboundView0.setTag(null);
    this.tvAdjustCrop23.setTag(null);
    this.tvAdjustCropFree.setTag(null);
    this.tvAdjustCropOriginal.setTag(null);
    this.tvAdjustCropSquare.setTag(null);
    this.tvCustom.setTag(null);
    // Ties this binding to root so DataBindingUtil can find the binding from the root view.
    setRootTag(root);
    // Schedules the first rebind with only 0x4 set, replacing the all-ones field default. That
    // first executeBindings sees a null vm, so every label is painted white.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed: a full refresh covers whatever was already pending.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any of the three bits is still waiting for executeBindings.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id for vm, the same id setVm passes to notifyPropertyChanged. Any other id
    // returns false and leaves the binding unchanged.
    if (1 == variableId) {
      setVm((CropImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable CropImageViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x2 marks vm as replaced, so executeBindings moves the LiveData observer over to the new
      // model's cropMode.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the vm.cropMode LiveData registered in executeBindings; returning true
        // asks the base class to rebind.
        return onChangeVmSelectItem((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Sets 0x1 only for fieldId 0, which is what the LiveData reports. Any other fieldId returns
   * false and causes no rebind.
   */
  private boolean onChangeVmSelectItem(MutableLiveData<Integer> VmSelectItem, int fieldId) {
    // 0 is BR._all (the app has no generated BR class).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock means a change that arrives while this
      // method runs sets a fresh bit and leads to another rebind, instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CropImageViewModel vm = mVm;
    LiveData<Integer> vmSelectItem = null;
    Integer vmSelectItemValue = null;
    int vmSelectItemInt = 0;
    boolean isCustomSelected = false;
    boolean isSquareSelected = false;
    boolean isOriginalSelected = false;
    boolean isCrop23Selected = false;
    boolean isFreeSelected = false;
    int tvCustomTextColor = 0;
    int tvAdjustCropSquareTextColor = 0;
    int tvAdjustCropOriginalTextColor = 0;
    int tvAdjustCrop23TextColor = 0;
    int tvAdjustCropFreeTextColor = 0;

    // 0x7 covers all three sources (LiveData change, new vm, full invalidate), and any of them
    // leads to the same full recompute.
    if ((dirtyFlags & 0x7L) != 0) {

        if (vm != null) {
            // read vm.cropMode (the selected crop option)
            vmSelectItem = vm.cropMode;
        }
        // Moves the observer from any previously watched LiveData to this one, or drops it when vm
        // or vm.cropMode is null, so onFieldChange hears about later values.
        updateLiveDataRegistration(0, vmSelectItem);

        if (vmSelectItem != null) {
            // read vm.cropMode.getValue()
            vmSelectItemValue = vmSelectItem.getValue();
        }

        // safeUnbox turns a missing value into 0. No option uses 0, so a null vm, a null LiveData
        // or an unset value leaves every label white.
        vmSelectItemInt = safeUnbox(vmSelectItemValue);

        // Each option owns one number: 1 original, 2 free, 3 square, 4 tvAdjustCrop23, 5 custom.
        // Example: value 3 makes only isSquareSelected true, so tvAdjustCropSquare gets
        // main_color_2BAEFF and the other four get white. A value such as 6 matches none of them.
        isCustomSelected = vmSelectItemInt == 5;
        isSquareSelected = vmSelectItemInt == 3;
        isOriginalSelected = vmSelectItemInt == 1;
        isCrop23Selected = vmSelectItemInt == 4;
        isFreeSelected = vmSelectItemInt == 2;
        if((dirtyFlags & 0x7L) != 0) {
            if(isCustomSelected) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(isSquareSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(isOriginalSelected) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(isCrop23Selected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(isFreeSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // the selected option is highlighted, the others stay in the default color
        tvCustomTextColor = ((isCustomSelected) ? (getColorFromResource(tvCustom, R.color.main_color_2BAEFF)) : (getColorFromResource(tvCustom, R.color.white)));
        tvAdjustCropSquareTextColor = ((isSquareSelected) ? (getColorFromResource(tvAdjustCropSquare, R.color.main_color_2BAEFF)) : (getColorFromResource(tvAdjustCropSquare, R.color.white)));
        tvAdjustCropOriginalTextColor = ((isOriginalSelected) ? (getColorFromResource(tvAdjustCropOriginal, R.color.main_color_2BAEFF)) : (getColorFromResource(tvAdjustCropOriginal, R.color.white)));
        tvAdjustCrop23TextColor = ((isCrop23Selected) ? (getColorFromResource(tvAdjustCrop23, R.color.main_color_2BAEFF)) : (getColorFromResource(tvAdjustCrop23, R.color.white)));
        tvAdjustCropFreeTextColor = ((isFreeSelected) ? (getColorFromResource(tvAdjustCropFree, R.color.main_color_2BAEFF)) : (getColorFromResource(tvAdjustCropFree, R.color.white)));
    }
    // Same mask as above, so the colors are written exactly when they were recomputed; this method
    // leaves tvCancel and tvDefine untouched.
    if ((dirtyFlags & 0x7L) != 0) {
        this.tvAdjustCrop23.setTextColor(tvAdjustCrop23TextColor);
        this.tvAdjustCropFree.setTextColor(tvAdjustCropFreeTextColor);
        this.tvAdjustCropOriginal.setTextColor(tvAdjustCropOriginalTextColor);
        this.tvAdjustCropSquare.setTextColor(tvAdjustCropSquareTextColor);
        this.tvCustom.setTextColor(tvCustomTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
