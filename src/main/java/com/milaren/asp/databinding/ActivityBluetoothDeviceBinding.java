/*
 * Binds the activity_bluetooth_device layout to eleven typed view fields under a LinearLayout
 * root, among them two RecyclerViews, a ProgressBar and several TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves every field by id and constructs the
 * binding only after all eleven are found. Callers then reach the views through the public fields
 * and the root through getRoot. A layout that lacks any of these ids, or whose root is not a
 * LinearLayout, cannot produce a binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llBuyLightbox;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcNewList;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each field is known to be non-null once an instance exists.
   */
  private ActivityBluetoothDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llBuyLightbox,
      @NonNull LinearLayout llGo, @NonNull ProgressBar pbRefresh, @NonNull RecyclerView rcList,
      @NonNull RecyclerView rcNewList, @NonNull TextView tvGo, @NonNull TextView tvGoPay,
      @NonNull TextView tvNewTitle, @NonNull TextView tvReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.llBuyLightbox = llBuyLightbox;
    this.llGo = llGo;
    this.pbRefresh = pbRefresh;
    this.rcList = rcList;
    this.rcNewList = rcNewList;
    this.tvGo = tvGo;
    this.tvGoPay = tvGoPay;
    this.tvNewTitle = tvNewTitle;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attach stays false so the returned view is the
    // layout root rather than parent, and bind can search under it.
    View root = inflater.inflate(R.layout.activity_bluetooth_device, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each step overwrites id before its lookup. For example, with nine views found and tv_return
    // missing, the break leaves id equal to R.id.tv_return, and later ids such as tv_title are
    // never checked.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_buy_lightbox;
      LinearLayout llBuyLightbox = ViewBindings.findChildViewById(rootView, id);
      if (llBuyLightbox == null) {
        break missingId;
      }

      id = R.id.ll_go;
      LinearLayout llGo = ViewBindings.findChildViewById(rootView, id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.pb_refresh;
      ProgressBar pbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pbRefresh == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_new_list;
      RecyclerView rcNewList = ViewBindings.findChildViewById(rootView, id);
      if (rcNewList == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eleven successful lookups lead here; a root that is not a LinearLayout fails this cast
      // with ClassCastException instead of the missing-view error.
      return new ActivityBluetoothDeviceBinding((LinearLayout) rootView, ivRefresh, llBuyLightbox,
          llGo, pbRefresh, rcList, rcNewList, tvGo, tvGoPay, tvNewTitle, tvReturn, tvTitle);
    }
    // Turns the failing id into its resource name so the exception text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
