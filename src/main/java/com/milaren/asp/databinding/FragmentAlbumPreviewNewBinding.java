/*
 * Holds typed references to the five required child views of the album preview layout, so callers
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind searches for each child in a fixed order and either builds the instance or
 * throws, naming the first id it could not find. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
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

public final class FragmentAlbumPreviewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageItem;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final VideoView vvView;

  /**
   * Private, so every instance comes from bind, after all five lookups returned non-null views.
   */
  private FragmentAlbumPreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView imageItem, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSearch, @NonNull ProgressBar pbBar, @NonNull VideoView vvView) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.ivPlay = ivPlay;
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
  public static FragmentAlbumPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding it; adding happens below. With a null parent and
    // attachToParent true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_album_preview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPreviewNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.image_item;
      SubsamplingScaleImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.vv_view;
      VideoView vvView = ViewBindings.findChildViewById(rootView, id);
      if (vvView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentAlbumPreviewNewBinding((ConstraintLayout) rootView, imageItem, ivPlay,
          ivSearch, pbBar, vvView);
    }
    // Reached only through a break, so id names the view that failed. If image_item is found but
    // iv_play is not, the message ends with the full resource name of iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
