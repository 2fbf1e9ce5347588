/*
 * Provides typed fields for the item_tools_item_hsl layout, a LinearLayout root with four
 * TextViews. inflate turns the layout into views and passes the root to bind. bind looks up
 * tv_color, tv_edt, tv_msg and tv_rome in that order and builds the binding only if all four are
 * present; otherwise it throws with the first missing id.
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

public final class ItemToolsItemHslBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRome;

  /**
   * Reached only from bind once each of the four children has been found, so no field is null
   * afterwards.
   */
  private ItemToolsItemHslBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColor,
      @NonNull TextView tvEdt, @NonNull TextView tvMsg, @NonNull TextView tvRome) {
    this.rootView = rootView;
    this.tvColor = tvColor;
    this.tvEdt = tvEdt;
    this.tvMsg = tvMsg;
    this.tvRome = tvRome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsItemHslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsItemHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_tools_item_hsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsItemHslBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_color;
      TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_edt;
      TextView tvEdt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_rome;
      TextView tvRome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRome == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemToolsItemHslBinding((LinearLayout) rootView, tvColor, tvEdt, tvMsg, tvRome);
    }
    // For an absent tv_color, the message is Missing required view with ID: followed by a name
    // ending in :id/tv_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
