/*
 * Inflates the dialog_main_index_ad layout and keeps typed references to its card view, two image
 * views, video view and root. Both inflate overloads end in bind, which looks up each required
 * child in turn and either builds the holder or throws, naming the first missing id. The root
 * LinearLayout is exposed twice, through getRoot and through the public rootView field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMainIndexAdBinding implements ViewBinding {
    /**
     * Same instance as rootView; bind passes the cast root for both.
     */
    private final LinearLayout rootLayout;
    public final CardView cdView;
    public final ImageView ivBg;
    public final ImageView ivClose;
    public final LinearLayout rootView;
    public final VideoView vvVideo;

    private DialogMainIndexAdBinding(LinearLayout rootLayout, CardView cdView, ImageView ivBg, ImageView ivClose, LinearLayout rootView, VideoView vvVideo) {
        this.rootLayout = rootLayout;
        this.cdView = cdView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.vvVideo = vvVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogMainIndexAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMainIndexAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout itself, not the parent;
        // parent only supplies layout params. A true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_main_index_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMainIndexAdBinding bind(View rootView) {
        // i holds the id being searched, so if cd_view is found but iv_bg is not, the throw below
        // names iv_bg.
        int i = R.id.cd_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cd_view);
        if (cardView != null) {
            i = R.id.iv_bg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
            if (imageView != null) {
                i = R.id.iv_close;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                if (imageView2 != null) {
                    // The root is cast rather than looked up because findChildViewById only
                    // searches below the given view; a root of another type throws
                    // ClassCastException here.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    i = R.id.vv_video;
                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.vv_video);
                    if (videoView != null) {
                        return new DialogMainIndexAdBinding(linearLayout, cardView, imageView, imageView2, linearLayout, videoView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
