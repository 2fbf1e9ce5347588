/*
 * Gives typed access to the views of the fragment_adjust_panel_clone layout so callers do not
 * repeat ID lookups. Both inflate overloads build the layout from resources and pass its root to
 * bind. bind looks up all seven required children by ID, wraps the included menu tab layout in its
 * own binding, and only then calls the private constructor. An instance can therefore only come
 * from bind, and its final fields never change after that. A missing child stops bind with an
 * exception that names the missing ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustPanelCloneBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClone;

  @NonNull
  public final FrameLayout flCloneSelect;

  /**
   * Holds the binding built from the view under include_layout, not that view itself; callers
   * reach the included views through it.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final SeekBarView sbvCloneSize;

  @NonNull
  public final TextView tvClone;

  @NonNull
  public final TextView tvCloneHint;

  @NonNull
  public final TextView tvCloneSelect;

  private FragmentAdjustPanelCloneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClone, @NonNull FrameLayout flCloneSelect,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull SeekBarView sbvCloneSize,
      @NonNull TextView tvClone, @NonNull TextView tvCloneHint, @NonNull TextView tvCloneSelect) {
    this.rootView = rootView;
    this.flClone = flClone;
    this.flCloneSelect = flCloneSelect;
    this.includeLayout = includeLayout;
    this.sbvCloneSize = sbvCloneSize;
    this.tvClone = tvClone;
    this.tvCloneHint = tvCloneHint;
    this.tvCloneSelect = tvCloneSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustPanelCloneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to resolve against, so the
    // caller must set layout params before adding it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustPanelCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater create layout params suited to
    // that parent; the view is then added by hand, so the method returns the layout's own root
    // rather than the parent, as attaching through the inflater would.
    View root = inflater.inflate(R.layout.fragment_adjust_panel_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustPanelCloneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the first ID that
    // was not found; e.g. if fl_clone_select and tv_clone are both absent, the message names only
    // fl_clone_select and tv_clone is never searched.
    missingId: {
      id = R.id.fl_clone;
      FrameLayout flClone = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flClone == null) {
        break missingId;
      }

      id = R.id.fl_clone_select;
      FrameLayout flCloneSelect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCloneSelect == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to MenuTabLayoutBinding.bind; this method
      // checks only that the view exists.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.sbv_clone_size;
      SeekBarView sbvCloneSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvCloneSize == null) {
        break missingId;
      }

      id = R.id.tv_clone;
      TextView tvClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClone == null) {
        break missingId;
      }

      id = R.id.tv_clone_hint;
      TextView tvCloneHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloneHint == null) {
        break missingId;
      }

      id = R.id.tv_clone_select;
      TextView tvCloneSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloneSelect == null) {
        break missingId;
      }

      return new FragmentAdjustPanelCloneBinding((LinearLayout) rootView, flClone, flCloneSelect,
          binding_includeLayout, sbvCloneSize, tvClone, tvCloneHint, tvCloneSelect);
    }
    // Converts the int ID into its full resource name so the message names the layout entry rather
    // than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
