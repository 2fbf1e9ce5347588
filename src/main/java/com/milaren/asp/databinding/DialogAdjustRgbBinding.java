/*
 * Wraps the dialog_adjust_rgb layout: five FrameLayouts, one nested LinearLayout, three
 * SeekBarViews and three TextViews, plus the LinearLayout root. The root is also exposed as
 * llAdjustRgb. inflate creates the tree and calls bind. bind resolves the twelve children by id in
 * a fixed order, casting the root partway through, and returns a binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogAdjustRgbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAdjustRgbBlue;

    @NonNull
    public final FrameLayout flAdjustRgbCancel;

    @NonNull
    public final FrameLayout flAdjustRgbGreen;

    @NonNull
    public final FrameLayout flAdjustRgbRed;

    @NonNull
    public final FrameLayout flAdjustRgbSave;

    /**
     * Not a separate child: bind fills it with the root itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout llAdjustRgb;

    @NonNull
    public final LinearLayout llColoristaAdjustRgb;

    @NonNull
    public final SeekBarView sbvAdjustBlue;

    @NonNull
    public final SeekBarView sbvAdjustGreen;

    @NonNull
    public final SeekBarView sbvAdjustRed;

    @NonNull
    public final TextView tvAdjustRgbBlue;

    @NonNull
    public final TextView tvAdjustRgbGreen;

    @NonNull
    public final TextView tvAdjustRgbRed;

    /**
     * The first and seventh arguments receive the same LinearLayout from bind.
     */
    private DialogAdjustRgbBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flAdjustRgbBlue, @NonNull FrameLayout flAdjustRgbCancel,
            @NonNull FrameLayout flAdjustRgbGreen, @NonNull FrameLayout flAdjustRgbRed,
            @NonNull FrameLayout flAdjustRgbSave, @NonNull LinearLayout llAdjustRgb,
            @NonNull LinearLayout llColoristaAdjustRgb, @NonNull SeekBarView sbvAdjustBlue,
            @NonNull SeekBarView sbvAdjustGreen, @NonNull SeekBarView sbvAdjustRed,
            @NonNull TextView tvAdjustRgbBlue, @NonNull TextView tvAdjustRgbGreen,
            @NonNull TextView tvAdjustRgbRed) {
        this.rootView = rootView;
        this.flAdjustRgbBlue = flAdjustRgbBlue;
        this.flAdjustRgbCancel = flAdjustRgbCancel;
        this.flAdjustRgbGreen = flAdjustRgbGreen;
        this.flAdjustRgbRed = flAdjustRgbRed;
        this.flAdjustRgbSave = flAdjustRgbSave;
        this.llAdjustRgb = llAdjustRgb;
        this.llColoristaAdjustRgb = llColoristaAdjustRgb;
        this.sbvAdjustBlue = sbvAdjustBlue;
        this.sbvAdjustGreen = sbvAdjustGreen;
        this.sbvAdjustRed = sbvAdjustRed;
        this.tvAdjustRgbBlue = tvAdjustRgbBlue;
        this.tvAdjustRgbGreen = tvAdjustRgbGreen;
        this.tvAdjustRgbRed = tvAdjustRgbRed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdjustRgbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdjustRgbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. addView adds the root
        // only when attachToParent is true, and then a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_adjust_rgb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdjustRgbBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // A failed lookup breaks out to the error path after this block, with id still set to the
        // view that was searched for.
        missingId: {
            // The five FrameLayout lookups come first. If fl_adjust_rgb_cancel is absent, the
            // exception names it even when later views such as sbv_adjust_red are also absent.
            id = R.id.fl_adjust_rgb_blue;
            FrameLayout flAdjustRgbBlue = ViewBindings.findChildViewById(rootView, id);
            if (flAdjustRgbBlue == null) {
                break missingId;
            }

            id = R.id.fl_adjust_rgb_cancel;
            FrameLayout flAdjustRgbCancel = ViewBindings.findChildViewById(rootView, id);
            if (flAdjustRgbCancel == null) {
                break missingId;
            }

            id = R.id.fl_adjust_rgb_green;
            FrameLayout flAdjustRgbGreen = ViewBindings.findChildViewById(rootView, id);
            if (flAdjustRgbGreen == null) {
                break missingId;
            }

            id = R.id.fl_adjust_rgb_red;
            FrameLayout flAdjustRgbRed = ViewBindings.findChildViewById(rootView, id);
            if (flAdjustRgbRed == null) {
                break missingId;
            }

            id = R.id.fl_adjust_rgb_save;
            FrameLayout flAdjustRgbSave = ViewBindings.findChildViewById(rootView, id);
            if (flAdjustRgbSave == null) {
                break missingId;
            }

            // The root cast sits between the fifth and sixth lookups. A root that is not a
            // LinearLayout throws a ClassCastException here, but only if the five FrameLayouts
            // were all found. A missing FrameLayout would be reported first as a
            // NullPointerException.
            LinearLayout llAdjustRgb = (LinearLayout) rootView;

            id = R.id.ll_colorista_adjust_rgb;
            LinearLayout llColoristaAdjustRgb = ViewBindings.findChildViewById(rootView, id);
            if (llColoristaAdjustRgb == null) {
                break missingId;
            }

            id = R.id.sbv_adjust_blue;
            // SeekBarView is a custom type. The generic lookup is cast to it at this assignment,
            // so a view with this id of another type throws a ClassCastException rather than the
            // missing-id error.
            SeekBarView sbvAdjustBlue = ViewBindings.findChildViewById(rootView, id);
            if (sbvAdjustBlue == null) {
                break missingId;
            }

            id = R.id.sbv_adjust_green;
            SeekBarView sbvAdjustGreen = ViewBindings.findChildViewById(rootView, id);
            if (sbvAdjustGreen == null) {
                break missingId;
            }

            id = R.id.sbv_adjust_red;
            SeekBarView sbvAdjustRed = ViewBindings.findChildViewById(rootView, id);
            if (sbvAdjustRed == null) {
                break missingId;
            }

            id = R.id.tv_adjust_rgb_blue;
            TextView tvAdjustRgbBlue = ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustRgbBlue == null) {
                break missingId;
            }

            id = R.id.tv_adjust_rgb_green;
            TextView tvAdjustRgbGreen = ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustRgbGreen == null) {
                break missingId;
            }

            id = R.id.tv_adjust_rgb_red;
            TextView tvAdjustRgbRed = ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustRgbRed == null) {
                break missingId;
            }

            // The already-cast root is reused for both the private root and llAdjustRgb.
            return new DialogAdjustRgbBinding(llAdjustRgb, flAdjustRgbBlue, flAdjustRgbCancel,
                    flAdjustRgbGreen, flAdjustRgbRed, flAdjustRgbSave, llAdjustRgb,
                    llColoristaAdjustRgb, sbvAdjustBlue, sbvAdjustGreen, sbvAdjustRed,
                    tvAdjustRgbBlue, tvAdjustRgbGreen, tvAdjustRgbRed);
        }
        // Resolves the int id to its resource name in the package:type/entry form, so the message
        // names the missing view, for example the tv_adjust_rgb_green entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
