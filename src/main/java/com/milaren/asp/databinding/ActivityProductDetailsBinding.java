/*
 * Wraps the product-details screen layout. inflate builds the view tree from
 * R.layout.activity_product_details and hands its root to bind, which looks up fifteen child views
 * by id and passes them, with the root, to the private constructor. Every field is final and set
 * once there, so a binding keeps the same views for its whole life. bind can also be called on its
 * own for a tree that is already inflated. It requires a LinearLayout root and every listed id,
 * and it throws rather than return a partly filled binding.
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

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llConnectInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvProductConnectNum;

  @NonNull
  public final TextView tvProductContactPerson;

  @NonNull
  public final TextView tvProductFrom;

  @NonNull
  public final TextView tvProductMaterial;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductShelfTime;

  @NonNull
  public final TextView tvProductStyle;

  @NonNull
  public final TextView tvProductTechnology;

  @NonNull
  public final TextView tvProductWeight;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductImg, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llConnectInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvProductConnectNum, @NonNull TextView tvProductContactPerson,
      @NonNull TextView tvProductFrom, @NonNull TextView tvProductMaterial,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNum,
      @NonNull TextView tvProductShelfTime, @NonNull TextView tvProductStyle,
      @NonNull TextView tvProductTechnology, @NonNull TextView tvProductWeight,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivProductImg = ivProductImg;
    this.llAddress = llAddress;
    this.llConnectInfo = llConnectInfo;
    this.tvAddress = tvAddress;
    this.tvProductConnectNum = tvProductConnectNum;
    this.tvProductContactPerson = tvProductContactPerson;
    this.tvProductFrom = tvProductFrom;
    this.tvProductMaterial = tvProductMaterial;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductShelfTime = tvProductShelfTime;
    this.tvProductStyle = tvProductStyle;
    this.tvProductTechnology = tvProductTechnology;
    this.tvProductWeight = tvProductWeight;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent is passed only so
    // the root's layout params are built for it. Adding is done by hand below, so the returned
    // view is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just searched, so
    // the code after the block knows which view was absent. Success returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_connect_info;
      LinearLayout llConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (llConnectInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_product_connect_num;
      TextView tvProductConnectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductConnectNum == null) {
        break missingId;
      }

      id = R.id.tv_product_contact_person;
      TextView tvProductContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvProductContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_product_from;
      TextView tvProductFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFrom == null) {
        break missingId;
      }

      id = R.id.tv_product_material;
      TextView tvProductMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMaterial == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_product_shelf_time;
      TextView tvProductShelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProductShelfTime == null) {
        break missingId;
      }

      id = R.id.tv_product_style;
      TextView tvProductStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStyle == null) {
        break missingId;
      }

      id = R.id.tv_product_technology;
      TextView tvProductTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTechnology == null) {
        break missingId;
      }

      id = R.id.tv_product_weight;
      TextView tvProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductWeight == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, ivProductImg, llAddress,
          llConnectInfo, tvAddress, tvProductConnectNum, tvProductContactPerson, tvProductFrom,
          tvProductMaterial, tvProductName, tvProductNum, tvProductShelfTime, tvProductStyle,
          tvProductTechnology, tvProductWeight, tvSave);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if tv_address
    // were the first absent view, the message would end in id/tv_address after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
