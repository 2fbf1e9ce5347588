/*
 * Binds the activity_ai_wear_try_on layout, rooted in a LinearLayout, to nine children. These
 * include a BLTextView and a BLLinearLayout from com.easy.core.background.view alongside standard
 * FrameLayout, ImageView, LinearLayout and TextView widgets. Both inflate overloads inflate that
 * layout and delegate to bind, which resolves each id in order and builds the binding only when
 * all nine exist. A missing view stops the process with an exception naming its id, so every
 * public field of a returned binding is non-null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easy.core.background.view.BLLinearLayout;
import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityIxlaLorTryOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUpload;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout layoutUploadPlaceholder;

  @NonNull
  public final BLTextView tvDelete;

  /**
   * Despite its tv prefix this field is a BLLinearLayout, matching the type looked up for tv_ok in
   * bind.
   */
  @NonNull
  public final BLLinearLayout tvOk;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductUpload;

  /**
   * Private, so instances exist only through bind, with every view already checked.
   */
  private ActivityIxlaLorTryOnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flUpload, @NonNull ImageView ivInfo, @NonNull ImageView ivModel,
      @NonNull ImageView ivProduct, @NonNull LinearLayout layoutUploadPlaceholder,
      @NonNull BLTextView tvDelete, @NonNull BLLinearLayout tvOk, @NonNull TextView tvPrice,
      @NonNull TextView tvProductUpload) {
    this.rootView = rootView;
    this.flUpload = flUpload;
    this.ivInfo = ivInfo;
    this.ivModel = ivModel;
    this.ivProduct = ivProduct;
    this.layoutUploadPlaceholder = layoutUploadPlaceholder;
    this.tvDelete = tvDelete;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvProductUpload = tvProductUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxlaLorTryOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxlaLorTryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, when present, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_wear_try_on, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxlaLorTryOnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path knows which view failed. For example, a
    // layout missing tv_delete passes the first five lookups and breaks at the sixth, leaving
    // tv_ok, tv_price and tv_product_upload unchecked.
    missingId: {
      id = R.id.fl_upload;
      FrameLayout flUpload = ViewBindings.findChildViewById(rootView, id);
      if (flUpload == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layout_upload_placeholder;
      LinearLayout layoutUploadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // The result is cast to BLTextView at this assignment, so a tv_delete of another view class
      // throws ClassCastException instead of breaking out.
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BLLinearLayout tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_upload;
      TextView tvProductUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUpload == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityIxlaLorTryOnBinding((LinearLayout) rootView, flUpload, ivInfo, ivModel,
          ivProduct, layoutUploadPlaceholder, tvDelete, tvOk, tvPrice, tvProductUpload);
    }
    // getResourceName converts the id number into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
