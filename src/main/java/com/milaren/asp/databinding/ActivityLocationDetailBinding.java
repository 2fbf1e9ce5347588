/*
 * Binds the location detail layout, a ConstraintLayout root whose seven children are two
 * LinearLayouts, a map view, a RecyclerView and three TextViews. inflate produces the tree and
 * calls bind. bind checks the children in field order and either returns a fully populated
 * instance or throws NullPointerException naming the first id it could not find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityLocationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llReturn;

  /**
   * A map view from the imported maps2d package. This class only stores the reference and makes no
   * calls on it.
   */
  @NonNull
  public final MapView mvMap;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this private constructor. Three TextView parameters sit side by side, so keep
   * the order identical to the call in bind or the address, name and phone views get silently
   * mixed up.
   */
  private ActivityLocationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llReturn, @NonNull MapView mvMap,
      @NonNull RecyclerView rcList, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llGuide = llGuide;
    this.llReturn = llReturn;
    this.mvMap = mvMap;
    this.rcList = rcList;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_guide;
      LinearLayout llGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.mv_map;
      // If a view of another type carries this id, the cast to MapView throws ClassCastException
      // rather than reporting it as missing.
      MapView mvMap = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast assumes a ConstraintLayout.
      return new ActivityLocationDetailBinding((ConstraintLayout) rootView, llGuide, llReturn, mvMap,
          rcList, tvAddress, tvName, tvPhone);
    }
    // If tv_address is missing, for instance, the break leaves id at R.id.tv_address, and tv_name
    // and tv_phone are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
