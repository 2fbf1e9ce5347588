/*
 * Gives typed access to R.layout.activity_show_one_key_beautify_image, whose LinearLayout root
 * contains a HollowCircleIndicatorView, a ViewPager2 and two TextViews. The inflate methods end in
 * bind, which finds each child by id and throws on the first one missing. llEffectImage is the
 * root view cast to LinearLayout, not a looked-up child, so it is the same view getRoot returns.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.core.recycle.indicator.HollowCircleIndicatorView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShowOneKeyBeautifyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HollowCircleIndicatorView ciView;

  @NonNull
  public final LinearLayout llEffectImage;

  @NonNull
  public final ViewPager2 rcEffectImageViewPage;

  @NonNull
  public final TextView tvEffectManual;

  @NonNull
  public final TextView tvEffectSave;

  /**
   * Private; bind supplies rootView both as the root and as llEffectImage.
   */
  private ActivityShowOneKeyBeautifyImageBinding(@NonNull LinearLayout rootView,
      @NonNull HollowCircleIndicatorView ciView, @NonNull LinearLayout llEffectImage,
      @NonNull ViewPager2 rcEffectImageViewPage, @NonNull TextView tvEffectManual,
      @NonNull TextView tvEffectSave) {
    this.rootView = rootView;
    this.ciView = ciView;
    this.llEffectImage = llEffectImage;
    this.rcEffectImageViewPage = rcEffectImageViewPage;
    this.tvEffectManual = tvEffectManual;
    this.tvEffectSave = tvEffectSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowOneKeyBeautifyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowOneKeyBeautifyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; the attach happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_one_key_beautify_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowOneKeyBeautifyImageBinding bind(@NonNull View rootView) {
    // The id of the latest lookup; after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.ci_view;
      HollowCircleIndicatorView ciView = ViewBindings.findChildViewById(rootView, id);
      if (ciView == null) {
        break missingId;
      }

      // Taken straight from the root with no null check; the cast runs only after ci_view is
      // found, so a root that is not a LinearLayout throws ClassCastException before the
      // ViewPager2 lookup.
      LinearLayout llEffectImage = (LinearLayout) rootView;

      id = R.id.rc_effect_image_view_page;
      ViewPager2 rcEffectImageViewPage = ViewBindings.findChildViewById(rootView, id);
      if (rcEffectImageViewPage == null) {
        break missingId;
      }

      id = R.id.tv_effect_manual;
      TextView tvEffectManual = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectManual == null) {
        break missingId;
      }

      id = R.id.tv_effect_save;
      TextView tvEffectSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectSave == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so the instance never holds a null field.
      return new ActivityShowOneKeyBeautifyImageBinding((LinearLayout) rootView, ciView,
          llEffectImage, rcEffectImageViewPage, tvEffectManual, tvEffectSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_effect_manual is absent, id still equals R.id.tv_effect_manual here and
    // the message names it; tv_effect_save is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
