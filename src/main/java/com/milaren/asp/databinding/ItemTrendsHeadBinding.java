/*
 * Gives typed access to the children of the item_trends_head layout. It follows the same
 * inflate-then-bind path as the other bindings here: both inflate overloads inflate the layout and
 * hand its root to bind. bind resolves each required id in turn and builds the binding only once
 * all of them are found. The first id it cannot find ends the process with a NullPointerException
 * naming that id. The LinearLayout root is stored twice, as rootView and as the public trends
 * field, and it also carries a dateGroup text view among its children.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.weight.MultiImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable and come only from bind, so each public field is non-null for the
 * binding's lifetime.
 */
public final class ItemTrendsHeadBinding implements ViewBinding {
  /**
   * Same reference as trends; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final TextView call;

  public final TextView callNo;

  public final TextView dateGroup;

  public final LinearLayout dianzan;

  public final TextView dianzanNum;

  public final ImageView dianzanPhoto;

  public final TextView followFalse;

  public final TextView followTrue;

  public final ImageView ivShare;

  public final LinearLayout llLocation;

  public final TextView locationInfo;

  public final MultiImageView miv;

  public final TextView productNum;

  public final TextView productPrice;

  public final TextView productSort;

  public final TextView productTitle;

  /**
   * Filled by casting the root, not by an id lookup, so it is the view that getRoot() returns.
   */
  public final LinearLayout trends;

  public final TextView tvAddTime;

  public final TextView tvCopy;

  public final TextView tvDelete;

  public final TextView tvUpdate;

  public final ImageView tvUserImage;

  public final TextView tvUserName;

  /**
   * Arguments are positional, and many of them are TextViews, so the order here must match the
   * call in bind one for one.
   */
  private ItemTrendsHeadBinding(LinearLayout rootView, TextView call,
      TextView callNo, TextView dateGroup, LinearLayout dianzan,
      TextView dianzanNum, ImageView dianzanPhoto, TextView followFalse,
      TextView followTrue, ImageView ivShare, LinearLayout llLocation,
      TextView locationInfo, MultiImageView miv, TextView productNum,
      TextView productPrice, TextView productSort, TextView productTitle,
      LinearLayout trends, TextView tvAddTime, TextView tvCopy,
      TextView tvDelete, TextView tvUpdate, ImageView tvUserImage,
      TextView tvUserName) {
    this.rootView = rootView;
    this.call = call;
    this.callNo = callNo;
    this.dateGroup = dateGroup;
    this.dianzan = dianzan;
    this.dianzanNum = dianzanNum;
    this.dianzanPhoto = dianzanPhoto;
    this.followFalse = followFalse;
    this.followTrue = followTrue;
    this.ivShare = ivShare;
    this.llLocation = llLocation;
    this.locationInfo = locationInfo;
    this.miv = miv;
    this.productNum = productNum;
    this.productPrice = productPrice;
    this.productSort = productSort;
    this.productTitle = productTitle;
    this.trends = trends;
    this.tvAddTime = tvAddTime;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvUpdate = tvUpdate;
    this.tvUserImage = tvUserImage;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTrendsHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTrendsHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns this item's root for bind. parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_trends_head, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTrendsHeadBinding.bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, as long as its tree contains every id checked below.
   * Lookups stop at the first absent id.
   */
  public static ItemTrendsHeadBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves id on the id whose lookup just returned null. The error code after the
    // block reads it, and a full match returns before reaching that code.
    missingId: {
      id = R.id.call;
      TextView call = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_no;
      TextView callNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callNo == null) {
        break missingId;
      }

      // This id name is camelCase, unlike its neighbours, and must stay R.id.date_group to match
      // the layout.
      id = R.id.date_group;
      TextView dateGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.dianzan;
      LinearLayout dianzan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.dianzan_num;
      TextView dianzanNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dianzanNum == null) {
        break missingId;
      }

      id = R.id.dianzan_photo;
      ImageView dianzanPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dianzanPhoto == null) {
        break missingId;
      }

      id = R.id.follow_false;
      TextView followFalse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followFalse == null) {
        break missingId;
      }

      id = R.id.follow_true;
      TextView followTrue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followTrue == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.location_info;
      TextView locationInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.miv;
      MultiImageView miv = (MultiImageView) ViewBindings.findChildViewById(rootView, id);
      if (miv == null) {
        break missingId;
      }

      id = R.id.product_num;
      TextView productNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_sort;
      TextView productSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productSort == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // The cast needs no id check, but a root of another type throws ClassCastException instead
      // of the missing-view error.
      LinearLayout trends = (LinearLayout) rootView;

      id = R.id.tv_add_time;
      TextView tvAddTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_image;
      ImageView tvUserImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // trends is passed as both the root and the trends field.
      return new ItemTrendsHeadBinding(trends, call, callNo, dateGroup, dianzan,
          dianzanNum, dianzanPhoto, followFalse, followTrue, ivShare, llLocation, locationInfo, miv,
          productNum, productPrice, productSort, productTitle, trends, tvAddTime, tvCopy, tvDelete,
          tvUpdate, tvUserImage, tvUserName);
    }
    // Example: with tv_update absent, id stays R.id.tv_update and the message names it as
    // com.milaren.asp:id/tv_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
