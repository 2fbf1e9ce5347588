/*
 * Binds the activity_vip_exchange layout to typed references. inflate() builds the tree from that
 * layout and passes its root to bind(), which finds eight child views by ID and stores them
 * together with the ConstraintLayout root. If any ID is missing, bind throws a
 * NullPointerException naming the first missing one and returns no object. bind can also be used
 * on a tree created some other way, as long as it comes from this layout.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Built only by bind() through the private constructor, so every public field of an instance
 * refers to a view that was found.
 */
public final class ActivityVipExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view with ID bu_exchange_code must be a Button or a subclass of it, or
   * bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final Button buExchangeCode;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final LinearLayout llExchangeInfo;

  @NonNull
  public final RelativeLayout rlExchangeInfo;

  @NonNull
  public final TextView tvExchangeError;

  @NonNull
  public final TextView tvUseInfo;

  @NonNull
  public final TextView tvUseInfo1;

  @NonNull
  public final TextView tvUseInfo2;

  /**
   * Only assigns its arguments. They arrive in the same order as the lookups in bind, and three of
   * them share the TextView type, so a wrong order would not be caught by the compiler.
   */
  private ActivityVipExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buExchangeCode, @NonNull EditText etExchangeCode,
      @NonNull LinearLayout llExchangeInfo, @NonNull RelativeLayout rlExchangeInfo,
      @NonNull TextView tvExchangeError, @NonNull TextView tvUseInfo, @NonNull TextView tvUseInfo1,
      @NonNull TextView tvUseInfo2) {
    this.rootView = rootView;
    this.buExchangeCode = buExchangeCode;
    this.etExchangeCode = etExchangeCode;
    this.llExchangeInfo = llExchangeInfo;
    this.rlExchangeInfo = rlExchangeInfo;
    this.tvExchangeError = tvExchangeError;
    this.tvUseInfo = tvUseInfo;
    this.tvUseInfo1 = tvUseInfo1;
    this.tvUseInfo2 = tvUseInfo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent supplies layout params only. The
    // explicit addView below attaches the root when attachToParent is true, and that case requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view makes this throw even though the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in field order and the first miss stops them. For example, if
      // bu_exchange_code and et_exchange_code are found but ll_exchange_info is not, id is left as
      // R.id.ll_exchange_info.
      id = R.id.bu_exchange_code;
      Button buExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (buExchangeCode == null) {
        break missingId;
      }

      id = R.id.et_exchange_code;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.ll_exchange_info;
      LinearLayout llExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeInfo == null) {
        break missingId;
      }

      id = R.id.rl_exchange_info;
      RelativeLayout rlExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlExchangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_exchange_error;
      TextView tvExchangeError = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeError == null) {
        break missingId;
      }

      id = R.id.tv_use_info;
      TextView tvUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInfo == null) {
        break missingId;
      }

      id = R.id.tv_use_info_1;
      TextView tvUseInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_use_info_2;
      TextView tvUseInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInfo2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The ConstraintLayout cast on the root runs
      // last and throws ClassCastException for any other root type.
      return new ActivityVipExchangeBinding((ConstraintLayout) rootView, buExchangeCode,
          etExchangeCode, llExchangeInfo, rlExchangeInfo, tvExchangeError, tvUseInfo, tvUseInfo1,
          tvUseInfo2);
    }
    // id holds the ID of the failed lookup, and its resource name is put into the message so that
    // the missing view can be identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
