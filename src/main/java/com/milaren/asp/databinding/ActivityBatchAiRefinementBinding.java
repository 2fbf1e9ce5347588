/*
 * Binds the activity_batch_ai_refinement layout, a ConstraintLayout root with eighteen required
 * views, to typed fields. The inflate overloads create the tree and defer to bind, which resolves
 * each id in a fixed order and stops at the first one missing. One entry, panelRefinement, is an
 * included layout. bind finds its root view and wraps it in a LayoutBatchRefinementPanelBinding,
 * so callers reach the panel's views through that nested binding rather than through fields here.
 * The custom types BLLinearLayout and BubbleView are looked up the same way as platform views.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;
import com.milaren.asp.weight.BubbleView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityBatchAiRefinementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final FrameLayout flThumbList;

  @NonNull
  public final ImageView ivStartInfo;

  @NonNull
  public final ImageView ivStartPrice;

  @NonNull
  public final ImageView ivThumbScrollLeft;

  @NonNull
  public final ImageView ivThumbScrollRight;

  @NonNull
  public final LinearLayout layoutBottomPanel;

  @NonNull
  public final BLLinearLayout llStartRefinement;

  @NonNull
  public final BLLinearLayout llThumbContainer;

  /**
   * Holds a binding object, not a View. bind builds it from the included layout's root, found
   * under R.id.panelRefinement.
   */
  @NonNull
  public final LayoutBatchRefinementPanelBinding panelRefinement;

  @NonNull
  public final RecyclerView rvThumbs;

  /**
   * Typed as BubbleView, so the view with id tvDelete must be of that class. Because
   * findChildViewById's generic result is cast on assignment, a view of another class fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final BubbleView tvDelete;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvRefinementTip;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStartPriceLeft;

  @NonNull
  public final TextView tvStartRefinement;

  @NonNull
  public final ViewPager2 vpPreview;

  private ActivityBatchAiRefinementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreviewContainer, @NonNull FrameLayout flThumbList,
      @NonNull ImageView ivStartInfo, @NonNull ImageView ivStartPrice,
      @NonNull ImageView ivThumbScrollLeft, @NonNull ImageView ivThumbScrollRight,
      @NonNull LinearLayout layoutBottomPanel, @NonNull BLLinearLayout llStartRefinement,
      @NonNull BLLinearLayout llThumbContainer, @NonNull LayoutBatchRefinementPanelBinding panelRefinement,
      @NonNull RecyclerView rvThumbs, @NonNull BubbleView tvDelete,
      @NonNull TextView tvPageIndicator, @NonNull TextView tvRefinementTip,
      @NonNull TextView tvStartPrice, @NonNull TextView tvStartPriceLeft,
      @NonNull TextView tvStartRefinement, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.flPreviewContainer = flPreviewContainer;
    this.flThumbList = flThumbList;
    this.ivStartInfo = ivStartInfo;
    this.ivStartPrice = ivStartPrice;
    this.ivThumbScrollLeft = ivThumbScrollLeft;
    this.ivThumbScrollRight = ivThumbScrollRight;
    this.layoutBottomPanel = layoutBottomPanel;
    this.llStartRefinement = llStartRefinement;
    this.llThumbContainer = llThumbContainer;
    this.panelRefinement = panelRefinement;
    this.rvThumbs = rvThumbs;
    this.tvDelete = tvDelete;
    this.tvPageIndicator = tvPageIndicator;
    this.tvRefinementTip = tvRefinementTip;
    this.tvStartPrice = tvStartPrice;
    this.tvStartPriceLeft = tvStartPriceLeft;
    this.tvStartRefinement = tvStartRefinement;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchAiRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() into a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchAiRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it by addView
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_ai_refinement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchAiRefinementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case (iv_thumb_scroll_left beside flPreviewContainer).
      // Each constant must match the layout exactly, or its lookup returns null and bind throws.
      id = R.id.flPreviewContainer;
      FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.flThumbList;
      FrameLayout flThumbList = ViewBindings.findChildViewById(rootView, id);
      if (flThumbList == null) {
        break missingId;
      }

      id = R.id.ivStartInfo;
      ImageView ivStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartInfo == null) {
        break missingId;
      }

      id = R.id.ivStartPrice;
      ImageView ivStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPrice == null) {
        break missingId;
      }

      id = R.id.iv_thumb_scroll_left;
      ImageView ivThumbScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbScrollLeft == null) {
        break missingId;
      }

      id = R.id.iv_thumb_scroll_right;
      ImageView ivThumbScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbScrollRight == null) {
        break missingId;
      }

      id = R.id.layoutBottomPanel;
      LinearLayout layoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.llStartRefinement;
      BLLinearLayout llStartRefinement = ViewBindings.findChildViewById(rootView, id);
      if (llStartRefinement == null) {
        break missingId;
      }

      id = R.id.llThumbContainer;
      BLLinearLayout llThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (llThumbContainer == null) {
        break missingId;
      }

      id = R.id.panelRefinement;
      // Fetched as a plain View because only the included layout's root is needed here; the
      // panel's inner views are resolved by the nested bind that follows.
      View panelRefinement = ViewBindings.findChildViewById(rootView, id);
      if (panelRefinement == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups from rvThumbs onward never run. The exception then
      // comes from the panel's binding, not from the code at the end of this method.
      LayoutBatchRefinementPanelBinding binding_panelRefinement = LayoutBatchRefinementPanelBinding.bind(panelRefinement);

      id = R.id.rvThumbs;
      RecyclerView rvThumbs = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbs == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      BubbleView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvPageIndicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvRefinementTip;
      TextView tvRefinementTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefinementTip == null) {
        break missingId;
      }

      id = R.id.tvStartPrice;
      TextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tvStartPriceLeft;
      TextView tvStartPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceLeft == null) {
        break missingId;
      }

      id = R.id.tvStartRefinement;
      TextView tvStartRefinement = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRefinement == null) {
        break missingId;
      }

      id = R.id.vpPreview;
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      // The constructor receives the nested panel binding in place of a view; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityBatchAiRefinementBinding((ConstraintLayout) rootView, flPreviewContainer,
          flThumbList, ivStartInfo, ivStartPrice, ivThumbScrollLeft, ivThumbScrollRight,
          layoutBottomPanel, llStartRefinement, llThumbContainer, binding_panelRefinement, rvThumbs,
          tvDelete, tvPageIndicator, tvRefinementTip, tvStartPrice, tvStartPriceLeft,
          tvStartRefinement, vpPreview);
    }
    // For example, with every view present except vpPreview, the last lookup breaks out and the
    // message names com.milaren.asp:id/vpPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
