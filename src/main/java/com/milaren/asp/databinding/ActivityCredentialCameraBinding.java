/*
 * Finds the fifteen child views of the credential camera layout, including a CameraX PreviewView,
 * under a ConstraintLayout root, and exposes them as final fields. bind looks up each id in a
 * fixed order and stops at the first one missing, throwing an exception that names it. Both
 * inflate methods inflate the layout without attaching it, optionally add it to a parent, and then
 * call bind.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCredentialCameraBinding implements ViewBinding {
    /**
     * The ConstraintLayout type is written fully qualified because it is not imported in this
     * file.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final ImageView ivChangeCamera;
    public final ImageView ivClose;
    public final ImageView ivCountdown3;
    public final ImageView ivCountdown7;
    public final ImageView ivOpenAlbum;
    public final ImageView ivOpenCountdown;
    public final ImageView ivTakePhoto;
    public final LinearLayout llOpenCountdown;
    /**
     * The PreviewView is looked up and stored like every other child; this class does not start or
     * configure the camera.
     */
    public final PreviewView pvOpenCamera;
    public final RelativeLayout rlBar;
    public final TextView tvCloseCountdown;
    public final TextView tvCountdown3;
    public final TextView tvCountdown7;
    public final TextView tvCountdownNum;
    public final TextView tvCredentialName;

    /**
     * Private, so every instance comes from bind after all fifteen lookups have succeeded.
     */
    private ActivityCredentialCameraBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ImageView ivChangeCamera, ImageView ivClose, ImageView ivCountdown3, ImageView ivCountdown7, ImageView ivOpenAlbum, ImageView ivOpenCountdown, ImageView ivTakePhoto, LinearLayout llOpenCountdown, PreviewView pvOpenCamera, RelativeLayout rlBar, TextView tvCloseCountdown, TextView tvCountdown3, TextView tvCountdown7, TextView tvCountdownNum, TextView tvCredentialName) {
        this.rootView = rootView;
        this.ivChangeCamera = ivChangeCamera;
        this.ivClose = ivClose;
        this.ivCountdown3 = ivCountdown3;
        this.ivCountdown7 = ivCountdown7;
        this.ivOpenAlbum = ivOpenAlbum;
        this.ivOpenCountdown = ivOpenCountdown;
        this.ivTakePhoto = ivTakePhoto;
        this.llOpenCountdown = llOpenCountdown;
        this.pvOpenCamera = pvOpenCamera;
        this.rlBar = rlBar;
        this.tvCloseCountdown = tvCloseCountdown;
        this.tvCountdown3 = tvCountdown3;
        this.tvCountdown7 = tvCountdown7;
        this.tvCountdownNum = tvCountdownNum;
        this.tvCredentialName = tvCredentialName;
    }

    /**
     * Fifteen lookups run in field order. id is reassigned before each one so that, when any
     * lookup fails, it names the view that was missing; for example, a layout lacking rl_bar
     * leaves id at R.id.rl_bar once the ten earlier lookups have passed.
     */
    public static ActivityCredentialCameraBinding bind(View view) {
        int id = R.id.iv_change_camera;
        ImageView ivChangeCamera = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_change_camera);
        if (ivChangeCamera != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.iv_countdown_3;
                ImageView ivCountdown3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_countdown_3);
                if (ivCountdown3 != null) {
                    id = R.id.iv_countdown_7;
                    ImageView ivCountdown7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_countdown_7);
                    if (ivCountdown7 != null) {
                        id = R.id.iv_open_album;
                        ImageView ivOpenAlbum = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_open_album);
                        if (ivOpenAlbum != null) {
                            id = R.id.iv_open_countdown;
                            ImageView ivOpenCountdown = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_open_countdown);
                            if (ivOpenCountdown != null) {
                                id = R.id.iv_take_photo;
                                ImageView ivTakePhoto = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_take_photo);
                                if (ivTakePhoto != null) {
                                    id = R.id.ll_open_countdown;
                                    LinearLayout llOpenCountdown = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_open_countdown);
                                    if (llOpenCountdown != null) {
                                        id = R.id.pv_open_camera;
                                        // The lookup is by id only, so the cast to PreviewView
                                        // fails with a ClassCastException if a view of another
                                        // type has this id.
                                        PreviewView pvOpenCamera = (PreviewView) ViewBindings.findChildViewById(view, R.id.pv_open_camera);
                                        if (pvOpenCamera != null) {
                                            id = R.id.rl_bar;
                                            RelativeLayout rlBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_bar);
                                            if (rlBar != null) {
                                                id = R.id.tv_close_countdown;
                                                TextView tvCloseCountdown = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close_countdown);
                                                if (tvCloseCountdown != null) {
                                                    id = R.id.tv_countdown_3;
                                                    TextView tvCountdown3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_3);
                                                    if (tvCountdown3 != null) {
                                                        id = R.id.tv_countdown_7;
                                                        TextView tvCountdown7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_7);
                                                        if (tvCountdown7 != null) {
                                                            id = R.id.tv_countdown_num;
                                                            TextView tvCountdownNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_num);
                                                            if (tvCountdownNum != null) {
                                                                id = R.id.tv_credential_name;
                                                                TextView tvCredentialName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_credential_name);
                                                                if (tvCredentialName != null) {
                                                                    // The root is cast only after every child is found,
                                                                    // so bind requires a ConstraintLayout as the view it
                                                                    // is given.
                                                                    return new ActivityCredentialCameraBinding((androidx.constraintlayout.widget.ConstraintLayout) view, ivChangeCamera, ivClose, ivCountdown3, ivCountdown7, ivOpenAlbum, ivOpenCountdown, ivTakePhoto, llOpenCountdown, pvOpenCamera, rlBar, tvCloseCountdown, tvCountdown3, tvCountdown7, tvCountdownNum, tvCredentialName);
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
        // getResourceName turns the numeric id into its resource name for the message, so the
        // error points at the absent view rather than a bare number.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a binding with null fields, so
        // every public field of a constructed binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityCredentialCameraBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityCredentialCameraBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Adding the
        // view is done by addView below, which needs a non-null group whenever attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_credential_camera, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
