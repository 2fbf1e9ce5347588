/*
 * Inflates dialog_scene_graph and binds nine children under a LinearLayout root: a BodyView, a
 * ConstraintLayout, a FrameLayout, a ZoomImageView im1, a ZoomImageBgView imBg, two image views
 * and two text views. Either inflate overload hands the new root to bind, which looks up the
 * children one at a time in declared order and constructs the holder only when all nine were
 * found. On the first null it throws a NullPointerException whose message is that id's resource
 * name, so a layout change that drops or renames any child fails at bind time rather than later.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.ui.photo.view.BodyView;
import com.milaren.asp.view.ZoomImageBgView;
import com.milaren.asp.view.ZoomImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSceneGraphBinding implements ViewBinding {
    public final BodyView bodyView;
    public final ConstraintLayout clMenu;
    public final FrameLayout flLayout;
    public final ZoomImageView im1;
    public final ZoomImageBgView imBg;
    public final ImageView ivStepBack;
    public final ImageView ivStepForward;
    private final LinearLayout rootView;
    public final TextView tvAdjustCancel;
    public final TextView tvAdjustSave;

    /**
     * Parameters arrive in the order bind looks them up, after the root; swapping two arguments of
     * the same type, such as the two image views or the two text views, would compile but bind the
     * wrong views.
     */
    private DialogSceneGraphBinding(LinearLayout rootView, BodyView bodyView, ConstraintLayout clMenu, FrameLayout flLayout, ZoomImageView im1, ZoomImageBgView imBg, ImageView ivStepBack, ImageView ivStepForward, TextView tvAdjustCancel, TextView tvAdjustSave) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.clMenu = clMenu;
        this.flLayout = flLayout;
        this.im1 = im1;
        this.imBg = imBg;
        this.ivStepBack = ivStepBack;
        this.ivStepForward = ivStepForward;
        this.tvAdjustCancel = tvAdjustCancel;
        this.tvAdjustSave = tvAdjustSave;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSceneGraphBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSceneGraphBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the returned view is the layout root; with
        // attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_scene_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSceneGraphBinding bind(View rootView) {
        // Checks begin with bodyView and end with tv_adjust_save; i is set before each lookup, so
        // it names the view being searched when the chain stopped.
        int i = R.id.bodyView;
        BodyView bodyView = (BodyView) ViewBindings.findChildViewById(rootView, R.id.bodyView);
        if (bodyView != null) {
            i = R.id.cl_menu;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_menu);
            if (constraintLayout != null) {
                i = R.id.fl_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_layout);
                if (frameLayout != null) {
                    i = R.id.im1;
                    // findChildViewById searches the descendants of the root, not the root itself,
                    // so nested views like im1 are found wherever they sit below it.
                    ZoomImageView zoomImageView = (ZoomImageView) ViewBindings.findChildViewById(rootView, R.id.im1);
                    if (zoomImageView != null) {
                        i = R.id.im_bg;
                        ZoomImageBgView zoomImageBgView = (ZoomImageBgView) ViewBindings.findChildViewById(rootView, R.id.im_bg);
                        if (zoomImageBgView != null) {
                            i = R.id.iv_step_back;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_step_back);
                            if (imageView != null) {
                                i = R.id.iv_step_forward;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_step_forward);
                                if (imageView2 != null) {
                                    i = R.id.tv_adjust_cancel;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_cancel);
                                    if (textView != null) {
                                        i = R.id.tv_adjust_save;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_save);
                                        if (textView2 != null) {
                                            return new DialogSceneGraphBinding((LinearLayout) rootView, bodyView, constraintLayout, frameLayout, zoomImageView, zoomImageBgView, imageView, imageView2, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if bodyView through im1 are present but im_bg is missing, i holds
        // R.id.im_bg and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
