/*
 * View-binding holder for activity_withdraw_log that pairs a LinearLayout root with a RecyclerView
 * and a TextView. inflate builds the tree, and bind resolves both children by id and throws if
 * either is absent. A holder that is returned therefore always has non-null fields.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class ActivityWithdrawLogBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rcList;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    private final LinearLayout rootView;

    private ActivityWithdrawLogBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.rcList = recyclerView;
        this.tvTotal = textView;
    }

    @NonNull
    public static ActivityWithdrawLogBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception names rc_list or tv_total, whichever
        // is missing first.
        int i = R.id.rc_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc_list);
        if (recyclerView != null) {
            i = R.id.tv_total;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
            if (textView != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new ActivityWithdrawLogBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater does not attach the view; it is added to viewGroup only when z is true,
        // which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw_log, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received.
        return this.rootView;
    }
}
