/*
 * Wraps the dialog_about_to_expired_vip layout: one ImageView and four TextViews under a
 * LinearLayout root. inflate creates the tree and calls bind. bind resolves the five children by
 * id in a fixed order. It returns a binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogAboutToExpiredVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivExpiredVip;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGoOn;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    /**
     * Called only from bind, so each field is a view that was found in the tree.
     */
    private DialogAboutToExpiredVipBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivExpiredVip, @NonNull TextView tvCancel, @NonNull TextView tvGoOn,
            @NonNull TextView tvTime, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivExpiredVip = ivExpiredVip;
        this.tvCancel = tvCancel;
        this.tvGoOn = tvGoOn;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAboutToExpiredVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAboutToExpiredVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params for that parent
        // without adding it. The addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_about_to_expired_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAboutToExpiredVipBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // Every failed lookup breaks to the shared error path after this block, with id holding
        // the view that was not found.
        missingId: {
            // Order matters for the error message. If iv_expired_vip is present but tv_go_on and
            // tv_tip are both absent, the exception names tv_go_on, since it is checked first.
            id = R.id.iv_expired_vip;
            ImageView ivExpiredVip = ViewBindings.findChildViewById(rootView, id);
            if (ivExpiredVip == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_go_on;
            TextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
            if (tvGoOn == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups succeed. A root that is not a
            // LinearLayout then throws a ClassCastException.
            return new DialogAboutToExpiredVipBinding((LinearLayout) rootView, ivExpiredVip,
                    tvCancel, tvGoOn, tvTime, tvTip);
        }
        // Turns the numeric id into its resource name, so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
