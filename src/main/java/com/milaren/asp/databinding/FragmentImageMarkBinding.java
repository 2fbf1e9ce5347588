/*
 * Gives typed access to the views of the fragment_image_mark layout. inflate builds the view tree
 * from that resource and passes its top view to bind, which looks up nine child views by id and
 * stores them, with the root, in final fields. bind can also be called directly on a view inflated
 * elsewhere from the same layout. If a looked-up view is absent, bind throws before any binding
 * object exists, so a returned binding never holds a null field.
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

public final class FragmentImageMarkBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so it must be one.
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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentImageMarkBinding(@NonNull LinearLayout rootView, @NonNull CardView cdView,
      @NonNull ImageView ivWatermark, @NonNull ImageView ivWatermarkChange,
      @NonNull LinearLayout llWatermark, @NonNull SeekBarView sbvWatermarkAlpha,
      @NonNull TextView tvImageTitle, @NonNull TextView tvWatermarkFree,
      @NonNull TextView tvWatermarkNone, @NonNull TextView tvWatermarkTile) {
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
  public static FragmentImageMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes root the layout's own
    // top view rather than the parent, which is what bind needs to search under.
    View root = inflater.inflate(R.layout.fragment_image_mark, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageMarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id still names the view not found. For
    // example, if only iv_watermark_change is absent, the first two lookups pass, id is left at
    // R.id.iv_watermark_change, and the exception names that entry.
    missingId: {
      id = R.id.cd_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; the cast assumes the view under this id has the declared type.
      CardView cdView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.iv_watermark_change;
      ImageView ivWatermarkChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkChange == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.sbv_watermark_alpha;
      SeekBarView sbvWatermarkAlpha = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvWatermarkAlpha == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark_free;
      TextView tvWatermarkFree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkFree == null) {
        break missingId;
      }

      id = R.id.tv_watermark_none;
      TextView tvWatermarkNone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkNone == null) {
        break missingId;
      }

      id = R.id.tv_watermark_tile;
      TextView tvWatermarkTile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkTile == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new FragmentImageMarkBinding((LinearLayout) rootView, cdView, ivWatermark,
          ivWatermarkChange, llWatermark, sbvWatermarkAlpha, tvImageTitle, tvWatermarkFree,
          tvWatermarkNone, tvWatermarkTile);
    }
    // getResourceName gives the id's full name in package:type/entry form, here ending in id/ and
    // the missing entry, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
