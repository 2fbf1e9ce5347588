/*
 * View-binding holder for activity_withdraw_detail that ties a LinearLayout root to seven
 * TextViews. bind walks the ids in a fixed order and either returns a fully populated holder or
 * throws, naming the first id it could not find. The inflate overloads create the view tree and
 * always finish by calling bind. Nothing is cached or shared, and each call builds a new instance.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

public final class ActivityWithdrawDetailBinding implements ViewBinding {
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvBankNum;
    @NonNull
    public final TextView tvGoHome;
    @NonNull
    public final TextView tvPresentMonery;
    @NonNull
    public final TextView tvPresentStatus;
    @NonNull
    public final TextView tvPresentTime;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The argument order matches the lookup order in bind. Swapping two TextView arguments would
     * still compile but would assign the wrong views.
     */
    private ActivityWithdrawDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = linearLayout;
        this.tvBankName = textView;
        this.tvBankNum = textView2;
        this.tvGoHome = textView3;
        this.tvPresentMonery = textView4;
        this.tvPresentStatus = textView5;
        this.tvPresentTime = textView6;
        this.tvUserName = textView7;
    }

    @NonNull
    public static ActivityWithdrawDetailBinding bind(@NonNull View view) {
        // Seven nested checks: a failure at any depth falls through to the single throw, and i
        // names the id that was tried last.
        int i = R.id.tv_bankName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bankName);
        if (textView != null) {
            i = R.id.tv_bankNum;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_bankNum);
            if (textView2 != null) {
                i = R.id.tv_goHome;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goHome);
                if (textView3 != null) {
                    i = R.id.tv_presentMonery;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_presentMonery);
                    if (textView4 != null) {
                        i = R.id.tv_presentStatus;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_presentStatus);
                        if (textView5 != null) {
                            i = R.id.tv_presentTime;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_presentTime);
                            if (textView6 != null) {
                                i = R.id.tv_userName;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_userName);
                                if (textView7 != null) {
                                    // The cast to LinearLayout fails if the root has another type.
                                    return new ActivityWithdrawDetailBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // exception is a plain NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand with no parent and no attachment, so the root has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false stops the inflater from attaching. The view is attached below only when z
        // is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object bind received as its view argument.
        return this.rootView;
    }
}
