/*
 * Binds the activity_credential_save layout to one ImageView and five TextView fields under a
 * ConstraintLayout root. inflate creates the tree, and bind looks up the six views by id in a
 * fixed order. The holder is built only when all six are present, so its fields are never null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCredentialSaveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivSave;

  public final TextView tvContent;

  public final TextView tvOk;

  public final TextView tvReturn;

  public final TextView tvSendGif;

  public final TextView tvText;

  private ActivityCredentialSaveBinding(ConstraintLayout rootView,
      ImageView ivSave, TextView tvContent, TextView tvOk,
      TextView tvReturn, TextView tvSendGif, TextView tvText) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvReturn = tvReturn;
    this.tvSendGif = tvSendGif;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is unattached and its XML layout parameters are not
   * applied.
   */
  public static ActivityCredentialSaveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCredentialSaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked, which requires a non-null parent
    // in that case. The root is added before bind runs.
    View root = inflater.inflate(R.layout.activity_credential_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView. The root must be a ConstraintLayout for the final cast.
   */
  public static ActivityCredentialSaveBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_send_gif;
      TextView tvSendGif = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGif == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityCredentialSaveBinding((ConstraintLayout) rootView, ivSave, tvContent, tvOk,
          tvReturn, tvSendGif, tvText);
    }
    // For a tree with iv_save and tv_content but no tv_ok, the block is left at the third lookup
    // and id is R.id.tv_ok. The message then carries that id's full resource name, and the later
    // ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
