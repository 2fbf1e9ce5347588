/*
 * Gives typed access to the views of the activity_scene_graph layout, whose root is a
 * LinearLayout. Callers either let inflate build the view tree from the layout resource, or pass
 * an already inflated root to bind. Both paths end in bind, which looks up nineteen child views by
 * ID one after another and calls the private constructor only after all of them are found. An
 * instance therefore exists only when every lookup succeeded, and its fields never change
 * afterwards. If any ID is absent, bind throws instead of returning a partly filled binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLLinearLayout;
import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;
import com.milaren.asp.ui.photo.view.BodyView;
import com.milaren.asp.view.ZoomImageBgView;
import com.milaren.asp.view.ZoomImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Final, and instances are built only through bind, so the only way to get one is the full lookup
 * chain.
 */
public final class ActivitySceneGraphBinding implements ViewBinding {
    /**
     * Each public field is assigned once in the constructor. bind calls the constructor only after
     * the lookup for every field returned non-null, so none of these references is null on a live
     * instance.
     */
    public final BodyView bodyView;
    public final EditText edtRefPrompt;
    public final ZoomImageView im1;
    public final ZoomImageBgView imBg;
    public final ImageView ivInfo;
    public final ImageView ivPic;
    public final ImageView ivTip;
    public final ImageView ivUpdatePic;
    public final LinearLayout llCustom;
    public final LinearLayout llSetting;
    public final ConstraintLayout llUpdate;
    /**
     * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind,
     * which fails if the root passed in is some other kind of view.
     */
    private final LinearLayout rootView;
    public final RecyclerView rcList;
    public final RecyclerView rcTab;
    public final BLTextView tvCutoutAdjust;
    public final BLTextView tvDelete;
    /**
     * Declared as a BLLinearLayout, not a text view; bind casts whatever sits under R.id.tv_ok to
     * that type.
     */
    public final BLLinearLayout tvOk;
    public final TextView tvPrice;
    public final TextView tvTip;
    public final TextView tvTipMore;

    /**
     * Private, so only bind can create a binding, and only after checking every view; it stores
     * the references as given and makes no further checks.
     */
    private ActivitySceneGraphBinding(LinearLayout rootView, BodyView bodyView, EditText edtRefPrompt, ZoomImageView im1, ZoomImageBgView imBg, ImageView ivInfo, ImageView ivPic, ImageView ivTip, ImageView ivUpdatePic, LinearLayout llCustom, LinearLayout llSetting, ConstraintLayout llUpdate, RecyclerView rcList, RecyclerView rcTab, BLTextView tvCutoutAdjust, BLTextView tvDelete, BLLinearLayout tvOk, TextView tvPrice, TextView tvTip, TextView tvTipMore) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.edtRefPrompt = edtRefPrompt;
        this.im1 = im1;
        this.imBg = imBg;
        this.ivInfo = ivInfo;
        this.ivPic = ivPic;
        this.ivTip = ivTip;
        this.ivUpdatePic = ivUpdatePic;
        this.llCustom = llCustom;
        this.llSetting = llSetting;
        this.llUpdate = llUpdate;
        this.rcList = rcList;
        this.rcTab = rcTab;
        this.tvCutoutAdjust = tvCutoutAdjust;
        this.tvDelete = tvDelete;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
        this.tvTipMore = tvTipMore;
    }

    /**
     * Returns the same root object for as long as the binding exists: the one bind received and
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the inflater has no parent to build layout params
     * from, and the root's layout_ attributes from the XML are not applied.
     */
    public static ActivitySceneGraphBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and does the attaching itself with addView, so parent is
     * used only to generate layout params during inflation. When attachToParent is true, parent
     * must be non-null, because addView is called on it directly.
     */
    public static ActivitySceneGraphBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scene_graph, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a view is missing the root stays attached
            // to parent when bind throws.
            parent.addView(root);
        }
        // The binding wraps the inflated root, not parent, even when the root was attached to it.
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated; rootView must be the LinearLayout root of this
     * layout. Each child is fetched by its ID and cast to its declared type, so a view of an
     * unexpected class under an ID ends in a ClassCastException rather than on the null path.
     */
    public static ActivitySceneGraphBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, because it is set just before each
        // search. When a search returns null and control drops out of the nesting, id names that
        // view: if bodyView is found but edt_refPrompt is not, id is R.id.edt_refPrompt at the
        // throw.
        int id = R.id.bodyView;
        // findChildViewById searches the views below rootView. The null checks run in this fixed
        // order and stop at the first absent view, so later IDs are never searched.
        BodyView bodyView = (BodyView) ViewBindings.findChildViewById(rootView, R.id.bodyView);
        if (bodyView != null) {
            id = R.id.edt_refPrompt;
            EditText edtRefPrompt = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_refPrompt);
            if (edtRefPrompt != null) {
                id = R.id.im1;
                ZoomImageView im1 = (ZoomImageView) ViewBindings.findChildViewById(rootView, R.id.im1);
                if (im1 != null) {
                    id = R.id.im_bg;
                    ZoomImageBgView imBg = (ZoomImageBgView) ViewBindings.findChildViewById(rootView, R.id.im_bg);
                    if (imBg != null) {
                        id = R.id.iv_info;
                        ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_info);
                        if (ivInfo != null) {
                            id = R.id.iv_pic;
                            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pic);
                            if (ivPic != null) {
                                id = R.id.iv_tip;
                                ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tip);
                                if (ivTip != null) {
                                    id = R.id.iv_update_pic;
                                    ImageView ivUpdatePic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_update_pic);
                                    if (ivUpdatePic != null) {
                                        id = R.id.ll_Custom;
                                        LinearLayout llCustom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_Custom);
                                        if (llCustom != null) {
                                            id = R.id.ll_setting;
                                            LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_setting);
                                            if (llSetting != null) {
                                                id = R.id.ll_update;
                                                ConstraintLayout llUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_update);
                                                if (llUpdate != null) {
                                                    id = R.id.rc_list;
                                                    RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
                                                    if (rcList != null) {
                                                        id = R.id.rc_tab;
                                                        RecyclerView rcTab = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_tab);
                                                        if (rcTab != null) {
                                                            id = R.id.tv_cutout_adjust;
                                                            BLTextView tvCutoutAdjust = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cutout_adjust);
                                                            if (tvCutoutAdjust != null) {
                                                                id = R.id.tv_delete;
                                                                BLTextView tvDelete = (BLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
                                                                if (tvDelete != null) {
                                                                    id = R.id.tv_ok;
                                                                    BLLinearLayout tvOk = (BLLinearLayout) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                                                                    if (tvOk != null) {
                                                                        id = R.id.tv_price;
                                                                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                                        if (tvPrice != null) {
                                                                            id = R.id.tv_tip;
                                                                            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                                                            if (tvTip != null) {
                                                                                id = R.id.tv_tip_more;
                                                                                TextView tvTipMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip_more);
                                                                                if (tvTipMore != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. The cast of rootView to LinearLayout is
                                                                                    // the last check and throws ClassCastException if
                                                                                    // the layout root is another type.
                                                                                    return new ActivitySceneGraphBinding((LinearLayout) rootView, bodyView, edtRefPrompt, im1, imBg, ivInfo, ivPic, ivTip, ivUpdatePic, llCustom, llSetting, llUpdate, rcList, rcTab, tvCutoutAdjust, tvDelete, tvOk, tvPrice, tvTip, tvTipMore);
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
        // Reached only when a lookup returned null. The resource name, for example
        // "com.milaren.asp:id/tv_price", is put in the message so the missing view can be found in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the exception is a NullPointerException, a missing view reaches callers of bind
        // or inflate as an unchecked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
