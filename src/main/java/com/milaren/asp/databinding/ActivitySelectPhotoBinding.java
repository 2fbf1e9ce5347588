/*
 * Binds the activity_select_photo layout, a LinearLayout root with twelve child views: a
 * FrameLayout, an image button, an image view, two LinearLayouts, two RecyclerViews and five text
 * views. inflate builds the tree from the layout resource and passes it to bind. bind fetches each
 * child by ID in a fixed order and creates the binding only after every one was found, so a
 * returned binding has no null fields. The first missing ID is reported in a NullPointerException.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectPhotoBinding implements ViewBinding {
    /**
     * All public fields are final and set once by the constructor, from views that bind has
     * already checked for null.
     */
    public final FrameLayout flBar;
    public final ImageButton ibCancle;
    public final ImageView imArrow;
    public final LinearLayout llSelectPhoto;
    public final LinearLayout llTitle;
    public final RecyclerView rcList;
    public final RecyclerView rcSelectPic;
    /**
     * Private; getRoot returns it, and its LinearLayout type comes from the cast in bind.
     */
    private final LinearLayout rootView;
    public final TextView tvDefine;
    public final TextView tvFinish;
    public final TextView tvPhotoSize;
    public final TextView tvSelectSize;
    public final TextView tvTitle;

    /**
     * Only bind calls this, passing the root first and then the children in the same order it
     * looked them up.
     */
    private ActivitySelectPhotoBinding(LinearLayout rootView, FrameLayout flBar, ImageButton ibCancle, ImageView imArrow, LinearLayout llSelectPhoto, LinearLayout llTitle, RecyclerView rcList, RecyclerView rcSelectPic, TextView tvDefine, TextView tvFinish, TextView tvPhotoSize, TextView tvSelectSize, TextView tvTitle) {
        this.rootView = rootView;
        this.flBar = flBar;
        this.ibCancle = ibCancle;
        this.imArrow = imArrow;
        this.llSelectPhoto = llSelectPhoto;
        this.llTitle = llTitle;
        this.rcList = rcList;
        this.rcSelectPic = rcSelectPic;
        this.tvDefine = tvDefine;
        this.tvFinish = tvFinish;
        this.tvPhotoSize = tvPhotoSize;
        this.tvSelectSize = tvSelectSize;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, the inflater cannot generate layout params for the root, so the layout_
     * attributes on it in the XML are not applied.
     */
    public static ActivitySelectPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params from it without
     * attaching; attaching is left to addView.
     */
    public static ActivitySelectPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
        // When attachToParent is true, parent must be non-null. The root is added before bind
        // runs, so it remains in parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectPhotoBinding bind(View rootView) {
        // id always holds the ID being searched, and on a null result control leaves the nesting
        // with id unchanged. If fl_bar through rc_select_pic are found but tv_define is absent,
        // the lookups stop there, tv_finish and later IDs are never searched, and the message
        // names tv_define.
        int id = R.id.fl_bar;
        // findChildViewById searches beneath rootView; the cast throws ClassCastException if the
        // view carrying this ID is not a FrameLayout.
        FrameLayout flBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_bar);
        if (flBar != null) {
            id = R.id.ib_cancle;
            ImageButton ibCancle = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_cancle);
            if (ibCancle != null) {
                id = R.id.im_arrow;
                ImageView imArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.im_arrow);
                if (imArrow != null) {
                    id = R.id.ll_select_photo;
                    LinearLayout llSelectPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_select_photo);
                    if (llSelectPhoto != null) {
                        id = R.id.ll_title;
                        LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_title);
                        if (llTitle != null) {
                            id = R.id.rc_list;
                            RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
                            if (rcList != null) {
                                id = R.id.rc_select_pic;
                                RecyclerView rcSelectPic = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_select_pic);
                                if (rcSelectPic != null) {
                                    id = R.id.tv_define;
                                    TextView tvDefine = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_define);
                                    if (tvDefine != null) {
                                        id = R.id.tv_finish;
                                        TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_finish);
                                        if (tvFinish != null) {
                                            id = R.id.tv_photo_size;
                                            TextView tvPhotoSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_photo_size);
                                            if (tvPhotoSize != null) {
                                                id = R.id.tv_select_size;
                                                TextView tvSelectSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_size);
                                                if (tvSelectSize != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null.
                                                        return new ActivitySelectPhotoBinding((LinearLayout) rootView, flBar, ibCancle, imArrow, llSelectPhoto, llTitle, rcList, rcSelectPic, tvDefine, tvFinish, tvPhotoSize, tvSelectSize, tvTitle);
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
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
