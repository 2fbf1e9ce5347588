/*
 * Binds the dialog_i_do_tip layout's icon, background image, close image, price text and top-up
 * text under a ConstraintLayout root. inflate builds the view tree and hands the root to bind.
 * bind resolves the five ids in order and returns a binding only when all exist. Otherwise it
 * throws NullPointerException naming the first gap.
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

public final class DialogIDoTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final BLImageView ivBg;

  @NonNull
  public final ImageView lvClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvTopUp;

  /**
   * Called only from bind after all five lookups succeeded, so every field is non-null.
   */
  private DialogIDoTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icIcon,
      @NonNull BLImageView ivBg, @NonNull ImageView lvClose, @NonNull TextView tvPrice,
      @NonNull BLTextView tvTopUp) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivBg = ivBg;
    this.lvClose = lvClose;
    this.tvPrice = tvPrice;
    this.tvTopUp = tvTopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIDoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIDoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always gets the new root. parent only contributes
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_i_do_tip, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIDoTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning the id before each lookup keeps the missing id available after a break.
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

      // If the root is not a ConstraintLayout this throws ClassCastException even with all
      // children present.
      return new DialogIDoTipBinding((ConstraintLayout) rootView, icIcon, ivBg, lvClose, tvPrice,
          tvTopUp);
    }
    // For example, when only tv_price is absent the message carries a name ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
