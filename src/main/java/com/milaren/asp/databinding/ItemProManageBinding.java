/*
 * Binds the item_pro_manage layout, a LinearLayout row of seven TextViews: a name, a pro label, a
 * fixed price and four numbered prices. Both inflate overloads end in bind, which looks up the
 * seven views in a fixed order and builds the binding only once all are found, so every public
 * field of a returned instance is non-null. If any id is absent, bind throws a
 * NullPointerException naming the first missing id in that order rather than returning a partial
 * binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemProManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFixPrice;

  @NonNull
  public final TextView tvName;

  /**
   * tvPrice1 to tvPrice4 map one to one to the ids tv_price_1 to tv_price_4, with the numbers
   * matching.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPro;

  private ItemProManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFixPrice,
      @NonNull TextView tvName, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice3, @NonNull TextView tvPrice4, @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.tvFixPrice = tvFixPrice;
    this.tvName = tvName;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent only for its layout params; it is attached below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pro_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names. For example, if both tv_price_3 and tv_pro
    // are missing, the search stops at tv_price_3 and the message names it.
    missingId: {
      id = R.id.tv_fix_price;
      TextView tvFixPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFixPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price_4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order; swapping two TextViews
      // here would compile but bind the wrong views.
      return new ItemProManageBinding((LinearLayout) rootView, tvFixPrice, tvName, tvPrice1,
          tvPrice2, tvPrice3, tvPrice4, tvPro);
    }
    // Reached only through a break, so id is always the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
