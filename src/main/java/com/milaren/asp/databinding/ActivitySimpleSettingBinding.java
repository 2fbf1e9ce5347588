/*
 * Maps R.layout.activity_simple_setting, rooted in a NestedScrollView, to five typed child fields.
 * Both inflate methods funnel into bind, which checks each id in order. It returns an instance
 * only when all are present and otherwise throws with the name of the first absent id.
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
import androidx.core.widget.NestedScrollView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySimpleSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSizeContent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivitySimpleSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSize, @NonNull LinearLayout llSize, @NonNull LinearLayout llSizeContent,
      @NonNull TextView tvSize, @NonNull TextView tvSizeTitle) {
    this.rootView = rootView;
    this.ivSize = ivSize;
    this.llSize = llSize;
    this.llSizeContent = llSizeContent;
    this.tvSize = tvSize;
    this.tvSizeTitle = tvSizeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false; attaching, if asked for, is the addView below, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_simple_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSettingBinding bind(@NonNull View rootView) {
    // The last id looked up; the message after the block is built from it.
    int id;
    missingId: {
      // Order matters for reporting: iv_size is checked first, so a layout missing both iv_size
      // and tv_size reports iv_size.
      id = R.id.iv_size;
      ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_size_content;
      LinearLayout llSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (llSizeContent == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a NestedScrollView, and it runs
      // only after all five children are found.
      return new ActivitySimpleSettingBinding((NestedScrollView) rootView, ivSize, llSize,
          llSizeContent, tvSize, tvSizeTitle);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
