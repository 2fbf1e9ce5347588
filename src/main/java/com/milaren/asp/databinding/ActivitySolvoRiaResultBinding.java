/*
 * Binds the layout inflated from activity_fine_shooting_result, exposing a back ImageView, two
 * LinearLayouts, two BLTextViews, a TextView and a plain View. inflate creates the tree and hands
 * it to bind, which resolves six child ids in order. bind does not look llEffectImage up at all;
 * it fills that field by casting the root itself. A binding is returned only if every lookup
 * succeeds, otherwise a NullPointerException names the missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 美图精修：生成结果
 */
public final class ActivitySolvoRiaResultBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; llEffectImage holds the very same object.
   */
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final LinearLayout llCardsContainer;

  /**
   * Refers to the root view, not a child, so changes made through it affect the whole layout root.
   */
  public final LinearLayout llEffectImage;

  public final BLTextView tvChangePlan;

  public final BLTextView tvRegenerate;

  public final TextView tvSaveAll;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  public final View viewBar;

  private ActivitySolvoRiaResultBinding(LinearLayout rootView, ImageView ivBack,
      LinearLayout llCardsContainer, LinearLayout llEffectImage, BLTextView tvChangePlan,
      BLTextView tvRegenerate, TextView tvSaveAll, View viewBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCardsContainer = llCardsContainer;
    this.llEffectImage = llEffectImage;
    this.tvChangePlan = tvChangePlan;
    this.tvRegenerate = tvRegenerate;
    this.tvSaveAll = tvSaveAll;
    this.viewBar = viewBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySolvoRiaResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySolvoRiaResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; bind relies on that root
    // being a LinearLayout for both rootView and llEffectImage.
    View root = inflater.inflate(R.layout.activity_fine_shooting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six id lookups plus one root cast; only the lookups can break out.
   */
  public static ActivitySolvoRiaResultBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cards_container;
      LinearLayout llCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardsContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never trigger the missing-id path; a
      // non-LinearLayout root fails with ClassCastException instead.
      LinearLayout llEffectImage = (LinearLayout) rootView;

      id = R.id.tv_change_plan;
      BLTextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      BLTextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_save_all;
      TextView tvSaveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAll == null) {
        break missingId;
      }

      // view_bar is accepted as any View type.
      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // rootView is cast a second time here; the same object fills both rootView and
      // llEffectImage.
      return new ActivitySolvoRiaResultBinding((LinearLayout) rootView, ivBack,
          llCardsContainer, llEffectImage, tvChangePlan, tvRegenerate, tvSaveAll, viewBar);
    }
    // The message names one of the six looked-up ids, never llEffectImage, because that field has
    // no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
