/*
 * Binds the join-VIP layout, whose root is a BLLinearLayout from the easy core background library
 * and also serves as llVip. bind casts the root, then resolves the tip text and the unlock text
 * view in that order. The first missing view stops the lookup, and the thrown message carries its
 * resource name. The inflate overloads only create and optionally attach the tree before
 * delegating to bind.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.background.view.BLLinearLayout;
import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutJoinVipBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Points at the same view as rootView.
   */
  @NonNull
  public final BLLinearLayout llVip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView tvUnlock;

  private LayoutJoinVipBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout llVip,
      @NonNull TextView tvTip, @NonNull BLTextView tvUnlock) {
    this.rootView = rootView;
    this.llVip = llVip;
    this.tvTip = tvTip;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_join_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast because the root is the view with this id; a root of another class throws a
      // ClassCastException.
      BLLinearLayout llVip = (BLLinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when tv_tip was found, so a failure here reports tv_unlock.
      id = R.id.tv_unlock;
      BLTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new LayoutJoinVipBinding((BLLinearLayout) rootView, llVip, tvTip, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
