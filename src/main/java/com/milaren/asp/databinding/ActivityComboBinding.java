package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the combo layout, whose root must be a RelativeLayout. All four children are
 * required.
 */
public final class ActivityComboBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnExperience;
    public final ImageView ivFindSimilar;
    public final ImageView ivFindSimilarOneStep;
    public final TextView tvUploadpic;

    private ActivityComboBinding(RelativeLayout rootView, Button btnExperience, ImageView ivFindSimilar, ImageView ivFindSimilarOneStep, TextView tvUploadpic) {
        this.rootView = rootView;
        this.btnExperience = btnExperience;
        this.ivFindSimilar = ivFindSimilar;
        this.ivFindSimilarOneStep = ivFindSimilarOneStep;
        this.tvUploadpic = tvUploadpic;
    }

    /**
     * Lookups run in a fixed order and the first missing view is the one reported. id is updated
     * before each lookup so the message is accurate.
     */
    public static ActivityComboBinding bind(View view) {
        int id = 2131230863;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131230863);
        if (button != null) {
            id = 2131231353;
            ImageView ivFindSimilar = (ImageView) ViewBindings.findChildViewById(view, 2131231353);
            if (ivFindSimilar != null) {
                id = 2131231354;
                ImageView ivFindSimilarOneStep = (ImageView) ViewBindings.findChildViewById(view, 2131231354);
                if (ivFindSimilarOneStep != null) {
                    id = 2131232686;
                    TextView tvUploadpic = (TextView) ViewBindings.findChildViewById(view, 2131232686);
                    if (tvUploadpic != null) {
                        return new ActivityComboBinding((RelativeLayout) view, button, ivFindSimilar, ivFindSimilarOneStep, tvUploadpic);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityComboBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null group, because the view is added after inflation rather
     * than by the inflater.
     */
    public static ActivityComboBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(2131427383, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
