/*
 * Gives typed access to the eight id-bearing views of the item_filter_child layout, which has a
 * LinearLayout root. Inflation produces the tree and passes it to bind. bind resolves each id in
 * order, builds an immutable binding when all eight are present, and otherwise throws naming the
 * first missing one.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFilterChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the layout's top element
   * must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imChild;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFilterLut;

  @NonNull
  public final ImageView ivFilterLutDownload;

  /**
   * A nested LinearLayout, distinct from the root. It must be a LinearLayout because the lookup
   * result is assigned to this type.
   */
  @NonNull
  public final LinearLayout llFilterDownload;

  @NonNull
  public final TextView tvChild;

  /**
   * Private, so each binding is built by bind only after every argument has been found in the
   * tree.
   */
  private ItemFilterChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imChild,
      @NonNull ImageView imDelete, @NonNull ImageView ivCheck, @NonNull ImageView ivCollect,
      @NonNull ImageView ivFilterLut, @NonNull ImageView ivFilterLutDownload,
      @NonNull LinearLayout llFilterDownload, @NonNull TextView tvChild) {
    this.rootView = rootView;
    this.imChild = imChild;
    this.imDelete = imDelete;
    this.ivCheck = ivCheck;
    this.ivCollect = ivCollect;
    this.ivFilterLut = ivFilterLut;
    this.ivFilterLutDownload = ivFilterLutDownload;
    this.llFilterDownload = llFilterDownload;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added explicitly. When attachToParent is true, parent
   * must be non-null for addView to succeed.
   */
  @NonNull
  public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so breaking out leaves the failing id in place. If
    // the first four views are found but iv_filter_lut is not, the error names iv_filter_lut and
    // the last three views are not searched.
    missingId: {
      id = R.id.im_child;
      ImageView imChild = ViewBindings.findChildViewById(rootView, id);
      if (imChild == null) {
        break missingId;
      }

      id = R.id.im_delete;
      ImageView imDelete = ViewBindings.findChildViewById(rootView, id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_filter_lut;
      ImageView ivFilterLut = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterLut == null) {
        break missingId;
      }

      id = R.id.iv_filter_lut_download;
      ImageView ivFilterLutDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterLutDownload == null) {
        break missingId;
      }

      id = R.id.ll_filter_download;
      LinearLayout llFilterDownload = ViewBindings.findChildViewById(rootView, id);
      if (llFilterDownload == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast is the final check.
      return new ItemFilterChildBinding((LinearLayout) rootView, imChild, imDelete, ivCheck,
          ivCollect, ivFilterLut, ivFilterLutDownload, llFilterDownload, tvChild);
    }
    // Resolves the numeric id to its resource name, so the message names the missing view by its
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
