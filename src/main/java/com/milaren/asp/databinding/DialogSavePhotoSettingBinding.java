/*
 * Inflates dialog_save_photo_setting and binds a RecyclerView, two BLTextView views, tvJpg and
 * tvPng, and three text views under a BLLinearLayout root. Both inflate overloads end in bind,
 * which walks the six children in the order rc_list, tv_adjust_cancel, tv_adjust_save, tv_jpg,
 * tv_png, tv_tips and stops at the first null. The returned holder exposes the children as public
 * final fields and the root only through getRoot.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLLinearLayout;
import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSavePhotoSettingBinding implements ViewBinding {
    public final RecyclerView rcList;
    private final BLLinearLayout rootView;
    public final TextView tvAdjustCancel;
    public final TextView tvAdjustSave;
    public final BLTextView tvJpg;
    public final BLTextView tvPng;
    public final TextView tvTips;

    private DialogSavePhotoSettingBinding(BLLinearLayout rootView, RecyclerView rcList, TextView tvAdjustCancel, TextView tvAdjustSave, BLTextView tvJpg, BLTextView tvPng, TextView tvTips) {
        this.rootView = rootView;
        this.rcList = rcList;
        this.tvAdjustCancel = tvAdjustCancel;
        this.tvAdjustSave = tvAdjustSave;
        this.tvJpg = tvJpg;
        this.tvPng = tvPng;
        this.tvTips = tvTips;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower BLLinearLayout return type, so callers need
     * no cast.
     */
    @Override
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSavePhotoSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSavePhotoSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false; when attachToParent is true it is
        // added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_save_photo_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSavePhotoSettingBinding bind(View rootView) {
        int i = R.id.rc_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
        if (recyclerView != null) {
            i = R.id.tv_adjust_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_cancel);
            if (textView != null) {
                i = R.id.tv_adjust_save;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_save);
                if (textView2 != null) {
                    // tv_jpg and tv_png must be BLTextView in the layout; a plain TextView there
                    // would pass the null check but fail this cast.
                    i = R.id.tv_jpg;
                    BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_jpg);
                    if (bLTextView != null) {
                        i = R.id.tv_png;
                        BLTextView bLTextView2 = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_png);
                        if (bLTextView2 != null) {
                            i = R.id.tv_tips;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
                            if (textView3 != null) {
                                // The root is cast, not looked up, because the child search covers
                                // only views below it.
                                return new DialogSavePhotoSettingBinding((BLLinearLayout) rootView, recyclerView, textView, textView2, bLTextView, bLTextView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first five views exist but tv_tips does not, i equals R.id.tv_tips and
        // the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
