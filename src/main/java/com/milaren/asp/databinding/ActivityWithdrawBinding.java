/*
 * View-binding holder for the activity_withdraw layout, whose root must be a LinearLayout
 * containing a ConstraintLayout and four TextViews. inflate creates the view tree and passes it to
 * bind. bind looks up each child by id and builds the holder only once all five are found. The
 * class keeps no state beyond these final references.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clBank;
    @NonNull
    public final TextView tvAddAccount;
    @NonNull
    public final TextView tvBankAccount;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvModify;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityWithdrawBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.clBank = constraintLayout;
        this.tvAddAccount = textView;
        this.tvBankAccount = textView2;
        this.tvBankName = textView3;
        this.tvModify = textView4;
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view) {
        // i always holds the id being searched, so the exception names the first view that is
        // missing. For example, a missing tv_bankName is reported by that id, not by cl_bank.
        int i = R.id.cl_bank;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_bank);
        if (constraintLayout != null) {
            i = R.id.tv_add_account;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add_account);
            if (textView != null) {
                i = R.id.tv_bankAccount;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bankAccount);
                if (textView2 != null) {
                    i = R.id.tv_bankName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bankName);
                    if (textView3 != null) {
                        i = R.id.tv_modify;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_modify);
                        if (textView4 != null) {
                            // The cast assumes the root view is a LinearLayout; any other root
                            // type throws ClassCastException here.
                            return new ActivityWithdrawBinding((LinearLayout) view, constraintLayout, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the layout params come from viewGroup, then adds the view
        // by hand when z is true. If z is true and viewGroup is null, addView throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind, whether it was inflated here or supplied by the caller.
        return this.rootView;
    }
}
