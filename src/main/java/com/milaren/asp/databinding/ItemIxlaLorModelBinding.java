/*
 * Binds R.layout.item_ai_wear_model, a FrameLayout root, to eight child views: a CardView, three
 * ImageViews, a LinearLayout and three TextViews. Instances come from inflate, which inflates the
 * layout and calls bind on its root, or from bind on an existing root. bind finds every id in a
 * fixed order and only then builds the binding, so all fields are non-null. The first id not found
 * stops the lookups and surfaces as a NullPointerException naming that id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ItemIxlaLorModelBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout layoutUploadPlaceholder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvUpload;

  private ItemIxlaLorModelBinding(@NonNull FrameLayout rootView, @NonNull CardView cvCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivDelete, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout layoutUploadPlaceholder, @NonNull TextView tvName,
      @NonNull TextView tvReserve, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.layoutUploadPlaceholder = layoutUploadPlaceholder;
    this.tvName = tvName;
    this.tvReserve = tvReserve;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxlaLorModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxlaLorModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get layout params, and attachToRoot false makes
    // the call return the FrameLayout root for bind. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_ai_wear_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxlaLorModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run cv_cover, iv_cover, iv_delete, iv_favorite, layout_upload_placeholder,
    // tv_name, tv_reserve, tv_upload. For a layout that lacks iv_favorite and tv_reserve, the
    // block breaks at iv_favorite and the message names that id.
    missingId: {
      id = R.id.cv_cover;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.layout_upload_placeholder;
      LinearLayout layoutUploadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ItemIxlaLorModelBinding((FrameLayout) rootView, cvCover, ivCover, ivDelete,
          ivFavorite, layoutUploadPlaceholder, tvName, tvReserve, tvUpload);
    }
    // The id left over from the break is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
