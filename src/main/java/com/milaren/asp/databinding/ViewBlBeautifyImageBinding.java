/*
 * Inflates view_bl_beautify_image and binds its FrameLayout root together with four children: the
 * app's StickerView and TagImageView, a FrameLayout and an ImageView. inflate builds the tree and
 * passes it to bind. bind resolves bl_sticker_view, bl_tag_image_view, fl_bg and iv_beautify_bg in
 * that order, then either constructs the binding or throws a NullPointerException naming the first
 * id not found. Each found view is cast to its declared class, so the layout must use exactly
 * those classes, or a subclass of them, for the cast to succeed.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.diyimage.sticker.StickerView;
import com.milaren.asp.diyimage.tag.views.TagImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewBlBeautifyImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickerView blStickerView;

  @NonNull
  public final TagImageView blTagImageView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivBeautifyBg;

  private ViewBlBeautifyImageBinding(@NonNull FrameLayout rootView,
      @NonNull StickerView blStickerView, @NonNull TagImageView blTagImageView,
      @NonNull FrameLayout flBg, @NonNull ImageView ivBeautifyBg) {
    this.rootView = rootView;
    this.blStickerView = blStickerView;
    this.blTagImageView = blTagImageView;
    this.flBg = flBg;
    this.ivBeautifyBg = ivBeautifyBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlBeautifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlBeautifyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; keeping attachToRoot false makes inflate return
    // this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.view_bl_beautify_image, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlBeautifyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bl_sticker_view;
      // A view with this id that is not a StickerView makes the cast throw ClassCastException
      // before the null check runs.
      StickerView blStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
      if (blStickerView == null) {
        break missingId;
      }

      id = R.id.bl_tag_image_view;
      TagImageView blTagImageView = (TagImageView) ViewBindings.findChildViewById(rootView, id);
      if (blTagImageView == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_beautify_bg;
      ImageView ivBeautifyBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBeautifyBg == null) {
        break missingId;
      }

      return new ViewBlBeautifyImageBinding((FrameLayout) rootView, blStickerView, blTagImageView,
          flBg, ivBeautifyBg);
    }
    // id is the id of the first lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
