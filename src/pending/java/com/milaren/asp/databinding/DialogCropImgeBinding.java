package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.view.crop.MyCropImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the crop dialog: the crop view, close and save labels, menu and panel layouts, two lists,
 * the ratio buttons and rotate buttons. All 25 children are required, so no field is ever null.
 */
public final class DialogCropImgeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as MyCropImageView; the layout must use that class for this ID or the cast in bind
     * fails.
     */
    public final MyCropImageView cropImageView;
    /**
     * Declared as TextView despite the iv prefix; the cast in bind matches the declared type, not
     * the name.
     */
    public final TextView ivClose;
    public final TextView ivSava;
    public final LinearLayout llCrop;
    public final LinearLayout llMenu;
    public final LinearLayout llRote;
    public final LinearLayout llSize;
    public final RecyclerView rcList;
    public final RecyclerView rcListSize;
    public final TextView tvAdjustCrop11;
    public final TextView tvAdjustCrop169;
    public final TextView tvAdjustCrop23;
    public final TextView tvAdjustCrop32;
    public final TextView tvAdjustCrop43;
    public final TextView tvAdjustCrop916;
    public final TextView tvAdjustCropCustomize;
    public final TextView tvAdjustCropFree;
    public final TextView tvAdjustCropOriginal;
    public final TextView tvProportion;
    public final TextView tvRotate;
    public final TextView tvRotateLeft;
    public final TextView tvRotateLevel;
    public final TextView tvRotateRight;
    public final TextView tvRotateVertical;
    public final TextView tvSize;

    private DialogCropImgeBinding(LinearLayout rootView, MyCropImageView cropImageView, TextView ivClose, TextView ivSava, LinearLayout llCrop, LinearLayout llMenu, LinearLayout llRote, LinearLayout llSize, RecyclerView rcList, RecyclerView rcListSize, TextView tvAdjustCrop11, TextView tvAdjustCrop169, TextView tvAdjustCrop23, TextView tvAdjustCrop32, TextView tvAdjustCrop43, TextView tvAdjustCrop916, TextView tvAdjustCropCustomize, TextView tvAdjustCropFree, TextView tvAdjustCropOriginal, TextView tvProportion, TextView tvRotate, TextView tvRotateLeft, TextView tvRotateLevel, TextView tvRotateRight, TextView tvRotateVertical, TextView tvSize) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.ivClose = ivClose;
        this.ivSava = ivSava;
        this.llCrop = llCrop;
        this.llMenu = llMenu;
        this.llRote = llRote;
        this.llSize = llSize;
        this.rcList = rcList;
        this.rcListSize = rcListSize;
        this.tvAdjustCrop11 = tvAdjustCrop11;
        this.tvAdjustCrop169 = tvAdjustCrop169;
        this.tvAdjustCrop23 = tvAdjustCrop23;
        this.tvAdjustCrop32 = tvAdjustCrop32;
        this.tvAdjustCrop43 = tvAdjustCrop43;
        this.tvAdjustCrop916 = tvAdjustCrop916;
        this.tvAdjustCropCustomize = tvAdjustCropCustomize;
        this.tvAdjustCropFree = tvAdjustCropFree;
        this.tvAdjustCropOriginal = tvAdjustCropOriginal;
        this.tvProportion = tvProportion;
        this.tvRotate = tvRotate;
        this.tvRotateLeft = tvRotateLeft;
        this.tvRotateLevel = tvRotateLevel;
        this.tvRotateRight = tvRotateRight;
        this.tvRotateVertical = tvRotateVertical;
        this.tvSize = tvSize;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Walks all 25 lookups in field order; the first null stops the walk, so one missing view
     * hides any later ones that are also missing.
     */
    public static DialogCropImgeBinding bind(View rootView) {
        // Reassigned before each of the 25 lookups; on failure it holds the ID of the view that
        // returned null.
        int id = 2131230992;
        MyCropImageView cropImageView = (MyCropImageView) ViewBindings.findChildViewById(rootView, 2131230992);
        if (cropImageView != null) {
            id = 2131231326;
            TextView ivClose = (TextView) ViewBindings.findChildViewById(rootView, 2131231326);
            if (ivClose != null) {
                id = 2131231446;
                TextView ivSava = (TextView) ViewBindings.findChildViewById(rootView, 2131231446);
                if (ivSava != null) {
                    id = 2131231594;
                    LinearLayout llCrop = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231594);
                    if (llCrop != null) {
                        id = 2131231651;
                        LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231651);
                        if (llMenu != null) {
                            id = 2131231700;
                            LinearLayout llRote = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231700);
                            if (llRote != null) {
                                id = 2131231710;
                                LinearLayout llSize = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131231710);
                                if (llSize != null) {
                                    id = 2131231948;
                                    RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131231948);
                                    if (rcList != null) {
                                        id = 2131231956;
                                        RecyclerView rcListSize = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131231956);
                                        if (rcListSize != null) {
                                            // The ratio-button IDs are not looked up in numeric
                                            // order; the lookup order follows the fields, and that
                                            // order decides which missing view is reported.
                                            id = 2131232273;
                                            TextView tvAdjustCrop11 = (TextView) ViewBindings.findChildViewById(rootView, 2131232273);
                                            if (tvAdjustCrop11 != null) {
                                                id = 2131232272;
                                                TextView tvAdjustCrop169 = (TextView) ViewBindings.findChildViewById(rootView, 2131232272);
                                                if (tvAdjustCrop169 != null) {
                                                    id = 2131232274;
                                                    TextView tvAdjustCrop23 = (TextView) ViewBindings.findChildViewById(rootView, 2131232274);
                                                    if (tvAdjustCrop23 != null) {
                                                        id = 2131232275;
                                                        TextView tvAdjustCrop32 = (TextView) ViewBindings.findChildViewById(rootView, 2131232275);
                                                        if (tvAdjustCrop32 != null) {
                                                            id = 2131232276;
                                                            TextView tvAdjustCrop43 = (TextView) ViewBindings.findChildViewById(rootView, 2131232276);
                                                            if (tvAdjustCrop43 != null) {
                                                                id = 2131232277;
                                                                TextView tvAdjustCrop916 = (TextView) ViewBindings.findChildViewById(rootView, 2131232277);
                                                                if (tvAdjustCrop916 != null) {
                                                                    id = 2131232278;
                                                                    TextView tvAdjustCropCustomize = (TextView) ViewBindings.findChildViewById(rootView, 2131232278);
                                                                    if (tvAdjustCropCustomize != null) {
                                                                        id = 2131232279;
                                                                        TextView tvAdjustCropFree = (TextView) ViewBindings.findChildViewById(rootView, 2131232279);
                                                                        if (tvAdjustCropFree != null) {
                                                                            id = 2131232280;
                                                                            TextView tvAdjustCropOriginal = (TextView) ViewBindings.findChildViewById(rootView, 2131232280);
                                                                            if (tvAdjustCropOriginal != null) {
                                                                                // Proportion is checked after all ratio buttons
                                                                                // although its ID is lower; reordering the lookups
                                                                                // changes which failure is reported first.
                                                                                id = 2131232252;
                                                                                TextView tvProportion = (TextView) ViewBindings.findChildViewById(rootView, 2131232252);
                                                                                if (tvProportion != null) {
                                                                                    id = 2131232596;
                                                                                    TextView tvRotate = (TextView) ViewBindings.findChildViewById(rootView, 2131232596);
                                                                                    if (tvRotate != null) {
                                                                                        id = 2131232597;
                                                                                        TextView tvRotateLeft = (TextView) ViewBindings.findChildViewById(rootView, 2131232597);
                                                                                        if (tvRotateLeft != null) {
                                                                                            id = 2131232598;
                                                                                            TextView tvRotateLevel = (TextView) ViewBindings.findChildViewById(rootView, 2131232598);
                                                                                            if (tvRotateLevel != null) {
                                                                                                id = 2131232599;
                                                                                                TextView tvRotateRight = (TextView) ViewBindings.findChildViewById(rootView, 2131232599);
                                                                                                if (tvRotateRight != null) {
                                                                                                    id = 2131232600;
                                                                                                    TextView tvRotateVertical = (TextView) ViewBindings.findChildViewById(rootView, 2131232600);
                                                                                                    if (tvRotateVertical != null) {
                                                                                                        id = 2131232629;
                                                                                                        TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, 2131232629);
                                                                                                        if (tvSize != null) {
                                                                                                            // Passes the views in constructor order; since many
                                                                                                            // share the TextView type, swapping two arguments
                                                                                                            // compiles but binds the wrong views.
                                                                                                            return new DialogCropImgeBinding((LinearLayout) rootView, cropImageView, ivClose, ivSava, llCrop, llMenu, llRote, llSize, rcList, rcListSize, tvAdjustCrop11, tvAdjustCrop169, tvAdjustCrop23, tvAdjustCrop32, tvAdjustCrop43, tvAdjustCrop916, tvAdjustCropCustomize, tvAdjustCropFree, tvAdjustCropOriginal, tvProportion, tvRotate, tvRotateLeft, tvRotateLevel, tvRotateRight, tvRotateVertical, tvSize);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is named; after fixing it, a later missing view can still fail
        // on the next bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCropImgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only; the root is added separately so bind gets the layout
     * root itself.
     */
    public static DialogCropImgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427520, parent, false);
        // A null parent with attachToParent true fails here, after inflation but before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
