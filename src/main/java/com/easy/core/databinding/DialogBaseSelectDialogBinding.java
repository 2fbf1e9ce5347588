/*
 * Binds the dialog_base_select_dialog layout to typed fields: two LinearLayout containers, four
 * TextViews and three plain Views, all found by id under a LinearLayout root. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind builds the
 * object only when all nine children exist and throws otherwise, so every public field is non-null
 * once an instance exists.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogBaseSelectDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNegative;

  @NonNull
  public final View viewLineCancel;

  @NonNull
  public final View viewMenuLine;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private DialogBaseSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMenu, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermine, @NonNull TextView tvNegative, @NonNull TextView tvTitle,
      @NonNull View vNegative, @NonNull View viewLineCancel, @NonNull View viewMenuLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llMenu = llMenu;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.tvNegative = tvNegative;
    this.tvTitle = tvTitle;
    this.vNegative = vNegative;
    this.viewLineCancel = viewLineCancel;
    this.viewMenuLine = viewMenuLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can build LayoutParams that suit
    // it, and the view is added by addView below instead; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_base_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order; if both tv_cancel and tv_title were absent, tv_cancel
   * would be reported because it is checked first.
   */
  @NonNull
  public static DialogBaseSelectDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_content;
      // findChildViewById searches the root's descendants but not the root itself; the cast
      // assumes the view with this id is a LinearLayout.
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_negative;
      View vNegative = ViewBindings.findChildViewById(rootView, id);
      if (vNegative == null) {
        break missingId;
      }

      id = R.id.view_line_cancel;
      View viewLineCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCancel == null) {
        break missingId;
      }

      id = R.id.view_menu_line;
      View viewMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuLine == null) {
        break missingId;
      }

      return new DialogBaseSelectDialogBinding((LinearLayout) rootView, llContent, llMenu, tvCancel,
          tvDetermine, tvNegative, tvTitle, vNegative, viewLineCancel, viewMenuLine);
    }
    // id still holds the last id tried, the one whose lookup returned null, and getResourceName
    // turns it into a name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
