/*
 * Finds the four TextViews of the close-account layout under a LinearLayout root and keeps them in
 * final fields. bind looks up each child by id in a fixed order and throws on the first one it
 * cannot find; both inflate methods inflate the layout and then hand it to bind.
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

public final class ActivityCloseAccountBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvCloseAccountAgreement;
    public final TextView tvCloseAccountDone;
    public final TextView tvCloseAccountMemberHint;
    public final TextView tvCloseAccountTitle;

    private ActivityCloseAccountBinding(LinearLayout rootView, TextView tvCloseAccountAgreement, TextView tvCloseAccountDone, TextView tvCloseAccountMemberHint, TextView tvCloseAccountTitle) {
        this.rootView = rootView;
        this.tvCloseAccountAgreement = tvCloseAccountAgreement;
        this.tvCloseAccountDone = tvCloseAccountDone;
        this.tvCloseAccountMemberHint = tvCloseAccountMemberHint;
        this.tvCloseAccountTitle = tvCloseAccountTitle;
    }

    /**
     * id always holds the view currently being looked up. For example, if tv_close_account_done is
     * absent, the nested checks end with id set to it, and the exception names that resource.
     */
    public static ActivityCloseAccountBinding bind(View view) {
        int id = R.id.tv_close_account_agreement;
        TextView tvCloseAccountAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close_account_agreement);
        if (tvCloseAccountAgreement != null) {
            id = R.id.tv_close_account_done;
            TextView tvCloseAccountDone = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close_account_done);
            if (tvCloseAccountDone != null) {
                id = R.id.tv_close_account_member_hint;
                TextView tvCloseAccountMemberHint = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close_account_member_hint);
                if (tvCloseAccountMemberHint != null) {
                    id = R.id.tv_close_account_title;
                    TextView tvCloseAccountTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close_account_title);
                    if (tvCloseAccountTitle != null) {
                        // The root is cast only after all four children are found, so the view
                        // passed in must be a LinearLayout.
                        return new ActivityCloseAccountBinding((LinearLayout) view, tvCloseAccountAgreement, tvCloseAccountDone, tvCloseAccountMemberHint, tvCloseAccountTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityCloseAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCloseAccountBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params. The view is then
        // added by hand, so group must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_close_account, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
