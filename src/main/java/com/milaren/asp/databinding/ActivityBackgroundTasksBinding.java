/*
 * Wraps the activity_background_tasks layout, a LinearLayout root holding a CheckBox, a
 * ConstraintLayout, an ImageView, two RecyclerViews, a TabLayout and two TextViews. inflate builds
 * the tree and bind resolves each of the eight ids in turn, throwing on the first one absent. The
 * resulting instance only exposes those views and holds no other state or behaviour.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityBackgroundTasksBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so a root of another type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcMenu;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteNum;

  private ActivityBackgroundTasksBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkAll, @NonNull ConstraintLayout clEdit, @NonNull ImageView ivMore,
      @NonNull RecyclerView rcList, @NonNull RecyclerView rcMenu, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvDeleteNum) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.clEdit = clEdit;
    this.ivMore = ivMore;
    this.rcList = rcList;
    this.rcMenu = rcMenu;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvDeleteNum = tvDeleteNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the inflated root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true.
    // In that case parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_background_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundTasksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids here mix naming styles (tabLayout, tv_deleteNum). Each constant must match the
      // layout's android:id exactly, or the lookup returns null and bind throws.
      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_menu;
      RecyclerView rcMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcMenu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deleteNum;
      TextView tvDeleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new ActivityBackgroundTasksBinding((LinearLayout) rootView, checkAll, clEdit, ivMore,
          rcList, rcMenu, tabLayout, tvDelete, tvDeleteNum);
    }
    // For example, if every view but rc_menu is present, id holds R.id.rc_menu when the block is
    // left, and the message names com.milaren.asp:id/rc_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
