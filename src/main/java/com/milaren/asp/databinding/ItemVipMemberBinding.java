/*
 * Binds the item_vip_member layout, rooted in a ConstraintLayout, to its single ImageView field.
 * The inflate overloads inflate the layout and delegate to bind, which looks up iv_bgImgUrl and
 * either builds the binding or throws naming that ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ItemVipMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgImgUrl;

  private ItemVipMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgImgUrl) {
    this.rootView = rootView;
    this.ivBgImgUrl = ivBgImgUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipMemberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the error below.
    int id;
    // With only one required child, any failure here reports iv_bgImgUrl, since id is never
    // changed after its first assignment.
    missingId: {
      id = R.id.iv_bgImgUrl;
      ImageView ivBgImgUrl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgImgUrl == null) {
        break missingId;
      }

      return new ItemVipMemberBinding((ConstraintLayout) rootView, ivBgImgUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
