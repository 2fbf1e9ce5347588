/*
 * Binds the fragment_album_preview layout: a RelativeLayout root holding a
 * SubsamplingScaleImageView, a ProgressBar and a VideoView, found by image_item, pb_bar and
 * vv_view. The inflate overloads and bind follow one path, inflate then bind, and bind returns a
 * binding only when all three children are present, throwing a NullPointerException that names the
 * first missing id otherwise.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easy.core.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SubsamplingScaleImageView, so the layout must declare that class under image_item or
   * the cast in bind throws.
   */
  @NonNull
  public final SubsamplingScaleImageView imageItem;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final VideoView vvView;

  private FragmentAlbumPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView imageItem, @NonNull ProgressBar pbBar,
      @NonNull VideoView vvView) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.pbBar = pbBar;
    this.vvView = vvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams only; attachToParent decides separately whether
    // addView is called.
    View root = inflater.inflate(R.layout.fragment_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.image_item;
      // The lookup returns a plain View; the cast throws ClassCastException if the view with this
      // id is of another class, which surfaces differently from a missing id.
      SubsamplingScaleImageView imageItem =
          (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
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

      return new FragmentAlbumPreviewBinding((RelativeLayout) rootView, imageItem, pbBar, vvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
