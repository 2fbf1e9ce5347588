/*
 * Gives typed access to the views of the activity_album_preview_v3 layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree from that layout and pass it to bind. bind
 * walks eleven required ids in a fixed order, keeps each view it finds, and builds the instance
 * only after the last one is found. A missing view ends the walk with a NullPointerException
 * naming that id, so no half-filled binding is ever returned.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.album.customize.FilterImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAlbumPreviewV3Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterImageView albumBack;

  @NonNull
  public final TextView albumFinish;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ConstraintLayout albumTitleBar;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llPictureBeauty;

  @NonNull
  public final RecyclerView rcAlbumList;

  @NonNull
  public final ImageView tvCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  private ActivityAlbumPreviewV3Binding(@NonNull LinearLayout rootView,
      @NonNull FilterImageView albumBack, @NonNull TextView albumFinish,
      @NonNull TextView albumTitle, @NonNull ConstraintLayout albumTitleBar,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llPictureBeauty, @NonNull RecyclerView rcAlbumList,
      @NonNull ImageView tvCheck, @NonNull TextView tvDelete, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumFinish = albumFinish;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.llCheck = llCheck;
    this.llComplete = llComplete;
    this.llPictureBeauty = llPictureBeauty;
    this.rcAlbumList = rcAlbumList;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPreviewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is still used to build layout params, and the layout's own
    // root is returned rather than parent. addView then attaches it only on request. A true
    // attachToParent with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_preview_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable is overwritten before each search, so at any break it names the view that
      // was just found absent.
      id = R.id.album_back;
      FilterImageView albumBack = ViewBindings.findChildViewById(rootView, id);
      if (albumBack == null) {
        break missingId;
      }

      id = R.id.album_finish;
      TextView albumFinish = ViewBindings.findChildViewById(rootView, id);
      if (albumFinish == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_title_bar;
      ConstraintLayout albumTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_picture_beauty;
      LinearLayout llPictureBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llPictureBeauty == null) {
        break missingId;
      }

      id = R.id.rc_album_list;
      RecyclerView rcAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rcAlbumList == null) {
        break missingId;
      }

      id = R.id.tv_check;
      ImageView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // tv_delete and tv_share are checked after tv_check, so a layout lacking all three reports
      // tv_check.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout,
      // even when every child id was found.
      return new ActivityAlbumPreviewV3Binding((LinearLayout) rootView, albumBack, albumFinish,
          albumTitle, albumTitleBar, llCheck, llComplete, llPictureBeauty, rcAlbumList, tvCheck,
          tvDelete, tvShare);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, when
    // only tv_share is absent, the message ends in com.milaren.asp:id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
