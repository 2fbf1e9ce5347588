/*
 * Gives typed access to the eleven id-bearing views of the item_exhibition_product layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. The fields are final and set once, so a binding
 * keeps pointing at the views it found at bind time.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.weight.MultiImageView2;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemExhibitionProductBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before any field
   * is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * A project-specific image view. The generic lookup in bind casts the found view to this type on
   * assignment, so a view of another class with the miv id throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final MultiImageView2 miv;

  @NonNull
  public final TagFlowLayout tlList;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProductInfo;

  /**
   * Private, so instances come only from bind, which passes views that have already been found and
   * null-checked.
   */
  private ItemExhibitionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull ImageView ivSpace, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout llTitle, @NonNull MultiImageView2 miv,
      @NonNull TagFlowLayout tlList, @NonNull TextView tvCopy, @NonNull TextView tvDelete,
      @NonNull TextView tvDuration, @NonNull TextView tvEdit, @NonNull TextView tvProductInfo) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivSpace = ivSpace;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.miv = miv;
    this.tlList = tlList;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDuration = tvDuration;
    this.tvEdit = tvEdit;
    this.tvProductInfo = tvProductInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not resolved against any container, so
   * the caller must supply layout params when adding the view.
   */
  @NonNull
  public static ItemExhibitionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false so the inflater can build layout params
    // for it without attaching the view. Attaching is then done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exhibition_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitionProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared exit for failed lookups. Each step stores its id in id before
    // searching, so after a break id names the first missing view. For example, if iv_share is
    // found but iv_space is not, the block exits with id equal to R.id.iv_space and the remaining
    // nine lookups never run.
    missingId: {
      id = R.id.iv_share;
      // Searches the views below rootView for the id. A null result means the inflated layout has
      // no view with that id.
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_space;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.miv;
      MultiImageView2 miv = ViewBindings.findChildViewById(rootView, id);
      if (miv == null) {
        break missingId;
      }

      id = R.id.tl_list;
      TagFlowLayout tlList = ViewBindings.findChildViewById(rootView, id);
      if (tlList == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ItemExhibitionProductBinding((ConstraintLayout) rootView, ivShare, ivSpace,
          ivTitle, llTitle, miv, tlList, tvCopy, tvDelete, tvDuration, tvEdit, tvProductInfo);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
