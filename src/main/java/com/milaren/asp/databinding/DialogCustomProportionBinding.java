/*
 * Wraps the dialog_custom_proportion layout, whose LinearLayout root holds six required children:
 * two EditTexts, a close ImageView, a content LinearLayout and two TextViews. The inflate
 * overloads build the view tree and pass it to bind, which resolves every child by id in one pass
 * and either returns a fully populated binding or throws, so no partly filled instance exists.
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

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomProportionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this, not any of the child
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMax;

  @NonNull
  public final EditText edtMin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomProportionBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMax,
      @NonNull EditText edtMin, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull TextView tvDetermine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtMax = edtMax;
    this.edtMin = edtMin;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvDetermine = tvDetermine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomProportionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below and
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomProportionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go edt_max, edt_min, iv_close, ll_content, tv_determine, tv_title. For example, if
    // tv_determine is absent, the first four succeed, id is left at R.id.tv_determine, and the
    // break jumps to the exception below.
    missingId: {
      id = R.id.edt_max;
      EditText edtMax = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMax == null) {
        break missingId;
      }

      id = R.id.edt_min;
      EditText edtMin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children were found; the root cast throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new DialogCustomProportionBinding((LinearLayout) rootView, edtMax, edtMin, ivClose,
          llContent, tvDetermine, tvTitle);
    }
    // The thrown NullPointerException names the resource of the first missing view, not every
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
