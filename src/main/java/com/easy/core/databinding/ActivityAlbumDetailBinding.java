/*
 * Binds the activity_album_detail layout. inflate creates the view tree and always finishes in
 * bind, which looks up five children by id and builds an immutable object holding them with the
 * LinearLayout root. A binding exists only when every child was found, so callers may use any
 * field without null checks.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterImageView albumBack;

  @NonNull
  public final TextView albumFinish;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final RelativeLayout albumTitleBar;

  @NonNull
  public final RecyclerView rcvAlbumDetail;

  private ActivityAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FilterImageView albumBack, @NonNull TextView albumFinish,
      @NonNull TextView albumTitle, @NonNull RelativeLayout albumTitleBar,
      @NonNull RecyclerView rcvAlbumDetail) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumFinish = albumFinish;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.rcvAlbumDetail = rcvAlbumDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it can use parent only for layout params, and attaching is done
    // below. Passing attachToParent as true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.album_back;
      FilterImageView albumBack = (FilterImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumBack == null) {
        break missingId;
      }

      id = R.id.album_finish;
      TextView albumFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (albumFinish == null) {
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

      id = R.id.rcv_album_detail;
      RecyclerView rcvAlbumDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbumDetail == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout. Another root type throws
      // ClassCastException even when every child was found.
      return new ActivityAlbumDetailBinding((LinearLayout) rootView, albumBack, albumFinish,
          albumTitle, albumTitleBar, rcvAlbumDetail);
    }
    // This is reached only through a break, so id is the first child not found. For example, a
    // missing album_finish yields a message ending in id/album_finish, and album_title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
