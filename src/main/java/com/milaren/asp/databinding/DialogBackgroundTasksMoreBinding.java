/*
 * Wraps the dialog_background_tasks_more layout in a typed holder: inflate builds the view tree
 * and passes it to bind, which fetches the two BLLinearLayout children by ID and stores them with
 * the CardView root in final fields. The private constructor leaves bind and inflate as the only
 * ways to get an instance.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.easy.core.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class DialogBackgroundTasksMoreBinding implements ViewBinding {
    private final CardView rootView;
    public final BLLinearLayout llFilter;
    public final BLLinearLayout llSorting;

    private DialogBackgroundTasksMoreBinding(CardView rootView, BLLinearLayout llFilter, BLLinearLayout llSorting) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.llSorting = llSorting;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Searches ll_filter first, then ll_sorting, setting id before each search so the thrown
     * message names the first view that came back null; the cast also requires the root itself to
     * be a CardView, or a ClassCastException is thrown instead.
     */
    public static DialogBackgroundTasksMoreBinding bind(View rootView) {
        int id = R.id.ll_filter;
        BLLinearLayout llFilter = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_filter);
        if (llFilter != null) {
            id = R.id.ll_sorting;
            BLLinearLayout llSorting = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_sorting);
            if (llSorting != null) {
                return new DialogBackgroundTasksMoreBinding((CardView) rootView, llFilter, llSorting);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBackgroundTasksMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBackgroundTasksMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so parent only supplies layout params for the root
        // here.
        View root = inflater.inflate(R.layout.dialog_background_tasks_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
