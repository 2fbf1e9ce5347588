/*
 * Binds the album-folder item layout to typed fields: a RelativeLayout root with a cover image, a
 * "more" icon and three text views. The inflate overloads build the view tree and hand it to bind.
 * bind resolves the five children by ID in a fixed order and throws as soon as one is missing, so
 * a constructed binding never holds a null view.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PictureAlbumFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvImgNum;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private PictureAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull TextView imageNum, @NonNull ImageView ivMore,
      @NonNull TextView tvFolderName, @NonNull TextView tvImgNum) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.imageNum = imageNum;
    this.ivMore = ivMore;
    this.tvFolderName = tvFolderName;
    this.tvImgNum = tvImgNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that matching layout params are generated, but attaches only when asked. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.picture_album_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAlbumFolderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block replaces nested ifs: any missing child breaks out with id still set to that
    // child's ID. For example, if first_image and image_num are found but iv_more is not, the
    // block exits with id equal to R.id.iv_more, and the message names that resource.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new PictureAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, imageNum,
          ivMore, tvFolderName, tvImgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
