/*
 * Holds typed references to the views of the item_similarity_product layout, so callers read them
 * as fields instead of looking them up by id. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by id and checks that it
 * is present. Only a complete set reaches the private constructor, so every instance has the root
 * and all nine child fields filled in. A missing child stops construction with an exception that
 * names its id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSimilarityProductBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductConnectImg;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llGoodAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductConnectName;

  @NonNull
  public final TextView tvProductConnectPhone;

  @NonNull
  public final TextView tvProductFrom;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductWeight;

  private ItemSimilarityProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductConnectImg, @NonNull ImageView ivProductImg,
      @NonNull LinearLayout llGoodAddress, @NonNull TextView tvLocation,
      @NonNull TextView tvProductConnectName, @NonNull TextView tvProductConnectPhone,
      @NonNull TextView tvProductFrom, @NonNull TextView tvProductName,
      @NonNull TextView tvProductWeight) {
    this.rootView = rootView;
    this.ivProductConnectImg = ivProductConnectImg;
    this.ivProductImg = ivProductImg;
    this.llGoodAddress = llGoodAddress;
    this.tvLocation = tvLocation;
    this.tvProductConnectName = tvProductConnectName;
    this.tvProductConnectPhone = tvProductConnectPhone;
    this.tvProductFrom = tvProductFrom;
    this.tvProductName = tvProductName;
    this.tvProductWeight = tvProductWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container, and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attachToRoot
    // is false here, so any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_similarity_product, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because parent is
      // dereferenced here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarityProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several children are missing only the first
      // one in this list is named; id holds the last id tried when the block is left.
      id = R.id.iv_product_connect_img;
      ImageView ivProductConnectImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductConnectImg == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_good_address;
      LinearLayout llGoodAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoodAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_product_connect_name;
      TextView tvProductConnectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductConnectName == null) {
        break missingId;
      }

      id = R.id.tv_product_connect_phone;
      TextView tvProductConnectPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductConnectPhone == null) {
        break missingId;
      }

      id = R.id.tv_product_from;
      TextView tvProductFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductFrom == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_weight;
      TextView tvProductWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductWeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemSimilarityProductBinding((LinearLayout) rootView, ivProductConnectImg,
          ivProductImg, llGoodAddress, tvLocation, tvProductConnectName, tvProductConnectPhone,
          tvProductFrom, tvProductName, tvProductWeight);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_location yields
    // Missing required view with ID: followed by a name ending in :id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
