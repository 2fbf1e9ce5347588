/*
 * Maps the core module's two data-binding layouts to their generated binding classes. A static
 * table turns a layout resource id into a small local id. getDataBinder checks the view's tag
 * against the expected layout tag before building the binding, and returns null for layouts not in
 * the table. collectDependencies adds the base-adapters mapper.
 */
package com.easy.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.easy.core.databinding.ActivityRecycleViewBindingImpl;
import com.easy.core.databinding.ViewModelBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids; values are the local ids 1 and 2 used by the switch in
     * getDataBinder. SparseIntArray.get returns 0 for unknown keys.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_recycle_view, 1);
        layoutIds.put(R.layout.view_model, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped layout yields 0, which skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag identifies which layout variant was inflated, so a view without one cannot
            // be matched to a binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the variant tag ending in _0 is accepted; any other tag is rejected,
                    // with the received value in the message.
                    if ("layout/activity_recycle_view_0".equals(tag)) {
                        return new ActivityRecycleViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recycle_view is invalid. Received: " + tag);
                case 2:
                    if ("layout/view_model_0".equals(tag)) {
                        return new ViewModelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_model is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for an empty array or an unmapped layout. For a mapped layout it still
        // requires a tag on the first view, and after that check null is returned as well.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
