/*
 * Wraps the camerasdk_popup_folder layout in typed fields: inflate builds the view tree and passes
 * its root to bind, which looks up the two required children by id. If a child is missing, bind
 * throws a NullPointerException that names it. The instance keeps the RelativeLayout root twice:
 * privately for getRoot and publicly as rootView. Both hold the same object.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CamerasdkPopupFolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout llPopup;

    @NonNull
    public final RecyclerView rcFolder;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Fields are only set here, and bind is the only caller, so every instance holds views that
     * were actually found.
     */
    private CamerasdkPopupFolderBinding(@NonNull RelativeLayout rootView_,
            @NonNull LinearLayout llPopup, @NonNull RecyclerView rcFolder,
            @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.llPopup = llPopup;
        this.rcFolder = rcFolder;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static CamerasdkPopupFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamerasdkPopupFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root gets layout params built for
        // that parent while attaching is left to attachToParent. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.camerasdk_popup_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamerasdkPopupFolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // Each failed lookup breaks out of this labelled block to one shared error path. At that
        // point id still holds the view that was not found.
        missingId: {
            id = R.id.ll_popup;
            LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
            if (llPopup == null) {
                break missingId;
            }

            id = R.id.rc_folder;
            RecyclerView rcFolder = ViewBindings.findChildViewById(rootView, id);
            if (rcFolder == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the view given to bind is not a
            // RelativeLayout. It runs only after both lookups succeed.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            return new CamerasdkPopupFolderBinding(rootView_, llPopup, rcFolder, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
