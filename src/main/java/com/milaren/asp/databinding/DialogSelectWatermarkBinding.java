/*
 * Binds the dialog_select_watermark layout, whose root is a ConstraintLayout, to typed fields for
 * a close image, a TabLayout and a ViewPager2. Either inflate overload inflates the layout, adds
 * it to a parent only on request, then calls bind. bind looks up the three children by id in
 * order. It constructs the binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

public final class DialogSelectWatermarkBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so a different root type raises
   * ClassCastException after the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tbTitle;

  @NonNull
  public final ViewPager2 vpPreview;

  private DialogSelectWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TabLayout tbTitle, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tbTitle = tbTitle;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that addView below controls attachment. Passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_select_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWatermarkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the lookup that failed. Example: if tb_title is absent, iv_close
    // resolves, id becomes R.id.tb_title, and the exception reports that name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TabLayout tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      return new DialogSelectWatermarkBinding((ConstraintLayout) rootView, ivClose, tbTitle,
          vpPreview);
    }
    // Runs only after a break, since every successful path returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
