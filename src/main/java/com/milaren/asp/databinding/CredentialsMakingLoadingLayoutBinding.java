/*
 * Wraps the credentials_making_loading_layout layout, whose one required child is an ImageView
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind finds
 * the ImageView by id and returns a binding holding both views, or throws a NullPointerException
 * naming the id when it is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CredentialsMakingLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    /**
     * Only bind calls this, after the ImageView lookup has succeeded.
     */
    private CredentialsMakingLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CredentialsMakingLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CredentialsMakingLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only shapes the root's layout params. addView runs
        // when attachToParent is true, and then a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.credentials_making_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CredentialsMakingLoadingLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name it
        int id;
        // The labelled block routes a failed lookup to the error path below, with id still set to
        // iv_loading.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout.
            return new CredentialsMakingLoadingLayoutBinding((ConstraintLayout) rootView,
                    ivLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
