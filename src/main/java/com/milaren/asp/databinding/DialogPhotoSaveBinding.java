/*
 * Inflates dialog_photo_save and binds an image view, a text view and three BLButton views under a
 * LinearLayout root. inflate always delegates to bind, which checks the five children in a fixed
 * order and either returns a fully populated holder or throws for the first id not found, so a
 * returned instance never has a null field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.core.background.view.BLButton;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPhotoSaveBinding implements ViewBinding {
    public final ImageView ivClose;
    private final LinearLayout rootView;
    public final BLButton tvBeautifyContinue;
    public final TextView tvDetailView;
    public final BLButton tvReturn;
    public final BLButton tvSuccess;

    private DialogPhotoSaveBinding(LinearLayout rootView, ImageView ivClose, BLButton tvBeautifyContinue, TextView tvDetailView, BLButton tvReturn, BLButton tvSuccess) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBeautifyContinue = tvBeautifyContinue;
        this.tvDetailView = tvDetailView;
        this.tvReturn = tvReturn;
        this.tvSuccess = tvSuccess;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogPhotoSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPhotoSaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; attaching is done
        // by hand only when asked.
        View root = inflater.inflate(R.layout.dialog_photo_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPhotoSaveBinding bind(View rootView) {
        // Lookup order is iv_close, tv_beautify_continue, tv_detail_view, tv_return, tv_success; i
        // is reassigned before each so the exception reports where the chain stopped.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (imageView != null) {
            i = R.id.tv_beautify_continue;
            // findChildViewById returns a plain View; a view of another type under this id fails
            // this cast with ClassCastException rather than the missing-view exception.
            BLButton bLButton = (BLButton) ViewBindings.findChildViewById(rootView, R.id.tv_beautify_continue);
            if (bLButton != null) {
                i = R.id.tv_detail_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail_view);
                if (textView != null) {
                    i = R.id.tv_return;
                    BLButton bLButton2 = (BLButton) ViewBindings.findChildViewById(rootView, R.id.tv_return);
                    if (bLButton2 != null) {
                        i = R.id.tv_success;
                        BLButton bLButton3 = (BLButton) ViewBindings.findChildViewById(rootView, R.id.tv_success);
                        if (bLButton3 != null) {
                            return new DialogPhotoSaveBinding((LinearLayout) rootView, imageView, bLButton, textView, bLButton2, bLButton3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
