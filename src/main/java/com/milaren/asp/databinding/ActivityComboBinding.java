/*
 * Finds a Button, two ImageViews and a TextView in the combo layout under a RelativeLayout root.
 * bind looks them up by id in a fixed order and throws on the first one missing; both inflate
 * methods inflate the layout and then pass it to bind.
 */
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
import com.milaren.asp.R;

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
     * id tracks the lookup in progress. If iv_find_similar_one_step is absent, id is left at that
     * value, and the exception message carries its resource name.
     */
    public static ActivityComboBinding bind(View view) {
        int id = R.id.btn_experience;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_experience);
        if (button != null) {
            id = R.id.iv_find_similar;
            ImageView ivFindSimilar = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_find_similar);
            if (ivFindSimilar != null) {
                id = R.id.iv_find_similar_one_step;
                ImageView ivFindSimilarOneStep = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_find_similar_one_step);
                if (ivFindSimilarOneStep != null) {
                    id = R.id.tv_uploadpic;
                    TextView tvUploadpic = (TextView) ViewBindings.findChildViewById(view, R.id.tv_uploadpic);
                    if (tvUploadpic != null) {
                        // The root cast happens only once all four children are found, so the view
                        // must be a RelativeLayout.
                        return new ActivityComboBinding((RelativeLayout) view, button, ivFindSimilar, ivFindSimilarOneStep, tvUploadpic);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityComboBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityComboBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // The group is passed for layout params only; addView runs separately, so group must not
        // be null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_combo, group, false);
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
