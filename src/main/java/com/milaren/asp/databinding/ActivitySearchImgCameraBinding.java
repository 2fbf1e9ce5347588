/*
 * Gives typed access to the six child views of the activity_search_img_camera layout, whose root
 * is a ConstraintLayout; one of the children is a CameraX PreviewView. inflate builds the tree and
 * hands it to bind. bind returns a binding only if every child ID is found, and otherwise throws,
 * naming the first absent one.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySearchImgCameraBinding implements ViewBinding {
    public final ConstraintLayout clMainShow;
    public final ImageButton ibTakePhoto;
    public final ImageView ivCameraQuickSwitch;
    public final ImageView ivOpenAlbum;
    public final ImageView ivReturn;
    public final PreviewView pvOpenCamera;
    /**
     * Private root, returned by getRoot; bind casts the passed view to ConstraintLayout, so a root
     * of another type fails there.
     */
    private final ConstraintLayout rootView;

    private ActivitySearchImgCameraBinding(ConstraintLayout rootView, ConstraintLayout clMainShow, ImageButton ibTakePhoto, ImageView ivCameraQuickSwitch, ImageView ivOpenAlbum, ImageView ivReturn, PreviewView pvOpenCamera) {
        this.rootView = rootView;
        this.clMainShow = clMainShow;
        this.ibTakePhoto = ibTakePhoto;
        this.ivCameraQuickSwitch = ivCameraQuickSwitch;
        this.ivOpenAlbum = ivOpenAlbum;
        this.ivReturn = ivReturn;
        this.pvOpenCamera = pvOpenCamera;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the inflater has nothing to turn the root's layout_ attributes into
     * layout params.
     */
    public static ActivitySearchImgCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout params but never lets the inflater attach. Attaching
     * is done afterwards by addView, which needs a non-null parent when attachToParent is true. If
     * bind then throws, the root stays added.
     */
    public static ActivitySearchImgCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_img_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchImgCameraBinding bind(View rootView) {
        // id is moved to each ID just before its search, so after a failed lookup it names that
        // view. With cl_main_show found and ib_takePhoto absent, the message names ib_takePhoto.
        int id = R.id.cl_main_show;
        ConstraintLayout clMainShow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_main_show);
        if (clMainShow != null) {
            id = R.id.ib_takePhoto;
            ImageButton ibTakePhoto = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_takePhoto);
            if (ibTakePhoto != null) {
                id = R.id.iv_camera_quick_switch;
                ImageView ivCameraQuickSwitch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_camera_quick_switch);
                if (ivCameraQuickSwitch != null) {
                    id = R.id.iv_open_album;
                    ImageView ivOpenAlbum = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_open_album);
                    if (ivOpenAlbum != null) {
                        id = R.id.iv_return;
                        ImageView ivReturn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_return);
                        if (ivReturn != null) {
                            id = R.id.pv_open_camera;
                            PreviewView pvOpenCamera = (PreviewView) ViewBindings.findChildViewById(rootView, R.id.pv_open_camera);
                            if (pvOpenCamera != null) {
                                // Reached only when all six views are non-null; they are passed in
                                // field order.
                                return new ActivitySearchImgCameraBinding((ConstraintLayout) rootView, clMainShow, ibTakePhoto, ivCameraQuickSwitch, ivOpenAlbum, ivReturn, pvOpenCamera);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
