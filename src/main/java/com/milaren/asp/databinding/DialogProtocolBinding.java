/*
 * Inflates dialog_protocol and binds two text views under a LinearLayout root, which is also
 * exposed as loginRule. bind needs only privacy_policy and user_rules; a missing one raises a
 * NullPointerException with its resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogProtocolBinding implements ViewBinding {
    /**
     * Same object as the root; bind passes the cast root for both arguments.
     */
    public final LinearLayout loginRule;
    public final TextView privacyPolicy;
    private final LinearLayout rootView;
    public final TextView userRules;

    private DialogProtocolBinding(LinearLayout rootView, LinearLayout loginRule, TextView privacyPolicy, TextView userRules) {
        this.rootView = rootView;
        this.loginRule = loginRule;
        this.privacyPolicy = privacyPolicy;
        this.userRules = userRules;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogProtocolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogProtocolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; addView attaches the view
        // afterwards when requested.
        View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProtocolBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int i = R.id.privacy_policy;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacy_policy);
        if (textView != null) {
            i = R.id.user_rules;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_rules);
            if (textView2 != null) {
                return new DialogProtocolBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
