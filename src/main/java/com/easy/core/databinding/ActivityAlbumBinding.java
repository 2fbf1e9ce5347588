/*
 * Binds the activity_album layout. Both inflate overloads create the view tree and end in bind,
 * and bind can also be called directly on a view that is already inflated. bind looks up seven
 * children by id and builds an immutable object that exposes each child as a typed final field,
 * together with the LinearLayout root. A binding is created only when every child was found, so
 * callers can use any field without a null check.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;
import com.easy.core.album.customize.FilterImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterImageView albumBack;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final RelativeLayout albumTitleBar;

  @NonNull
  public final ImageView ivProgressBar;

  @NonNull
  public final FilterImageView loacalAlbumCamera;

  @NonNull
  public final RecyclerView rcvAlbumList;

  @NonNull
  public final TextView tvProgress;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull FilterImageView albumBack,
      @NonNull TextView albumTitle, @NonNull RelativeLayout albumTitleBar,
      @NonNull ImageView ivProgressBar, @NonNull FilterImageView loacalAlbumCamera,
      @NonNull RecyclerView rcvAlbumList, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.ivProgressBar = ivProgressBar;
    this.loacalAlbumCamera = loacalAlbumCamera;
    this.rcvAlbumList = rcvAlbumList;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it uses parent only to build layout params, and the attach is
    // done explicitly below. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so the same missing-view check applies to inflated and
    // pre-existing trees.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.album_back;
      FilterImageView albumBack = (FilterImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumBack == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_title_bar;
      RelativeLayout albumTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_progress_bar;
      ImageView ivProgressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBar == null) {
        break missingId;
      }

      id = R.id.loacal_album_camera;
      FilterImageView loacalAlbumCamera = (FilterImageView) ViewBindings.findChildViewById(rootView, id);
      if (loacalAlbumCamera == null) {
        break missingId;
      }

      id = R.id.rcv_album_list;
      RecyclerView rcvAlbumList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbumList == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, even after all seven children were found.
      return new ActivityAlbumBinding((LinearLayout) rootView, albumBack, albumTitle,
          albumTitleBar, ivProgressBar, loacalAlbumCamera, rcvAlbumList, tvProgress);
    }
    // This is reached only through a break, so id holds the first child that was not found. For
    // example, if album_title is absent, the message ends in id/album_title and the five later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
