/*
 * Exposes the RecyclerView of the fragment_watermark_list layout and holds a
 * WatermarkListPresenter variable. Its static factories inflate that layout or attach to an
 * inflated copy, and each ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_watermark_list.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import fragment.WatermarkListPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWatermarkListBinding extends ViewDataBinding {
    public final RecyclerView rcList;
    /**
     * Null until setVm stores a presenter; the subclass only stores it and never reads it while
     * binding.
     */
    protected WatermarkListPresenter mVm;

    public FragmentWatermarkListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rcList) {
        // The subclass passes 0 local fields because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcList = rcList;
    }

    public abstract void setVm(WatermarkListPresenter vm);

    public WatermarkListPresenter getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component, with no parent and no attaching.
     */
    public static FragmentWatermarkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWatermarkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatermarkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object type) {
        return (FragmentWatermarkListBinding)ViewDataBinding.<FragmentWatermarkListBinding>inflateInternal(inflater, R.layout.fragment_watermark_list, root, attachToRoot, type);
    }

    @Deprecated
    public static FragmentWatermarkListBinding inflate(LayoutInflater inflater, Object type) {
        // Null root and no attaching, like the one-argument overload.
        return (FragmentWatermarkListBinding)ViewDataBinding.<FragmentWatermarkListBinding>inflateInternal(inflater, R.layout.fragment_watermark_list, null, false, type);
    }

    public static FragmentWatermarkListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatermarkListBinding bind(View view, Object type) {
        // Expects a view inflated from fragment_watermark_list.
        return (FragmentWatermarkListBinding)ViewDataBinding.<FragmentWatermarkListBinding>bind(type, view, R.layout.fragment_watermark_list);
    }
}
