/*
 * Concrete data binding class for the `activity_pro` layout. It maps the root and the list into a
 * two-slot array and accepts its single variable. Setting the variable only stores the reference.
 * The dirty flags mark the binding as invalid until `executeBindings` runs, which clears them
 * without touching any view, because no expressions read the variable.
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.milaren.asp.R;

public class ActivityProBindingImpl extends ActivityProBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_list, 1);
    }
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at construction, so the binding counts as pending until the constructor's
     * `invalidateAll` sets its single bit and a rebind clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityProBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 here, unlike the preview implementation's 0x1. Any non-zero value makes
            // `hasPendingBindings` return true until `executeBindings` resets it.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted and routed to `setVm`; every other ID returns false, so
        // callers can detect a variable this layout does not declare.
        if (1 == variableId) {
            setVm((com.milaren.asp.ui.custom.MyCustomListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.milaren.asp.ui.custom.MyCustomListActivity Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
