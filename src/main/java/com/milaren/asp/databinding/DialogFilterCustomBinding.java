/*
 * Gives typed access to the twelve child views of the dialog_filter_custom layout. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind looks up each child
 * id in a fixed order and hands the results to the private constructor. bind can also be called on
 * a tree inflated elsewhere. No object is returned unless every lookup succeeds, so callers never
 * see a partly filled binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.MUITextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFilterCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  @NonNull
  public final ImageView imEndTime;

  @NonNull
  public final ImageView imStartTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MUITextView tvConfirm;

  @NonNull
  public final MUITextView tvEndTime;

  @NonNull
  public final MUITextView tvNo;

  @NonNull
  public final MUITextView tvReset;

  @NonNull
  public final MUITextView tvStartTime;

  @NonNull
  public final MUITextView tvYes;

  /**
   * Only bind calls this, and only after all twelve lookups returned non-null, which is what the
   * NonNull marks on every field rely on.
   */
  private DialogFilterCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone1,
      @NonNull FrameLayout flEndTime, @NonNull FrameLayout flStartTime,
      @NonNull ImageView imEndTime, @NonNull ImageView imStartTime, @NonNull ImageView ivClose,
      @NonNull MUITextView tvConfirm, @NonNull MUITextView tvEndTime, @NonNull MUITextView tvNo,
      @NonNull MUITextView tvReset, @NonNull MUITextView tvStartTime,
      @NonNull MUITextView tvYes) {
    this.rootView = rootView;
    this.etPhone1 = etPhone1;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
    this.imEndTime = imEndTime;
    this.imStartTime = imStartTime;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvNo = tvNo;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params from it.
    // attachToRoot stays false because with true inflate would return the parent instead of the
    // new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_filter_custom, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly. Attaching after
    // inflation keeps root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the view that was not
      // found.
      id = R.id.et_phone1;
      EditText etPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone1 == null) {
        break missingId;
      }

      id = R.id.fl_endTime;
      FrameLayout flEndTime = ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.fl_startTime;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      id = R.id.im_endTime;
      ImageView imEndTime = ViewBindings.findChildViewById(rootView, id);
      if (imEndTime == null) {
        break missingId;
      }

      id = R.id.im_startTime;
      ImageView imStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imStartTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MUITextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      MUITextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_no;
      MUITextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      MUITextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      MUITextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      MUITextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when every child was found.
      return new DialogFilterCustomBinding((LinearLayout) rootView, etPhone1, flEndTime,
          flStartTime, imEndTime, imStartTime, ivClose, tvConfirm, tvEndTime, tvNo, tvReset,
          tvStartTime, tvYes);
    }
    // Turns the numeric id into its resource name, for example one ending in id/tv_no when only
    // tv_no is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
