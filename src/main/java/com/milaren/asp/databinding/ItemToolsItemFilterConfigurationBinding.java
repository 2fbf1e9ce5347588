/*
 * Binds the item_tools_item_filter_configuration layout, whose ConstraintLayout root holds three
 * TextViews. inflate produces the tree and passes its root to bind. bind looks up tv_edt, tv_rome
 * and tv_title in that order and constructs the binding only when each is present, so every public
 * field is non-null. The first absent id is reported through an exception.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemToolsItemFilterConfigurationBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, narrowing the View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvRome;

  @NonNull
  public final TextView tvTitle;

  private ItemToolsItemFilterConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEdt, @NonNull TextView tvRome, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEdt = tvEdt;
    this.tvRome = tvRome;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsItemFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsItemFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent, but the inflater itself does not attach it; attaching
    // is the separate addView below.
    View root = inflater.inflate(R.layout.item_tools_item_filter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsItemFilterConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: with both tv_rome and tv_title missing, the exception
      // names tv_rome because it is checked first.
      id = R.id.tv_edt;
      TextView tvEdt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tv_rome;
      TextView tvRome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemToolsItemFilterConfigurationBinding((ConstraintLayout) rootView, tvEdt,
          tvRome, tvTitle);
    }
    // getResourceName maps the id back to its full package:id/entry name, for example one ending
    // in :id/tv_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
