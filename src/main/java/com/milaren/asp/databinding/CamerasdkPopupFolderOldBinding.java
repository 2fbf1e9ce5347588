/*
 * Wraps the camerasdk_popup_folder_old layout, which holds a LinearLayout and a ListView under a
 * RelativeLayout root. inflate creates the tree and defers to bind. bind resolves each child by id
 * and stops at the first one that is absent. getRoot returns the private root, and the public
 * rootView field refers to the same RelativeLayout.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CamerasdkPopupFolderOldBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final LinearLayout llPopup;

    @NonNull
    public final ListView lsvFolder;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Private, so instances exist only through bind, after all required lookups have passed.
     */
    private CamerasdkPopupFolderOldBinding(@NonNull RelativeLayout rootView_,
            @NonNull LinearLayout llPopup, @NonNull ListView lsvFolder,
            @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.llPopup = llPopup;
        this.lsvFolder = lsvFolder;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static CamerasdkPopupFolderOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamerasdkPopupFolderOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false lets the inflater size the root for that parent
        // without adding it. Adding happens only when attachToParent is true, which then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.camerasdk_popup_folder_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamerasdkPopupFolderOldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // Lookups run in a fixed order. With ll_popup and lsv_folder both absent, the exception
        // names ll_popup, because it is checked first.
        missingId: {
            id = R.id.ll_popup;
            LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
            if (llPopup == null) {
                break missingId;
            }

            id = R.id.lsv_folder;
            ListView lsvFolder = ViewBindings.findChildViewById(rootView, id);
            if (lsvFolder == null) {
                break missingId;
            }

            // Reached only after both children are found. A root that is not a RelativeLayout
            // fails here with a ClassCastException.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            return new CamerasdkPopupFolderOldBinding(rootView_, llPopup,
                    lsvFolder, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
