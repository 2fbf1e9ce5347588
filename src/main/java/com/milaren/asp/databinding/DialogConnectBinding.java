/*
 * Binds the dialog_connect layout, a LinearLayout root with four TextViews: tv_content, tv_go_pay,
 * tv_return and tv_tip. inflate produces the view tree and bind verifies and collects the four
 * children, throwing if any is absent, so the holder is never partly filled.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.milaren.asp.R;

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
     * The chain checks tv_content, tv_go_pay, tv_return and tv_tip in that order; id always names
     * the lookup in progress, so the error reports only the first gap even when several views are
     * missing. The root cast throws ClassCastException if the layout's root is not a LinearLayout.
     */
    public static DialogConnectBinding bind(View rootView) {
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent != null) {
            id = R.id.tv_go_pay;
            TextView tvGoPay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_go_pay);
            if (tvGoPay != null) {
                id = R.id.tv_return;
                TextView tvReturn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_return);
                if (tvReturn != null) {
                    id = R.id.tv_tip;
                    TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                    if (tvTip != null) {
                        return new DialogConnectBinding((LinearLayout) rootView, tvContent, tvGoPay, tvReturn, tvTip);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogConnectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root itself, which bind needs; the
        // optional addView then places it last in parent.
        View root = inflater.inflate(R.layout.dialog_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
