/*
 * Wraps the second version of the beautify preview layout, which has crop, cutout and more text
 * views in addition to the first version's views, as a plain view binding with ten typed fields.
 * `inflate` inflates `R.layout.activity_preview_one_key_beautify_image_v2` and always passes the
 * result to `bind`. `bind` performs each required lookup in sequence and only builds the immutable
 * binding once all of them have succeeded. Otherwise it throws with the first missing view's
 * resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPreviewOneKeyBeautifyImageV2Binding implements ViewBinding {
    /**
     * The root passed to `bind`; it is not searched for as a child, so it is held apart from the
     * ten looked-up views.
     */
    private final LinearLayout rootView;

    public final FrameLayout flPreviewStatus;
    public final ImageView ivPreviewClose;
    public final ImageView ivPreviewResultSwitch;
    public final LinearLayout llPreviewTitle;
    public final RecyclerView rcList;
    public final TextView tvCrop;
    public final TextView tvCutout;
    public final TextView tvMore;
    public final TextView tvNum;
    public final TextView tvPreviewSave;

    private ActivityPreviewOneKeyBeautifyImageV2Binding(LinearLayout rootView, FrameLayout flPreviewStatus, ImageView ivPreviewClose, ImageView ivPreviewResultSwitch, LinearLayout llPreviewTitle, RecyclerView rcList, TextView tvCrop, TextView tvCutout, TextView tvMore, TextView tvNum, TextView tvPreviewSave) {
        this.rootView = rootView;


        this.flPreviewStatus = flPreviewStatus;


        this.ivPreviewClose = ivPreviewClose;


        this.ivPreviewResultSwitch = ivPreviewResultSwitch;


        this.llPreviewTitle = llPreviewTitle;


        this.rcList = rcList;


        this.tvCrop = tvCrop;


        this.tvCutout = tvCutout;


        this.tvMore = tvMore;


        this.tvNum = tvNum;


        this.tvPreviewSave = tvPreviewSave;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups are nested in a fixed order starting with `fl_preview_status`. Any null result
     * drops straight to the throw, so no partially filled binding is ever returned.
     */
    public static ActivityPreviewOneKeyBeautifyImageV2Binding bind(View view) {
        // `id` is updated before every lookup, so the exception names the first view that was not
        // found. For example, if `tv_crop` and `tv_more` are both absent, `id` is still
        // `R.id.tv_crop` at the throw, because the `tv_more` block is never entered.
        int id = R.id.fl_preview_status;
        FrameLayout flPreviewStatus = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_preview_status);
        if (flPreviewStatus != null) {
            id = R.id.iv_preview_close;
            ImageView ivPreviewClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_preview_close);
            if (ivPreviewClose != null) {
                id = R.id.iv_preview_result_switch;
                ImageView ivPreviewResultSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_preview_result_switch);
                if (ivPreviewResultSwitch != null) {
                    id = R.id.ll_preview_title;
                    LinearLayout llPreviewTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_preview_title);
                    if (llPreviewTitle != null) {
                        id = R.id.rc_list;
                        RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rc_list);
                        if (rcList != null) {
                            id = R.id.tv_crop;
                            TextView tvCrop = (TextView) ViewBindings.findChildViewById(view, R.id.tv_crop);
                            if (tvCrop != null) {
                                id = R.id.tv_cutout;
                                TextView tvCutout = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cutout);
                                if (tvCutout != null) {
                                    id = R.id.tv_more;
                                    TextView tvMore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
                                    if (tvMore != null) {
                                        id = R.id.tv_num;
                                        TextView tvNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num);
                                        if (tvNum != null) {
                                            id = R.id.tv_preview_save;
                                            TextView tvPreviewSave = (TextView) ViewBindings.findChildViewById(view, R.id.tv_preview_save);
                                            if (tvPreviewSave != null) {
                                                // The root must be a `LinearLayout`; any other root
                                                // type fails this cast even after all ten lookups
                                                // have succeeded.
                                                return new ActivityPreviewOneKeyBeautifyImageV2Binding((LinearLayout) view, flPreviewStatus, ivPreviewClose, ivPreviewResultSwitch, llPreviewTitle, rcList, tvCrop, tvCutout, tvMore, tvNum, tvPreviewSave);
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
        // Only reached after a failed lookup, and `getResourceName` converts the numeric ID into a
        // readable `package:id/name` string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityPreviewOneKeyBeautifyImageV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityPreviewOneKeyBeautifyImageV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with `attachToRoot` set to false so it can supply layout
        // parameters, while the view handed to `bind` stays the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.activity_preview_one_key_beautify_image_v2, viewGroup, false);
        // With `attachToParent` true, `viewGroup` must not be null, because `addView` is called on
        // it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
