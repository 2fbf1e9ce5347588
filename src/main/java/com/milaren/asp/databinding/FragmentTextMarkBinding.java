/*
 * Binds the text-mark fragment layout to typed fields. inflate builds the tree from
 * R.layout.fragment_text_mark and then calls bind, which finds eight child views by id and passes
 * them with the root to the private constructor. A missing child stops construction with a
 * NullPointerException that names the first absent id, so a half-filled binding is never returned.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentTextMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SeekBarView sbFontSize;

  @NonNull
  public final SeekBarView sbvWatermarkAlpha;

  @NonNull
  public final Switch shBold;

  @NonNull
  public final TextView tvWatermarkFree;

  @NonNull
  public final TextView tvWatermarkNone;

  @NonNull
  public final TextView tvWatermarkTile;

  /**
   * Only bind calls this, after every lookup has come back non-null, so each field holds a live
   * view for the binding's lifetime.
   */
  private FragmentTextMarkBinding(@NonNull LinearLayout rootView, @NonNull EditText edtText,
      @NonNull RecyclerView rcList, @NonNull SeekBarView sbFontSize,
      @NonNull SeekBarView sbvWatermarkAlpha, @NonNull Switch shBold,
      @NonNull TextView tvWatermarkFree, @NonNull TextView tvWatermarkNone,
      @NonNull TextView tvWatermarkTile) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.rcList = rcList;
    this.sbFontSize = sbFontSize;
    this.sbvWatermarkAlpha = sbvWatermarkAlpha;
    this.shBold = shBold;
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
  public static FragmentTextMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, while parent still supplies the root's layout params; adding the view by hand
    // afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.fragment_text_mark, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextMarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup, which skips the remaining
    // lookups and the constructor. For example, if edt_text is found but rc_list is not, id ends
    // as R.id.rc_list and the message names that view.
    missingId: {
      id = R.id.edt_text;
      EditText edtText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sb_fontSize;
      SeekBarView sbFontSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sbv_watermark_alpha;
      SeekBarView sbvWatermarkAlpha = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvWatermarkAlpha == null) {
        break missingId;
      }

      id = R.id.sh_bold;
      Switch shBold = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (shBold == null) {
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

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTextMarkBinding((LinearLayout) rootView, edtText, rcList, sbFontSize,
          sbvWatermarkAlpha, shBold, tvWatermarkFree, tvWatermarkNone, tvWatermarkTile);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the view
    // in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
