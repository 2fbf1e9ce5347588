package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a dialog with four required text views under a LinearLayout root; getRoot returns that
 * same root.
 */
public final class DialogConnectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvGoPay;
    public final TextView tvReturn;
    public final TextView tvTip;

    private DialogConnectBinding(LinearLayout rootView, TextView tvContent, TextView tvGoPay, TextView tvReturn, TextView tvTip) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvGoPay = tvGoPay;
        this.tvReturn = tvReturn;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Views are checked in a fixed sequence and the first absent one ends the search; later views
     * are never looked up.
     */
    public static DialogConnectBinding bind(View rootView) {
        // Kept in step with each lookup so the failure path knows which child was absent.
        int id = 2131232342;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, 2131232342);
        if (tvContent != null) {
            id = 2131232410;
            TextView tvGoPay = (TextView) ViewBindings.findChildViewById(rootView, 2131232410);
            if (tvGoPay != null) {
                id = 2131232594;
                TextView tvReturn = (TextView) ViewBindings.findChildViewById(rootView, 2131232594);
                if (tvReturn != null) {
                    id = 2131232653;
                    TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, 2131232653);
                    if (tvTip != null) {
                        return new DialogConnectBinding((LinearLayout) rootView, tvContent, tvGoPay, tvReturn, tvTip);
                    }
                }
            }
        }
        // Only reached after a null lookup, since every successful path returns before this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false; the one-argument inflate relies on
     * that.
     */
    public static DialogConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427517, parent, false);
        // Attaching after inflation means the parent's addView runs before binding, so a failed
        // bind still leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
