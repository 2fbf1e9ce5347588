/*
 * Supplies the concrete binding for activity_bind_account. The constructor maps the inflated tree
 * into a seven-slot array using the static id table, passes the views to the base class and marks
 * the binding dirty. setVm only stores the AuthTask. executeBindings just clears the dirty flags,
 * because it reads neither vm nor any observable field.
 */
package com.milaren.asp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import app.user.AuthTask;

public class ActivityBindAccountBindingImpl extends ActivityBindAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
        // root, which the constructor passes on as llBindAccountRoot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bind_account_phone, 1);
        sViewsWithIds.put(R.id.edt_bind_account_phone, 2);
        sViewsWithIds.put(R.id.ll_bind_account_sms, 3);
        sViewsWithIds.put(R.id.edt_bind_account_code, 4);
        sViewsWithIds.put(R.id.tv_bind_account_code, 5);
        sViewsWithIds.put(R.id.tv_bind_account_ok, 6);
    }

    public ActivityBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's plain tag before setRootTag associates this binding with root.
        this.llBindAccountRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here. hasPendingBindings therefore reports true until
                // executeBindings runs and resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((AuthTask) variable);
        }
        else {
            // Any id other than vm's leaves the binding unchanged and returns false, telling the
            // caller the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AuthTask Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so no view
        // changes as a result of this call.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
