/*
 * Binds the activity_trends_detail layout, whose root is a NestedScrollView, to nineteen typed
 * fields: thirteen TextViews, three ImageViews, two LinearLayouts and a MultiImageView. The
 * inflate overloads create the tree and pass its root to bind, and bind can also be called on an
 * existing root. Only bind calls the private constructor, and only after every lookup has returned
 * a view. All fields of a binding are therefore non-null and refer to children of the same root.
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
import androidx.core.widget.NestedScrollView;

import com.milaren.asp.R;
import com.milaren.asp.weight.MultiImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTrendsDetailBinding implements ViewBinding {
  /**
   * Root kept private. getRoot returns it as a NestedScrollView, the type bind casts it to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView callNo;

  @NonNull
  public final TextView delete;

  /**
   * dianzan and llLocation are bound as LinearLayout, so the view with each of these ids must be a
   * LinearLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout dianzan;

  @NonNull
  public final TextView dianzanNum;

  @NonNull
  public final ImageView dianzanPhoto;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView locationInfo;

  /**
   * miv is typed as the app's MultiImageView, so the layout must declare that class for the id
   * miv.
   */
  @NonNull
  public final MultiImageView miv;

  @NonNull
  public final TextView productNum;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSort;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Private. It receives views that bind has already found and only stores them.
   */
  private ActivityTrendsDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addTime, @NonNull ImageView back, @NonNull TextView call,
      @NonNull TextView callNo, @NonNull TextView delete, @NonNull LinearLayout dianzan,
      @NonNull TextView dianzanNum, @NonNull ImageView dianzanPhoto,
      @NonNull LinearLayout llLocation, @NonNull TextView locationInfo, @NonNull MultiImageView miv,
      @NonNull TextView productNum, @NonNull TextView productPrice, @NonNull TextView productSort,
      @NonNull TextView productTitle, @NonNull TextView tvCopy, @NonNull TextView tvUpdate,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.back = back;
    this.call = call;
    this.callNo = callNo;
    this.delete = delete;
    this.dianzan = dianzan;
    this.dianzanNum = dianzanNum;
    this.dianzanPhoto = dianzanPhoto;
    this.llLocation = llLocation;
    this.locationInfo = locationInfo;
    this.miv = miv;
    this.productNum = productNum;
    this.productPrice = productPrice;
    this.productSort = productSort;
    this.productTitle = productTitle;
    this.tvCopy = tvCopy;
    this.tvUpdate = tvUpdate;
    this.userImage = userImage;
    this.userName = userName;
  }

  /**
   * Narrows ViewBinding.getRoot to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityTrendsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind sees the layout's own root. Attaching happens afterwards
   * through addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityTrendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trends_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Each lookup assigns id before searching, so when a break fires, the code after the block
    // knows which view failed.
    missingId: {
      id = R.id.add_time;
      // findChildViewById returns the found view cast to the declared type. A view with this id
      // but another class fails here with ClassCastException instead of being skipped.
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_no;
      TextView callNo = ViewBindings.findChildViewById(rootView, id);
      if (callNo == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dianzan;
      LinearLayout dianzan = ViewBindings.findChildViewById(rootView, id);
      if (dianzan == null) {
        break missingId;
      }

      id = R.id.dianzan_num;
      TextView dianzanNum = ViewBindings.findChildViewById(rootView, id);
      if (dianzanNum == null) {
        break missingId;
      }

      id = R.id.dianzan_photo;
      ImageView dianzanPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dianzanPhoto == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.location_info;
      TextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.miv;
      MultiImageView miv = ViewBindings.findChildViewById(rootView, id);
      if (miv == null) {
        break missingId;
      }

      id = R.id.product_num;
      TextView productNum = ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_sort;
      TextView productSort = ViewBindings.findChildViewById(rootView, id);
      if (productSort == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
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

      // All nineteen views were found. The cast requires the layout's root element to be a
      // NestedScrollView.
      return new ActivityTrendsDetailBinding((NestedScrollView) rootView, addTime, back, call,
          callNo, delete, dianzan, dianzanNum, dianzanPhoto, llLocation, locationInfo, miv,
          productNum, productPrice, productSort, productTitle, tvCopy, tvUpdate, userImage,
          userName);
    }
    // The message carries the resource name, so a missing user_name view is reported by its
    // id/user_name entry rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
