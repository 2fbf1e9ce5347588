/*
 * Inflates dialog_more_menu and binds a RecyclerView plus five TextViews under a LinearLayout
 * root. bind checks the six children one after another, nested so that each lookup runs only when
 * the previous one succeeded, and throws with the id of the first absent view. Every field is
 * final and set once, and callers use the public fields directly.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMoreMenuBinding implements ViewBinding {
    public final RecyclerView rcList;
    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvEdit;
    public final TextView tvSure;
    public final TextView tvTip;
    public final TextView tvTitle;

    private DialogMoreMenuBinding(LinearLayout rootView, RecyclerView rcList, TextView tvCancel, TextView tvEdit, TextView tvSure, TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.rcList = rcList;
        this.tvCancel = tvCancel;
        this.tvEdit = tvEdit;
        this.tvSure = tvSure;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogMoreMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMoreMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand keeps the returned
        // view equal to the layout root, which bind then casts.
        View root = inflater.inflate(R.layout.dialog_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMoreMenuBinding bind(View rootView) {
        // The ids are checked in the order rc_list, tv_cancel, tv_edit, tv_sure, tv_tip, tvTitle;
        // i is updated before each lookup so the message can name the one that failed.
        int i = R.id.rc_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
        if (recyclerView != null) {
            i = R.id.tv_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (textView != null) {
                i = R.id.tv_edit;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_edit);
                if (textView2 != null) {
                    i = R.id.tv_sure;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sure);
                    if (textView3 != null) {
                        i = R.id.tv_tip;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                        if (textView4 != null) {
                            i = R.id.tvTitle;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (textView5 != null) {
                                return new DialogMoreMenuBinding((LinearLayout) rootView, recyclerView, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null; it is an unchecked exception, so
        // callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
