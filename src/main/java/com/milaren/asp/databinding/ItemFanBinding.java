/*
 * Gives typed access to the five id-bearing views of the item_fan layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind. bind finds each view
 * by id and builds the immutable binding, or throws naming the first id that is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFanBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a RelativeLayout because bind casts the supplied view to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fanNum;

  @NonNull
  public final TextView findUser;

  @NonNull
  public final TextView followInterest;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private ItemFanBinding(@NonNull RelativeLayout rootView, @NonNull TextView fanNum,
      @NonNull TextView findUser, @NonNull TextView followInterest, @NonNull ImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.fanNum = fanNum;
    this.findUser = findUser;
    this.followInterest = followInterest;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so layout params match the parent without attaching the view.
   * It then attaches with addView when attachToParent is true, which requires parent to be
   * non-null in that case.
   */
  @NonNull
  public static ItemFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id,
    // which the code after the block turns into an error message. Lookups run in declaration
    // order: fan_num, find_user, follow_interest, user_image, user_name.
    missingId: {
      id = R.id.fan_num;
      TextView fanNum = ViewBindings.findChildViewById(rootView, id);
      if (fanNum == null) {
        break missingId;
      }

      id = R.id.find_user;
      TextView findUser = ViewBindings.findChildViewById(rootView, id);
      if (findUser == null) {
        break missingId;
      }

      id = R.id.follow_interest;
      TextView followInterest = ViewBindings.findChildViewById(rootView, id);
      if (followInterest == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast happens here, after the
      // lookups.
      return new ItemFanBinding((RelativeLayout) rootView, fanNum, findUser, followInterest,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
