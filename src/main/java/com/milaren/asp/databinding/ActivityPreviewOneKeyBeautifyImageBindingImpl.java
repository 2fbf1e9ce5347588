/*
 * Concrete data binding class for the one-key beautify preview layout, holding no variables and no
 * binding expressions. The public constructor has `mapBindings` collect the root and seven
 * ID-bearing views into an eight-slot array, and the private constructor hands those slots to the
 * abstract parent by index. Afterwards the dirty-flag mechanism only marks the binding as invalid
 * and clears the flag when the library runs `executeBindings`, because no view values need to be
 * applied.
 */
package com.milaren.asp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.milaren.asp.R;

public class ActivityPreviewOneKeyBeautifyImageBindingImpl extends ActivityPreviewOneKeyBeautifyImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array `mapBindings` fills. For example, `rc_list` is
     * registered at 1, so `bindings[1]` is later cast to `RecyclerView` and becomes `rcList`.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_list, 1);
        sViewsWithIds.put(R.id.iv_preview_result_switch, 2);
        sViewsWithIds.put(R.id.fl_preview_status, 3);
        sViewsWithIds.put(R.id.ll_preview_title, 4);
        sViewsWithIds.put(R.id.iv_preview_close, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.tv_preview_save, 7);
    }
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set so the binding counts as pending from the moment it exists;
     * `invalidateAll` in the constructor then narrows it to its single bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityPreviewOneKeyBeautifyImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is the root at slot 0 plus the seven mapped IDs at slots 1 to 7; a
        // smaller size would leave no slot for `tv_preview_save` at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
            sViewsWithIds));
    }
    private ActivityPreviewOneKeyBeautifyImageBindingImpl(DataBindingComponent bindingComponent,
                                                          View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is always the root passed to `mapBindings`, here cast to `FrameLayout`.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout stored on the root, so that tag no longer sits on the view
        // once it has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty and `requestRebind` schedules `executeBindings`. Until that
            // runs, `hasPendingBindings` reports true.
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist to apply, so executing only clears the flags, after which
            // `hasPendingBindings` returns false.
            mDirtyFlags = 0;
        }
    }
}
