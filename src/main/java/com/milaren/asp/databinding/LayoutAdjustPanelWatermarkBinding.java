/*
 * Gives typed access to the views of layout_adjust_panel_watermark. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds nine views by id in a fixed order and wraps
 * them, with the root, in a new instance whose fields never change, or it throws and names the
 * first id it could not find. Instances share no state and bind caches nothing, so every call
 * repeats the lookups.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutAdjustPanelWatermarkBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns it so the caller can place
   * the whole panel.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdView;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final ImageView ivWatermarkChange;

  @NonNull
  public final LinearLayout llWatermark;

  /**
   * Declared as the app's SeekBarView; findChildViewById returns a generic type that is assigned
   * straight to this, so a view with this id of another class fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final SeekBarView sbvWatermarkAlpha;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvWatermarkFree;

  @NonNull
  public final TextView tvWatermarkNone;

  @NonNull
  public final TextView tvWatermarkTile;

  private LayoutAdjustPanelWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cdView, @NonNull ImageView ivWatermark,
      @NonNull ImageView ivWatermarkChange, @NonNull LinearLayout llWatermark,
      @NonNull SeekBarView sbvWatermarkAlpha, @NonNull TextView tvImageTitle,
      @NonNull TextView tvWatermarkFree, @NonNull TextView tvWatermarkNone,
      @NonNull TextView tvWatermarkTile) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.ivWatermark = ivWatermark;
    this.ivWatermarkChange = ivWatermarkChange;
    this.llWatermark = llWatermark;
    this.sbvWatermarkAlpha = sbvWatermarkAlpha;
    this.tvImageTitle = tvImageTitle;
    this.tvWatermarkFree = tvWatermarkFree;
    this.tvWatermarkNone = tvWatermarkNone;
    this.tvWatermarkTile = tvWatermarkTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustPanelWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustPanelWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the call returns the layout's own root rather
    // than the parent, which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_adjust_panel_watermark, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustPanelWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // The lookups run top to bottom, so if cd_view and tv_watermark_tile are both absent, the
    // message names cd_view.
    missingId: {
      id = R.id.cd_view;
      CardView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.iv_watermark_change;
      ImageView ivWatermarkChange = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkChange == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.sbv_watermark_alpha;
      SeekBarView sbvWatermarkAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbvWatermarkAlpha == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark_free;
      TextView tvWatermarkFree = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkFree == null) {
        break missingId;
      }

      id = R.id.tv_watermark_none;
      TextView tvWatermarkNone = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkNone == null) {
        break missingId;
      }

      id = R.id.tv_watermark_tile;
      TextView tvWatermarkTile = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkTile == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException, but only after all nine lookups succeed.
      return new LayoutAdjustPanelWatermarkBinding((LinearLayout) rootView, cdView, ivWatermark,
          ivWatermarkChange, llWatermark, sbvWatermarkAlpha, tvImageTitle, tvWatermarkFree,
          tvWatermarkNone, tvWatermarkTile);
    }
    // Turns the numeric id back into its package:type/entry resource name, so the message matches
    // the id as written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
