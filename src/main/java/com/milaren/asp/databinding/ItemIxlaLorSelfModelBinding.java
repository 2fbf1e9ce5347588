/*
 * Binds R.layout.item_ai_wear_self_model, a FrameLayout root, to six child views: a CardView, two
 * ImageViews, a LinearLayout and two TextViews. inflate inflates the layout and hands its root to
 * bind. bind resolves each id beneath the root in a fixed order and constructs the binding only
 * after all six are found. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id.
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

/**
 * Binding for R.layout.item_ai_wear_self_model; it has the same ids as ItemIxlaLorModelBinding
 * except iv_favorite and tv_reserve.
 */
public final class ItemIxlaLorSelfModelBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, the type bind casts the root to.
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
  public final LinearLayout layoutUploadPlaceholder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpload;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemIxlaLorSelfModelBinding(@NonNull FrameLayout rootView, @NonNull CardView cvCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutUploadPlaceholder, @NonNull TextView tvName,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.layoutUploadPlaceholder = layoutUploadPlaceholder;
    this.tvName = tvName;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxlaLorSelfModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxlaLorSelfModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind. The addView below
    // attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ai_wear_self_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxlaLorSelfModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cv_cover, iv_cover, iv_delete, layout_upload_placeholder, tv_name,
    // tv_upload. A root that also contains iv_favorite or tv_reserve still binds, because extra
    // children are never checked.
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

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ItemIxlaLorSelfModelBinding((FrameLayout) rootView, cvCover, ivCover, ivDelete,
          layoutUploadPlaceholder, tvName, tvUpload);
    }
    // For example, if tv_name is absent, id is R.id.tv_name at this point and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
