/*
 * Turns the item_batch_ai_refinement_preview layout into a holder exposing its FrameLayout root
 * and one required ImageView. Callers either inflate through an overload or bind a view they
 * already have. Both paths meet in bind, so the same missing-view check applies wherever the view
 * came from.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBatchAiRefinementPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  private ItemBatchAiRefinementPreviewBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchAiRefinementPreviewBinding bind(@NonNull final View rootView) {
    // A null result means the view tree has no descendant with iv_preview. The error message then
    // uses the resource name rather than the raw integer ID.
    final ImageView ivPreview = ViewBindings.findChildViewById(rootView, R.id.iv_preview);
    if (ivPreview == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.iv_preview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a FrameLayout; a different root type fails with a
    // ClassCastException after the child lookup has already succeeded.
    return new ItemBatchAiRefinementPreviewBinding((FrameLayout) rootView, ivPreview);
  }

  @NonNull
  public static ItemBatchAiRefinementPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchAiRefinementPreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens in the next step, and
    // only on request.
    final View root = inflater.inflate(R.layout.item_batch_ai_refinement_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
