/*
 * Wraps the dialog_scene_graph_setting layout so callers reach its crop image view, two
 * RecyclerViews and two text views through typed fields instead of repeated lookups. Both inflate
 * methods inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * resolves every required child by id in a fixed order. Only bind calls the private constructor,
 * and only after all five lookups succeed, so every field of an instance is set. The first id that
 * cannot be found stops the lookups and is named in a NullPointerException.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;
import com.milaren.asp.view.crop.MyCropImageView;

public final class DialogSceneGraphSettingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it receives to LinearLayout
   * only after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCropImageView cropImageView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcSize;

  @NonNull
  public final TextView tvAdjustCancel;

  @NonNull
  public final TextView tvAdjustSave;

  private DialogSceneGraphSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyCropImageView cropImageView, @NonNull RecyclerView rcList,
      @NonNull RecyclerView rcSize, @NonNull TextView tvAdjustCancel,
      @NonNull TextView tvAdjustSave) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.rcList = rcList;
    this.rcSize = rcSize;
    this.tvAdjustCancel = tvAdjustCancel;
    this.tvAdjustSave = tvAdjustSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneGraphSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneGraphSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching is done by addView below. A true
    // attachToParent with a null parent therefore throws NullPointerException at addView. A
    // non-null parent still lets the inflater derive the root's layout params.
    View root = inflater.inflate(R.layout.dialog_scene_graph_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneGraphSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step assigns id before searching, so breaking out of this block leaves id holding the
    // view that was not found. Example: if rc_size is absent, cropImageView and rc_list resolve,
    // id becomes R.id.rc_size, and the exception names that resource.
    missingId: {
      id = R.id.cropImageView;
      MyCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_size;
      RecyclerView rcSize = ViewBindings.findChildViewById(rootView, id);
      if (rcSize == null) {
        break missingId;
      }

      id = R.id.tv_adjust_cancel;
      TextView tvAdjustCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustCancel == null) {
        break missingId;
      }

      id = R.id.tv_adjust_save;
      TextView tvAdjustSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustSave == null) {
        break missingId;
      }

      return new DialogSceneGraphSettingBinding((LinearLayout) rootView, cropImageView, rcList,
          rcSize, tvAdjustCancel, tvAdjustSave);
    }
    // Reached only through a break. If several views are absent, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
