/*
 * Binds the activity_album_preview_v2 layout, whose root is a RelativeLayout and whose title bar
 * is a ConstraintLayout. Both inflate overloads produce the view tree and finish in bind. bind
 * looks up eight children by id, casting each to the type declared for its field, and builds an
 * immutable object from them. A binding is returned only when all eight were found, so every field
 * stays non-null. A layout change to any of these view types has to be matched here, or the casts
 * in bind fail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;
import com.easy.core.album.customize.FilterImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAlbumPreviewV2Binding implements ViewBinding {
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
  public final RecyclerView rcAlbumList;

  @NonNull
  public final ImageView tvCheck;

  private ActivityAlbumPreviewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FilterImageView albumBack, @NonNull TextView albumFinish,
      @NonNull TextView albumTitle, @NonNull ConstraintLayout albumTitleBar,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llComplete,
      @NonNull RecyclerView rcAlbumList, @NonNull ImageView tvCheck) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumFinish = albumFinish;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.llCheck = llCheck;
    this.llComplete = llComplete;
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
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params, and the attach
    // happens below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_album_preview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewV2Binding bind(@NonNull View rootView) {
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
      // The lookup result is cast to ConstraintLayout, so a different view type under
      // album_title_bar throws ClassCastException here rather than reporting a missing view.
      ConstraintLayout albumTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.rc_album_list;
      RecyclerView rcAlbumList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcAlbumList == null) {
        break missingId;
      }

      id = R.id.tv_check;
      ImageView tvCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all eight
      // children were found.
      return new ActivityAlbumPreviewV2Binding((RelativeLayout) rootView, albumBack, albumFinish,
          albumTitle, albumTitleBar, llCheck, llComplete, rcAlbumList, tvCheck);
    }
    // This is reached only via a break, so id is the first child not found. For example, if
    // ll_check is missing, the message ends in id/ll_check and the last three ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
