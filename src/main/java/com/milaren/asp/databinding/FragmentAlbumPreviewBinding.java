/*
 * Gives typed access to the views of the fragment_album_preview layout: a
 * SubsamplingScaleImageView, an image view, a progress bar and a VideoView under a
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * resolves the four children in order and returns an instance only when all exist. Otherwise it
 * throws naming the first missing ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SubsamplingScaleImageView; bind casts the view under image_item to this class, so the layout
   * must declare that class there.
   */
  @NonNull
  public final SubsamplingScaleImageView imageItem;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final VideoView vvView;

  private FragmentAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView imageItem, @NonNull ImageView ivSearch,
      @NonNull ProgressBar pbBar, @NonNull VideoView vvView) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.ivSearch = ivSearch;
    this.pbBar = pbBar;
    this.vvView = vvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root; addView below attaches
    // it when requested.
    View root = inflater.inflate(R.layout.fragment_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups stop at the first gap; e.g. if pb_bar is absent, image_item and iv_search are found
    // but dropped, vv_view is never searched, and the message names pb_bar.
    missingId: {
      id = R.id.image_item;
      SubsamplingScaleImageView imageItem =
          (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.vv_view;
      VideoView vvView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvView == null) {
        break missingId;
      }

      // All four views were found and cast to their declared types; the root must be a
      // ConstraintLayout.
      return new FragmentAlbumPreviewBinding((ConstraintLayout) rootView, imageItem, ivSearch,
          pbBar, vvView);
    }
    // id still holds the failed ID here, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
