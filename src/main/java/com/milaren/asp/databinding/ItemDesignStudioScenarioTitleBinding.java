/*
 * Binds the item_design_studio_scenario_title layout, whose root view is itself the TextView
 * tvTitle, so no child lookup is needed.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDesignStudioScenarioTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both arguments receive the same object from bind, so getRoot() and tvTitle refer to one view.
   */
  private ItemDesignStudioScenarioTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignStudioScenarioTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignStudioScenarioTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_studio_scenario_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignStudioScenarioTitleBinding bind(@NonNull View rootView) {
    // The null check is explicit because bind does no lookup that would fail first. A null
    // rootView throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view, so a root that is not a TextView throws a
    // ClassCastException here.
    TextView tvTitle = (TextView) rootView;

    return new ItemDesignStudioScenarioTitleBinding((TextView) rootView, tvTitle);
  }
}
