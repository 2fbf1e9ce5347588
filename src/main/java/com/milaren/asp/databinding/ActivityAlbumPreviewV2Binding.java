/*
 * Binds the views of the activity_album_preview_v2 layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up nine required
 * views by id and throws on the first one that is absent. Every instance comes out of bind, so
 * once one exists all its fields hold non-null views from the same tree.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.album.customize.FilterImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAlbumPreviewV2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is a RelativeLayout because bind casts the
   * layout's root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private ActivityAlbumPreviewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FilterImageView albumBack, @NonNull TextView albumFinish,
      @NonNull TextView albumTitle, @NonNull ConstraintLayout albumTitleBar,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llPictureBeauty, @NonNull RecyclerView rcAlbumList,
      @NonNull ImageView tvCheck) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for it; attaching is left to
    // the explicit addView below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_preview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first listed one is
      // reported. Each step stores its id before searching, so the code after the block knows
      // which lookup failed.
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

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityAlbumPreviewV2Binding((RelativeLayout) rootView, albumBack, albumFinish,
          albumTitle, albumTitleBar, llCheck, llComplete, llPictureBeauty, rcAlbumList, tvCheck);
    }
    // For example, with album_back present and album_finish missing, id still holds
    // R.id.album_finish. getResourceName then yields a package:type/entry name such as
    // com.milaren.asp:id/album_finish for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
