/*
 * Binds the dialog_date_picker_birthday layout to typed fields: the same four ids as the date
 * picker binding (fragmentLayout, ll_bar, tv_cancel, tv_define) under a LinearLayout root, but
 * inflated from its own layout resource. Each inflate path ends in bind, which returns a binding
 * only when all four views exist and otherwise throws naming the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDatePickerBirthdayBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout; bind casts whatever view it receives, so binding a tree with a
   * different root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  private DialogDatePickerBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout llBar,
      @NonNull TextView tvCancel, @NonNull TextView tvDefine) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.llBar = llBar;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the date picker binding; the parent supplies layout
    // params, and attaching is a separate explicit step that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups decides the error: with both ll_bar and tv_define missing, ll_bar is hit
    // first, so the message names ll_bar alone.
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      // Every lookup succeeded, so all constructor arguments are non-null as the annotations
      // declare.
      return new DialogDatePickerBirthdayBinding((LinearLayout) rootView, fragmentLayout, llBar,
          tvCancel, tvDefine);
    }
    // getResourceName resolves the id through the root's Resources; the result is concatenated
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
