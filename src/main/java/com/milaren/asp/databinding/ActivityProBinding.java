/*
 * Declares the data binding type for the layout holding a single `RecyclerView`, plus one layout
 * variable typed as `MyCustomListActivity`. Static factories pass `R.layout.activity_pro` to the
 * library's `bind` or `inflateInternal`. The non-deprecated ones supply the default binding
 * component. The variable is written through the abstract `setVm` and read back through `getVm`,
 * both sharing `mVm`.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.ui.custom.MyCustomListActivity;

public abstract class ActivityProBinding extends ViewDataBinding {
    public final RecyclerView rcList;
    /**
     * Set only through `setVm` in the implementation; `getVm` returns null until that has been
     * called.
     */
    protected MyCustomListActivity mVm;

    public ActivityProBinding(Object obj, View view, int localFieldCount, RecyclerView rcList) {
        super(obj, view, localFieldCount);
        this.rcList = rcList;
    }

    /**
     * Binds with the app-wide default DataBindingComponent.
     */
    public static ActivityProBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProBinding bind(View view, Object obj) {
        // `view` must be the root of `activity_pro`, since the library's result is cast to this
        // type.
        return (ActivityProBinding) ViewDataBinding.bind(obj, view, R.layout.activity_pro);
    }

    public static ActivityProBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ActivityProBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_pro, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ActivityProBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityProBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_pro, null, false, obj);
    }

    /**
     * Left abstract so the implementation class decides what storing the variable involves.
     */
    public abstract void setVm(MyCustomListActivity myCustomListActivity);

    public MyCustomListActivity getVm() {
        return this.mVm;
    }
}
