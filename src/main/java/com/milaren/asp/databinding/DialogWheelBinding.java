/*
 * Binds the dialog_wheel layout, whose root is a ConstraintLayout, to a WheelView, a LinearLayout
 * and two TextViews. Callers get a binding either by inflating the layout or by passing an
 * existing root to bind. bind resolves the four ids once and throws, naming the first missing id,
 * so every field of a returned binding is non-null.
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

public final class DialogWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library WheelView, so the dialog_wheel view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final WheelView dialogWheel;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  private DialogWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView dialogWheel, @NonNull LinearLayout llBar, @NonNull TextView tvCancel,
      @NonNull TextView tvDefine) {
    this.rootView = rootView;
    this.dialogWheel = dialogWheel;
    this.llBar = llBar;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root is returned. Attaching happens manually
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is dialog_wheel, ll_bar, tv_cancel, tv_define. The first null result breaks
    // out with id still set to that view.
    missingId: {
      id = R.id.dialog_wheel;
      WheelView dialogWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (dialogWheel == null) {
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

      // All children were found. The cast requires the layout root to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new DialogWheelBinding((ConstraintLayout) rootView, dialogWheel, llBar, tvCancel,
          tvDefine);
    }
    // Only a missing view reaches this point, and the message names it by resource name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
