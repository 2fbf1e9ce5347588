/*
 * Exposes the 25 required child views of the dialog_crop_imge layout, a LinearLayout root, as
 * public final fields: a MyCropImageView, TextViews, LinearLayouts and two RecyclerViews. inflate
 * creates the view tree and calls bind, which walks one nested chain of lookups, each guarded by a
 * null check, and constructs the holder only when every view was found. The private constructor
 * just stores what bind passes in, so the holder is fixed for its lifetime and exists only after a
 * full set of views has been resolved.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.view.crop.MyCropImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCropImgeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as the project's MyCropImageView, so the layout must declare that class at
     * R.id.cropImageView, whose ID, unlike the others, has no underscores.
     */
    public final MyCropImageView cropImageView;
    /**
     * Although their names begin with iv, ivClose and ivSava are TextViews; the cast in bind
     * accepts only a TextView at iv_close and iv_sava.
     */
    public final TextView ivClose;
    public final TextView ivSava;
    /**
     * llCrop, llMenu, llRote and llSize are children found by ID, separate from rootView, which is
     * also a LinearLayout.
     */
    public final LinearLayout llCrop;
    public final LinearLayout llMenu;
    public final LinearLayout llRote;
    public final LinearLayout llSize;
    /**
     * rcList and rcListSize are two separate RecyclerViews bound to rc_list and rc_list_size; this
     * class sets no adapter or layout manager on either.
     */
    public final RecyclerView rcList;
    public final RecyclerView rcListSize;
    /**
     * Field names drop the underscores of their IDs, so tv_adjust_crop_16_9 becomes
     * tvAdjustCrop169 and tv_adjust_crop_1_1 becomes tvAdjustCrop11; digits are simply joined,
     * which is why tvAdjustCrop169 and tvAdjustCrop916 differ only in order.
     */
    public final TextView tvAdjustCrop11;
    public final TextView tvAdjustCrop169;
    public final TextView tvAdjustCrop23;
    public final TextView tvAdjustCrop32;
    public final TextView tvAdjustCrop43;
    public final TextView tvAdjustCrop916;
    public final TextView tvAdjustCropCustomize;
    public final TextView tvAdjustCropFree;
    public final TextView tvAdjustCropOriginal;
    /**
     * Comes from the mixed-case ID tv_Proportion; resource IDs are case-sensitive, so the layout
     * must use that exact spelling.
     */
    public final TextView tvProportion;
    /**
     * The five rotate fields are filled by consecutive lookups of tv_rotate, tv_rotate_left,
     * tv_rotate_level, tv_rotate_right and tv_rotate_vertical.
     */
    public final TextView tvRotate;
    public final TextView tvRotateLeft;
    public final TextView tvRotateLevel;
    public final TextView tvRotateRight;
    public final TextView tvRotateVertical;
    public final TextView tvSize;

    /**
     * Takes the root plus 25 views in the same order bind resolves them; many parameters share the
     * TextView type, so swapping two arguments would compile and bind the wrong widget to a field
     * without any error.
     */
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
     * Resolves 25 children, one per nesting level, before it can build the holder. id is
     * reassigned just before each findChildViewById call, and a null result drops straight out of
     * every enclosing if to the throw at the end, so the message names the view whose lookup
     * failed and nothing after it is searched.
     */
    public static DialogCropImgeBinding bind(View rootView) {
        // Checked first; a view of another class carrying this ID causes a ClassCastException
        // rather than the missing-view error.
        int id = R.id.cropImageView;
        MyCropImageView cropImageView = (MyCropImageView) ViewBindings.findChildViewById(rootView, R.id.cropImageView);
        if (cropImageView != null) {
            id = R.id.iv_close;
            TextView ivClose = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.iv_sava;
                TextView ivSava = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_sava);
                if (ivSava != null) {
                    id = R.id.ll_crop;
                    LinearLayout llCrop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_crop);
                    if (llCrop != null) {
                        id = R.id.ll_menu;
                        LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_menu);
                        if (llMenu != null) {
                            id = R.id.ll_rote;
                            LinearLayout llRote = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_rote);
                            if (llRote != null) {
                                id = R.id.ll_size;
                                LinearLayout llSize = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_size);
                                if (llSize != null) {
                                    // rc_list and rc_list_size are the eighth and ninth lookups;
                                    // reaching them means cropImageView, both iv TextViews and all
                                    // four LinearLayouts were found.
                                    id = R.id.rc_list;
                                    RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
                                    if (rcList != null) {
                                        id = R.id.rc_list_size;
                                        RecyclerView rcListSize = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list_size);
                                        if (rcListSize != null) {
                                            // The nine tv_adjust_crop lookups run in the order
                                            // 1_1, 16_9, 2_3, 3_2, 4_3, 9_16, customize, free,
                                            // original, so a gap at 9_16 is reported ahead of any
                                            // later gap among these.
                                            id = R.id.tv_adjust_crop_1_1;
                                            TextView tvAdjustCrop11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_1_1);
                                            if (tvAdjustCrop11 != null) {
                                                id = R.id.tv_adjust_crop_16_9;
                                                TextView tvAdjustCrop169 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_16_9);
                                                if (tvAdjustCrop169 != null) {
                                                    id = R.id.tv_adjust_crop_2_3;
                                                    TextView tvAdjustCrop23 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_2_3);
                                                    if (tvAdjustCrop23 != null) {
                                                        id = R.id.tv_adjust_crop_3_2;
                                                        TextView tvAdjustCrop32 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_3_2);
                                                        if (tvAdjustCrop32 != null) {
                                                            id = R.id.tv_adjust_crop_4_3;
                                                            TextView tvAdjustCrop43 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_4_3);
                                                            if (tvAdjustCrop43 != null) {
                                                                id = R.id.tv_adjust_crop_9_16;
                                                                TextView tvAdjustCrop916 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_9_16);
                                                                if (tvAdjustCrop916 != null) {
                                                                    id = R.id.tv_adjust_crop_customize;
                                                                    TextView tvAdjustCropCustomize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_customize);
                                                                    if (tvAdjustCropCustomize != null) {
                                                                        id = R.id.tv_adjust_crop_free;
                                                                        TextView tvAdjustCropFree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_free);
                                                                        if (tvAdjustCropFree != null) {
                                                                            id = R.id.tv_adjust_crop_original;
                                                                            TextView tvAdjustCropOriginal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_crop_original);
                                                                            if (tvAdjustCropOriginal != null) {
                                                                                id = R.id.tv_Proportion;
                                                                                TextView tvProportion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_Proportion);
                                                                                if (tvProportion != null) {
                                                                                    id = R.id.tv_rotate;
                                                                                    TextView tvRotate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rotate);
                                                                                    if (tvRotate != null) {
                                                                                        // For example, if every view through tv_rotate is
                                                                                        // found but tv_rotate_left is missing, id holds
                                                                                        // R.id.tv_rotate_left, the lookups of
                                                                                        // tv_rotate_level, tv_rotate_right,
                                                                                        // tv_rotate_vertical and tv_size never run, and the
                                                                                        // exception names tv_rotate_left.
                                                                                        id = R.id.tv_rotate_left;
                                                                                        TextView tvRotateLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rotate_left);
                                                                                        if (tvRotateLeft != null) {
                                                                                            id = R.id.tv_rotate_level;
                                                                                            TextView tvRotateLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rotate_level);
                                                                                            if (tvRotateLevel != null) {
                                                                                                id = R.id.tv_rotate_right;
                                                                                                TextView tvRotateRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rotate_right);
                                                                                                if (tvRotateRight != null) {
                                                                                                    id = R.id.tv_rotate_vertical;
                                                                                                    TextView tvRotateVertical = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rotate_vertical);
                                                                                                    if (tvRotateVertical != null) {
                                                                                                        id = R.id.tv_size;
                                                                                                        // tv_size is the 25th and last check; only when it
                                                                                                        // is non-null does the constructor run.
                                                                                                        TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
                                                                                                        if (tvSize != null) {
                                                                                                            // The root cast requires the layout's top view to be
                                                                                                            // a LinearLayout; a different root class raises
                                                                                                            // ClassCastException here even after all 25 children
                                                                                                            // were found.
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name, ending with the entry name such as ll_menu, for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCropImgeBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static DialogCropImgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new LinearLayout itself, which bind
        // requires as its root; passing parent still lets the inflater build matching layout
        // params.
        View root = inflater.inflate(R.layout.dialog_crop_imge, parent, false);
        // The root is attached only here, after inflation; a true flag with a null parent throws
        // at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
