/*
 * Gives typed access to the three required views of the activity_recruit layout, whose root is a
 * ScrollView. inflate creates the tree and hands it to bind, which looks each view up by id and
 * throws on the first one that is missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRecruitBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvShare;

    /**
     * Private: only bind constructs it, after all three lookups succeed.
     */
    private ActivityRecruitBinding(@NonNull ScrollView rootView, @NonNull ImageView ivQrcode,
            @NonNull LinearLayout llContent, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivQrcode = ivQrcode;
        this.llContent = llContent;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecruitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecruitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens below when requested,
        // and a null parent then fails with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_recruit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecruitBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order; the block ends in a return, so code after it runs only after
        // a break, with id naming the missing view.
        missingId: {
            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ScrollView.
            return new ActivityRecruitBinding((ScrollView) rootView, ivQrcode, llContent, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
