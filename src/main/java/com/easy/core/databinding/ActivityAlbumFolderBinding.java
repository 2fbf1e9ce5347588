/*
 * Binds the activity_album_folder layout. Either inflate overload builds the view tree and then
 * calls bind. bind finds six children by id and stores them, with the LinearLayout root, in final
 * fields of an immutable object. The object only exists when every lookup succeeded, so each field
 * is non-null for its whole lifetime.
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

public final class ActivityAlbumFolderBinding implements ViewBinding {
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
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcList;

  private ActivityAlbumFolderBinding(@NonNull LinearLayout rootView,
      @NonNull FilterImageView albumBack, @NonNull TextView albumFinish,
      @NonNull TextView albumTitle, @NonNull RelativeLayout albumTitleBar,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumFinish = albumFinish;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.llTitle = llTitle;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params. The
    // explicit addView below throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_album_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumFolderBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after all six lookups succeeded.
      return new ActivityAlbumFolderBinding((LinearLayout) rootView, albumBack, albumFinish,
          albumTitle, albumTitleBar, llTitle, rcList);
    }
    // This is reached only by a break, so id names the first child not found. For example, if
    // ll_title is missing, the message ends in id/ll_title and rc_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
