/*
 * Turns the dialog_years_selector layout into an object with one final field per required view, so
 * callers read fields instead of searching the view tree each time. The inflate overloads create
 * the view hierarchy and then hand its root to bind. bind can also be called directly on a root
 * the caller already inflated. bind resolves every child once and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.widget.wheel.WheelView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogYearsSelectorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the object callers attach to a dialog or
   * window.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final WheelView wvMoon;

  @NonNull
  public final WheelView wvYear;

  private DialogYearsSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBar,
      @NonNull TextView tvCancel, @NonNull TextView tvDefine, @NonNull WheelView wvMoon,
      @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.llBar = llBar;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
    this.wvMoon = wvMoon;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches it nowhere, so the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens only below when asked. Passing true
    // for attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_years_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearsSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order ll_bar, tv_cancel, tv_define, wv_moon, wv_year. If both
    // tv_define and wv_year are absent, id ends as R.id.tv_define and only that one is reported.
    missingId: {
      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.wv_moon;
      WheelView wvMoon = ViewBindings.findChildViewById(rootView, id);
      if (wvMoon == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new DialogYearsSelectorBinding((ConstraintLayout) rootView, llBar, tvCancel, tvDefine,
          wvMoon, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
