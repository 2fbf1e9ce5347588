/*
 * Binds activity_more_photo_retouching, a LinearLayout root holding a RecyclerView rc_list and a
 * material TabLayout tab_layout. inflate inflates the layout unattached, optionally adds it to a
 * parent, and delegates to bind. bind looks up rc_list first and then tab_layout, and throws
 * NullPointerException naming the first one missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

public final class ActivityMorePhotoRetouchingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rcList;

  public final TabLayout tabLayout;

  /**
   * Private; only bind creates instances, after both lookups return non-null views.
   */
  private ActivityMorePhotoRetouchingBinding(LinearLayout rootView, RecyclerView rcList,
      TabLayout tabLayout) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMorePhotoRetouchingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMorePhotoRetouchingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; attachment
    // happens only through addView below.
    View root = inflater.inflate(R.layout.activity_more_photo_retouching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMorePhotoRetouchingBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block; success returns from inside it.
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMorePhotoRetouchingBinding((LinearLayout) rootView, rcList, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
