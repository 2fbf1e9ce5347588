/*
 * Gives typed access to the six id-bearing views of the item_exhibition_product_compilation
 * layout, which has a ConstraintLayout root and a RecyclerView list. inflate builds the layout and
 * passes its root to bind. bind resolves each child by id in a fixed order and either returns a
 * complete binding or throws for the first view it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemExhibitionProductCompilationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout. The class therefore
   * depends on the layout's top element staying a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * Typed as RecyclerView, so the view with the rc_list id must be a RecyclerView or a subclass of
   * it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvDuration;

  private ItemExhibitionProductCompilationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull ImageView ivTitle, @NonNull ConstraintLayout llTitle,
      @NonNull RecyclerView rcList, @NonNull TextView tvCoverTitle, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.rcList = rcList;
    this.tvCoverTitle = tvCoverTitle;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitionProductCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, then added with addView only if attachToParent is true. A
   * true flag with a null parent fails at addView.
   */
  @NonNull
  public static ItemExhibitionProductCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exhibition_product_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitionProductCompilationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and breaks out, it still
    // holds the failing id. If ll_title is missing, for instance, the message names ll_title, and
    // rc_list, tv_cover_title and tv_duration are not searched.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_cover_title;
      TextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so every constructor argument is non-null.
      return new ItemExhibitionProductCompilationBinding((ConstraintLayout) rootView, ivShare,
          ivTitle, llTitle, rcList, tvCoverTitle, tvDuration);
    }
    // Reports the first missing id by resource name. The order of the lookups above decides which
    // name appears when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
