/*
 * Binds the dialog_background_tasks_sort layout, whose root is a BLLinearLayout, to a holder
 * exposing its RecyclerView rc_list and TextView tv_cancel. inflate creates the tree and delegates
 * to bind, which either finds both views or throws.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class DialogBackgroundTasksSortBinding implements ViewBinding {
    private final BLLinearLayout rootView;
    public final RecyclerView rcList;
    public final TextView tvCancel;

    private DialogBackgroundTasksSortBinding(BLLinearLayout rootView, RecyclerView rcList, TextView tvCancel) {
        this.rootView = rootView;
        this.rcList = rcList;
        this.tvCancel = tvCancel;
    }

    @Override
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * findChildViewById searches the root's children, not the root itself; if rc_list is missing
     * the tv_cancel search is skipped and the message reports rc_list, because id is only advanced
     * after a successful lookup.
     */
    public static DialogBackgroundTasksSortBinding bind(View rootView) {
        int id = R.id.rc_list;
        RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
        if (rcList != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel != null) {
                return new DialogBackgroundTasksSortBinding((BLLinearLayout) rootView, rcList, tvCancel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBackgroundTasksSortBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static DialogBackgroundTasksSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterward keeps the parent's layout params while
        // returning the root rather than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_background_tasks_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
