/*
 * Binds the dialog_filter_agent_management layout, a LinearLayout root with twelve required
 * children: two EditTexts, two FrameLayouts, a TagFlowLayout, three ImageViews and four
 * MUITextViews. The inflate overloads build the tree and pass it to bind, which resolves each
 * child by id in field-name order. Only when all twelve are present does it call the private
 * constructor; otherwise it throws for the first id that failed. Start and end time each come as
 * three separately bound views: a FrameLayout, an ImageView and an MUITextView.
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
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFilterAgentManagementBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  /**
   * Typed as TagFlowLayout; bind casts the view found by R.id.flowLayout to this class.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView imEndTime;

  @NonNull
  public final ImageView imStartTime;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four MUITextView fields are cast from views found by tv_confirm, tv_endTime, tv_reset and
   * tv_startTime.
   */
  @NonNull
  public final MUITextView tvConfirm;

  @NonNull
  public final MUITextView tvEndTime;

  @NonNull
  public final MUITextView tvReset;

  @NonNull
  public final MUITextView tvStartTime;

  /**
   * Parameters follow the same alphabetical order as the fields, and bind passes them by position,
   * so reordering parameters means changing the call in bind as well; two EditTexts and three
   * ImageViews share types and would not be caught by the compiler if swapped.
   */
  private DialogFilterAgentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNickName, @NonNull EditText etPhone, @NonNull FrameLayout flEndTime,
      @NonNull FrameLayout flStartTime, @NonNull TagFlowLayout flowLayout,
      @NonNull ImageView imEndTime, @NonNull ImageView imStartTime, @NonNull ImageView ivClose,
      @NonNull MUITextView tvConfirm, @NonNull MUITextView tvEndTime, @NonNull MUITextView tvReset,
      @NonNull MUITextView tvStartTime) {
    this.rootView = rootView;
    this.edtNickName = edtNickName;
    this.etPhone = etPhone;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
    this.flowLayout = flowLayout;
    this.imEndTime = imEndTime;
    this.imStartTime = imStartTime;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterAgentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterAgentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the layout's own LinearLayout, and bind can cast it;
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_filter_agent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterAgentManagementBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in order, each setting id first. For example, if tv_reset is missing, the
    // first ten succeed, the eleventh returns null, and the break leaves id at R.id.tv_reset so
    // the message names that view.
    missingId: {
      id = R.id.edt_nickName;
      EditText edtNickName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_endTime;
      FrameLayout flEndTime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.fl_startTime;
      FrameLayout flStartTime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // The cast assumes the view with id flowLayout is a TagFlowLayout; a view of another class
      // there throws ClassCastException here instead of reaching the missing-id path.
      TagFlowLayout flowLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.im_endTime;
      ImageView imEndTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imEndTime == null) {
        break missingId;
      }

      id = R.id.im_startTime;
      ImageView imStartTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imStartTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MUITextView tvConfirm = (MUITextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      MUITextView tvEndTime = (MUITextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      MUITextView tvReset = (MUITextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      MUITextView tvStartTime = (MUITextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every constructor argument
      // honors its NonNull annotation.
      return new DialogFilterAgentManagementBinding((LinearLayout) rootView, edtNickName, etPhone,
          flEndTime, flStartTime, flowLayout, imEndTime, imStartTime, ivClose, tvConfirm,
          tvEndTime, tvReset, tvStartTime);
    }
    // getResourceName converts the failed id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
