/*
 * Binds the activity_feedback layout, rooted in a LinearLayout, to eight views: two EditTexts, an
 * ImageView, three TextViews and two RecyclerViews. inflate produces the view tree and passes it
 * to bind. bind resolves the ids in the order of the fields and either hands them to the private
 * constructor or throws a NullPointerException naming the first absent one. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText etConnect;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a TextView despite the iv prefix; bind casts the found view to TextView.
   */
  @NonNull
  public final TextView ivInputNum;

  @NonNull
  public final RecyclerView rcSelectPic;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPicNum;

  /**
   * Parameter order matches the lookup order in bind, and nothing here checks for null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull EditText etConnect, @NonNull ImageView ivClose, @NonNull TextView ivInputNum,
      @NonNull RecyclerView rcSelectPic, @NonNull RecyclerView rcType, @NonNull TextView tvConfirm,
      @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.etConnect = etConnect;
    this.ivClose = ivClose;
    this.ivInputNum = ivInputNum;
    this.rcSelectPic = rcSelectPic;
    this.rcType = rcType;
    this.tvConfirm = tvConfirm;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as the layout's own root.
    // A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Resolves each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edt_content;
      // Looks only among the descendants of rootView. If a view of a different class has this id,
      // the cast throws ClassCastException rather than the missing-view error.
      EditText edtContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.et_connect;
      EditText etConnect = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etConnect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_input_num;
      TextView ivInputNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputNum == null) {
        break missingId;
      }

      id = R.id.rc_select_pic;
      RecyclerView rcSelectPic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcSelectPic == null) {
        break missingId;
      }

      id = R.id.rc_type;
      RecyclerView rcType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast needs the layout's root to be
      // a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtContent, etConnect, ivClose,
          ivInputNum, rcSelectPic, rcType, tvConfirm, tvPicNum);
    }
    // For example, if rc_type is the first absent id, id equals R.id.rc_type and the message ends
    // with :id/rc_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
