/*
 * Concrete binding for activity_my_custom. The public constructor has mapBindings collect three
 * views into an array: slot 0 is the root LinearLayout, and slots 1 and 2 are ll_head and rc_list,
 * as listed in sViewsWithIds. It passes the two children to the superclass and then marks
 * everything dirty. setVariable routes variable id 1 to setVm, which only stores the value.
 * executeBindings clears the dirty flags under the same lock that invalidateAll and
 * hasPendingBindings use, and touches no view.
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.R;

import app.promotion.PromotionOrderFragment;

public class ActivityMyCustomBindingImpl extends ActivityMyCustomBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes in the mapBindings array and must match the casts of
        // bindings[1] and bindings[2] in the private constructor.
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.rc_list, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view after its own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
        // 1 is the only variable id this class accepts; any other id returns false, so the caller
        // can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setVm((PromotionOrderFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(PromotionOrderFragment Vm) {
        // Unlike invalidateAll, this sets no dirty flag and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock makes hasPendingBindings return false from now on.
            mDirtyFlags = 0;
        }
    }
}
