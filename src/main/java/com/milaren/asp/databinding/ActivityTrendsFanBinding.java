/*
 * Binds the activity_trends_fan layout to typed fields: four TextViews and a ViewPager2 under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind searches for the
 * five required views in turn and builds the binding only when all of them exist; otherwise it
 * throws with the name of the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTrendsFanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fanNum and fanNum1 map to separate ids, fan_num and fan_num_1, and followNum and followNum1
   * likewise. Both members of each pair must be present in the layout.
   */
  @NonNull
  public final TextView fanNum;

  @NonNull
  public final TextView fanNum1;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView followNum1;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityTrendsFanBinding(@NonNull LinearLayout rootView, @NonNull TextView fanNum,
      @NonNull TextView fanNum1, @NonNull TextView followNum, @NonNull TextView followNum1,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.fanNum = fanNum;
    this.fanNum1 = fanNum1;
    this.followNum = followNum;
    this.followNum1 = followNum1;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendsFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind receives the layout root. With attachToParent true, the root is
   * then added to parent, which must be non-null.
   */
  @NonNull
  public static ActivityTrendsFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trends_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsFanBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.fan_num;
      TextView fanNum = ViewBindings.findChildViewById(rootView, id);
      if (fanNum == null) {
        break missingId;
      }

      id = R.id.fan_num_1;
      TextView fanNum1 = ViewBindings.findChildViewById(rootView, id);
      if (fanNum1 == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.follow_num_1;
      TextView followNum1 = ViewBindings.findChildViewById(rootView, id);
      if (followNum1 == null) {
        break missingId;
      }

      // This id is spelled viewPage in the layout, unlike the snake_case ids above.
      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityTrendsFanBinding((LinearLayout) rootView, fanNum, fanNum1, followNum,
          followNum1, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
