/*
 * Inflates dialog_material_library and binds its four BLLinearLayout children llDay, llDef, llMoon
 * and llYear under a BLLinearLayout root. inflate always routes through bind, which checks the
 * children in the order day, def, moon, year and stops at the first null, so only that one id
 * appears in the error.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMaterialLibraryBinding implements ViewBinding {
    public final BLLinearLayout llDay;
    public final BLLinearLayout llDef;
    public final BLLinearLayout llMoon;
    public final BLLinearLayout llYear;
    /**
     * Kept private; callers reach the root through getRoot, which returns it typed as
     * BLLinearLayout rather than plain View.
     */
    private final BLLinearLayout rootView;

    private DialogMaterialLibraryBinding(BLLinearLayout rootView, BLLinearLayout llDay, BLLinearLayout llDef, BLLinearLayout llMoon, BLLinearLayout llYear) {
        this.rootView = rootView;
        this.llDay = llDay;
        this.llDef = llDef;
        this.llMoon = llMoon;
        this.llYear = llYear;
    }

    @Override
    public BLLinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogMaterialLibraryBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view is created without parent layout params and
        // left detached.
        return inflate(inflater, null, false);
    }

    public static DialogMaterialLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_material_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMaterialLibraryBinding bind(View rootView) {
        int i = R.id.ll_day;
        BLLinearLayout bLLinearLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_day);
        if (bLLinearLayout != null) {
            i = R.id.ll_def;
            BLLinearLayout bLLinearLayout2 = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_def);
            if (bLLinearLayout2 != null) {
                i = R.id.ll_moon;
                BLLinearLayout bLLinearLayout3 = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_moon);
                if (bLLinearLayout3 != null) {
                    i = R.id.ll_year;
                    BLLinearLayout bLLinearLayout4 = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_year);
                    if (bLLinearLayout4 != null) {
                        // The root is cast rather than searched for, since findChildViewById only
                        // looks below the given view; a root of another type throws
                        // ClassCastException here.
                        return new DialogMaterialLibraryBinding((BLLinearLayout) rootView, bLLinearLayout, bLLinearLayout2, bLLinearLayout3, bLLinearLayout4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
