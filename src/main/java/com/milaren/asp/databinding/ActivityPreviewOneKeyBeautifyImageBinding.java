/*
 * Declares the typed view fields and static factory methods for the one-key beautify preview
 * layout, built on the data binding library rather than plain view binding. The class is abstract,
 * and instances come from `ViewDataBinding.bind` or `inflateInternal` with
 * `R.layout.activity_preview_one_key_beautify_image`, which let the library choose and construct
 * the implementation class. The non-deprecated overloads fill in
 * `DataBindingUtil.getDefaultComponent()` and delegate to the deprecated ones that take the
 * component as `Object`.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

/**
 * Holds seven view references set once by the constructor; the data binding library locates and
 * passes them, so this class does no lookups itself.
 */
public abstract class ActivityPreviewOneKeyBeautifyImageBinding extends ViewDataBinding {
    public final FrameLayout flPreviewStatus;
    public final ImageView ivPreviewClose;
    public final ImageView ivPreviewResultSwitch;
    public final LinearLayout llPreviewTitle;
    public final RecyclerView rcList;
    public final TextView tvNum;
    public final TextView tvPreviewSave;

    /**
     * `localFieldCount` tells the base class how many observable fields the layout tracks; the
     * implementation passes 0.
     */
    public ActivityPreviewOneKeyBeautifyImageBinding(Object obj, View view, int localFieldCount, FrameLayout flPreviewStatus, ImageView ivPreviewClose, ImageView ivPreviewResultSwitch, LinearLayout llPreviewTitle, RecyclerView rcList, TextView tvNum, TextView tvPreviewSave) {
        super(obj, view, localFieldCount);
        this.flPreviewStatus = flPreviewStatus;
        this.ivPreviewClose = ivPreviewClose;
        this.ivPreviewResultSwitch = ivPreviewResultSwitch;
        this.llPreviewTitle = llPreviewTitle;
        this.rcList = rcList;
        this.tvNum = tvNum;
        this.tvPreviewSave = tvPreviewSave;
    }

    /**
     * Binds with the app-wide default DataBindingComponent.
     */
    public static ActivityPreviewOneKeyBeautifyImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreviewOneKeyBeautifyImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * `obj` is forwarded to the library as the binding component. The returned object is cast to
     * this type, so `view` must be the root of the layout named here.
     */
    @Deprecated
    public static ActivityPreviewOneKeyBeautifyImageBinding bind(View view, Object obj) {
        return (ActivityPreviewOneKeyBeautifyImageBinding) ViewDataBinding.bind(obj, view, R.layout.activity_preview_one_key_beautify_image);
    }

    public static ActivityPreviewOneKeyBeautifyImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreviewOneKeyBeautifyImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With `attachToParent` true, the library attaches the inflated root to `viewGroup`;
        // either way the returned binding wraps the inflated layout root.
        return (ActivityPreviewOneKeyBeautifyImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_preview_one_key_beautify_image, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ActivityPreviewOneKeyBeautifyImageBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so the root gets no container layout
        // parameters.
        return (ActivityPreviewOneKeyBeautifyImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_preview_one_key_beautify_image, null, false, obj);
    }
}
