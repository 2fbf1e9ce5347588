/*
 * Binds the activity_help layout, exposing three LinearLayout rows and two TextViews inside a
 * LinearLayout root. The inflate overloads create the view tree and call bind. bind looks up
 * ll_after_sale, ll_email, ll_phone, tv_email and tv_phone in that order and returns a binding
 * only when every one is found. Any missing child ends in a NullPointerException whose message
 * contains that child's resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 帮助中心
 */
public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot.
   */
  private final LinearLayout rootView;

  public final LinearLayout llAfterSale;

  public final LinearLayout llEmail;

  public final LinearLayout llPhone;

  public final TextView tvEmail;

  public final TextView tvPhone;

  private ActivityHelpBinding(LinearLayout rootView, LinearLayout llAfterSale, LinearLayout llEmail,
      LinearLayout llPhone, TextView tvEmail, TextView tvPhone) {
    this.rootView = rootView;
    this.llAfterSale = llAfterSale;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHelpBinding inflate(LayoutInflater inflater) {
    // Convenience overload that leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false here means the returned view is the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's view rather than at parent;
      // a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated by other means, as long as its tree holds all five ids and it
   * is a LinearLayout.
   */
  public static ActivityHelpBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ll_after_sale;
      LinearLayout llAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (llAfterSale == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so all five fields are non-null.
      return new ActivityHelpBinding((LinearLayout) rootView, llAfterSale, llEmail, llPhone, tvEmail,
          tvPhone);
    }
    // id holds the value that failed, for example R.id.tv_email when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
