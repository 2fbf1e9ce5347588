/*
 * Binds the dialog_i_do_use_hint layout's icon, background image, close image, open text, price
 * text and top-up text under a ConstraintLayout root. Either inflate overload builds the tree and
 * forwards its root to bind. bind checks the six ids in a fixed order and builds the binding only
 * if none is absent. Otherwise it throws with the first absent id's resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.background.view.BLImageView;
import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogIDoUseHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final BLImageView ivBg;

  @NonNull
  public final ImageView lvClose;

  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvTopUp;

  /**
   * Only bind calls this, once all six views have been found, so no field is ever null.
   */
  private DialogIDoUseHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icIcon,
      @NonNull BLImageView ivBg, @NonNull ImageView lvClose, @NonNull BLTextView tvOpen,
      @NonNull TextView tvPrice, @NonNull BLTextView tvTopUp) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivBg = ivBg;
    this.lvClose = lvClose;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvTopUp = tvTopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIDoUseHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent-derived layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIDoUseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, which is
    // what bind must search.
    View root = inflater.inflate(R.layout.dialog_i_do_use_hint, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIDoUseHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so a break leaves it naming the missing view.
      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      BLImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lv_close;
      ImageView lvClose = ViewBindings.findChildViewById(rootView, id);
      if (lvClose == null) {
        break missingId;
      }

      // tv_open is checked before tv_price and tv_top_up, so it is reported first if several are
      // absent.
      id = R.id.tv_open;
      BLTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      BLTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new DialogIDoUseHintBinding((ConstraintLayout) rootView, icIcon, ivBg, lvClose, tvOpen,
          tvPrice, tvTopUp);
    }
    // The numeric id is turned into its resource name so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
