/*
 * Binds the dialog_photo layout: a LinearLayout root and three TextViews found under it by
 * btn_cancel, btn_taking_pictures and tv_album. Callers inflate through either inflate overload or
 * pass an existing view to bind; both paths return only a fully populated binding, since bind
 * throws when any of the three ids is absent.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnTakingPictures;

  @NonNull
  public final TextView tvAlbum;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnTakingPictures, @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTakingPictures = btnTakingPictures;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView cannot
      // be called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id set to the missing child, skipping the
    // constructor and falling through to the throw.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_taking_pictures;
      TextView btnTakingPictures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTakingPictures == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      return new DialogPhotoBinding((LinearLayout) rootView, btnCancel, btnTakingPictures, tvAlbum);
    }
    // The message carries the resource name, for example package:id/tv_album when only tv_album is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
