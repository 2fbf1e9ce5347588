/*
 * Gives typed access to the children of the item_trends layout, so callers use final fields
 * instead of repeated id lookups. Either inflate overload ends in bind, and a caller can also pass
 * an already inflated root straight to bind. bind looks up every required child once and fails
 * with the resource name of the first id it cannot find. Only after every lookup succeeds does it
 * call the private constructor, so every instance holds a full set of non-null references. The
 * root LinearLayout fills both rootView and the public trends field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.weight.MultiImageView;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is set once by the private constructor and never reassigned, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class ItemTrendsBinding implements ViewBinding {
  /**
   * Holds the same object as trends, because bind passes the root view for both constructor
   * arguments.
   */
  private final LinearLayout rootView;

  public final TextView call;

  public final TextView callNo;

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

  public final TagFlowLayout tagData;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so trends and
   * getRoot() return the same view.
   */
  public final LinearLayout trends;

  public final TextView tvAddTime;

  public final TextView tvCheck;

  public final TextView tvCheckNo;

  public final TextView tvCopy;

  public final TextView tvDelete;

  public final TextView tvUpdate;

  public final ImageView tvUserImage;

  public final TextView tvUserName;

  public final ImageView userImage;

  public final RelativeLayout userInfo;

  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * The argument order must match the call in bind exactly, because most parameters share the
   * TextView type and a swapped pair would still compile.
   */
  private ItemTrendsBinding(LinearLayout rootView, TextView call,
      TextView callNo, LinearLayout dianzan, TextView dianzanNum,
      ImageView dianzanPhoto, TextView followFalse, TextView followTrue,
      ImageView ivShare, LinearLayout llLocation, TextView locationInfo,
      MultiImageView miv, TextView productNum, TextView productPrice,
      TextView productSort, TextView productTitle,
      TagFlowLayout tagData, LinearLayout trends, TextView tvAddTime,
      TextView tvCheck, TextView tvCheckNo, TextView tvCopy,
      TextView tvDelete, TextView tvUpdate, ImageView tvUserImage,
      TextView tvUserName, ImageView userImage,
      RelativeLayout userInfo, TextView userName) {
    this.rootView = rootView;
    this.call = call;
    this.callNo = callNo;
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
    this.tagData = tagData;
    this.trends = trends;
    this.tvAddTime = tvAddTime;
    this.tvCheck = tvCheck;
    this.tvCheckNo = tvCheckNo;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvUpdate = tvUpdate;
    this.tvUserImage = tvUserImage;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the object that bind cast from the view it was given, so getRoot() is that same
    // view.
    return rootView;
  }

  public static ItemTrendsBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemTrendsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, and any attach is done by hand below. Inflating this way
    // returns the item root itself rather than the parent, which bind needs, while a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_trends, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTrendsBinding.bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it was inflated here or
   * elsewhere. The checks run in a fixed order, so when several ids are absent only the earliest
   * one is reported.
   */
  public static ItemTrendsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried.
    // Success returns from inside the block, so the code after it runs only on failure.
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

      id = R.id.tag_data;
      TagFlowLayout tagData = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagData == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout raises
      // ClassCastException here instead of the missing-id message.
      LinearLayout trends = (LinearLayout) rootView;

      id = R.id.tv_add_time;
      TextView tvAddTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_no;
      TextView tvCheckNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNo == null) {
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

      id = R.id.user_image;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info;
      RelativeLayout userInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // trends appears twice, once as the root and once as the trends field.
      return new ItemTrendsBinding(trends, call, callNo, dianzan, dianzanNum,
          dianzanPhoto, followFalse, followTrue, ivShare, llLocation, locationInfo, miv,
          productNum, productPrice, productSort, productTitle, tagData, trends, tvAddTime, tvCheck,
          tvCheckNo, tvCopy, tvDelete, tvUpdate, tvUserImage, tvUserName, userImage, userInfo,
          userName);
    }
    // Example: if tv_check is absent, every lookup before it succeeds and id is left as
    // R.id.tv_check. getResourceName then gives a full name such as com.milaren.asp:id/tv_check,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
