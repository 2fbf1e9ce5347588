/*
 * Wraps the layout inflated from activity_fine_shooting_more_effect, exposing a RecyclerView and a
 * TabLayout below a LinearLayout root. inflate creates the tree and calls bind, which finds
 * rv_effect and then tabLayout and constructs the binding from both. A missing child ends in a
 * NullPointerException carrying its resource name.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 特效选择
 */
public final class ActivitySolvoRiaMoreEffectBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to LinearLayout to fill it.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvEffect;

  /**
   * The Material TabLayout found under the id tabLayout.
   */
  public final TabLayout tabLayout;

  private ActivitySolvoRiaMoreEffectBinding(LinearLayout rootView, RecyclerView rvEffect,
      TabLayout tabLayout) {
    this.rootView = rootView;
    this.rvEffect = rvEffect;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySolvoRiaMoreEffectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySolvoRiaMoreEffectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_fine_shooting_more_effect; changing the layout file means
    // editing this reference.
    View root = inflater.inflate(R.layout.activity_fine_shooting_more_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_effect is checked first, so it is the one reported if both views are missing.
   */
  public static ActivitySolvoRiaMoreEffectBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_effect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
        break missingId;
      }

      // This id is camel case, tabLayout, unlike the snake-case ids elsewhere.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Both children are non-null at this point.
      return new ActivitySolvoRiaMoreEffectBinding((LinearLayout) rootView, rvEffect, tabLayout
          );
    }
    // The message comes from whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
