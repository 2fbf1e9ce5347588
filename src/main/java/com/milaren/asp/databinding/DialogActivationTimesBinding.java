/*
 * Wraps the dialog_activation_times layout: two ImageViews and six TextViews under a LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind looks up the eight children in a
 * fixed order and returns a binding holding all of them. On the first absent id it throws a
 * NullPointerException with that id's resource name, so no partially filled binding is ever
 * returned.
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

public final class DialogActivationTimesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAssist;

    @NonNull
    public final TextView tvJoinVip;

    @NonNull
    public final TextView tvMoon;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Reached only from bind after all eight lookups succeed. Each argument is stored unchanged in
     * its final field.
     */
    private DialogActivationTimesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvAssist,
            @NonNull TextView tvJoinVip, @NonNull TextView tvMoon, @NonNull TextView tvRecharge,
            @NonNull TextView tvTips, @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvAssist = tvAssist;
        this.tvJoinVip = tvJoinVip;
        this.tvMoon = tvMoon;
        this.tvRecharge = tvRecharge;
        this.tvTips = tvTips;
        this.tvUnlock = tvUnlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivationTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivationTimesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only determines the root's layout params. The view
        // is added by addView when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_activation_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivationTimesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // Each lookup writes its id before searching. When a search returns null, the break leaves
        // id naming that view for the error message below.
        missingId: {
            // The first missing id in this order is the one reported. For example, with iv_close
            // present and both tv_moon and tv_unlock absent, the message names tv_moon, the fifth
            // lookup, and tv_unlock is never checked.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_Assist;
            // Each result is cast to the declared type at assignment. A view with this id that is
            // not a TextView throws a ClassCastException instead of the missing-id error.
            TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
            if (tvAssist == null) {
                break missingId;
            }

            id = R.id.tv_join_vip;
            TextView tvJoinVip = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinVip == null) {
                break missingId;
            }

            id = R.id.tv_moon;
            TextView tvMoon = ViewBindings.findChildViewById(rootView, id);
            if (tvMoon == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            // The root cast runs last. A root that is not a LinearLayout throws a
            // ClassCastException only after all eight children were found.
            return new DialogActivationTimesBinding((LinearLayout) rootView, ivClose, ivIcon,
                    tvAssist, tvJoinVip, tvMoon, tvRecharge, tvTips, tvUnlock);
        }
        // Converts the int id back to its resource name, so the message points at the view absent
        // from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
