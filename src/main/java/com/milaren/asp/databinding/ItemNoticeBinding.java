/*
 * Binds the item_notice layout, a RelativeLayout root with two TextViews and four ImageViews, to
 * final fields so callers can fill the item without searching the tree. inflate creates the views
 * and calls bind. bind resolves six ids in a fixed order and returns a binding only when all six
 * are present; otherwise it throws, naming the first absent one. Nothing is cached between calls:
 * each bind searches the tree again and makes a new instance.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final ImageView dianzan;

  @NonNull
  public final ImageView headImgUrl;

  @NonNull
  public final ImageView indexImg;

  @NonNull
  public final ImageView last;

  @NonNull
  public final TextView userName;

  private ItemNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTime,
      @NonNull ImageView dianzan, @NonNull ImageView headImgUrl, @NonNull ImageView indexImg,
      @NonNull ImageView last, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.dianzan = dianzan;
    this.headImgUrl = headImgUrl;
    this.indexImg = indexImg;
    this.last = last;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent, when given, supplies layout params for the
    // RelativeLayout root, and attaching is done by addView if requested.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The order of checks is add_time, dianzan, head_imgUrl, index_Img, last, user_name. With both
    // head_imgUrl and user_name missing, the exception names only head_imgUrl.
    missingId: {
      id = R.id.add_time;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.dianzan;
      ImageView dianzan = ViewBindings.findChildViewById(rootView, id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.head_imgUrl;
      ImageView headImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (headImgUrl == null) {
        break missingId;
      }

      id = R.id.index_Img;
      ImageView indexImg = ViewBindings.findChildViewById(rootView, id);
      if (indexImg == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type fails here with ClassCastException after
      // all six lookups.
      return new ItemNoticeBinding((RelativeLayout) rootView, addTime, dianzan, headImgUrl,
          indexImg, last, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
