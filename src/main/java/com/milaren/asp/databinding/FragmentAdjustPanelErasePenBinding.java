/*
 * Gives typed access to the views of the fragment_adjust_panel_erase_pen layout: a seek bar, two
 * text views, a BLTextView and an included menu tab layout. Inflation and binding both end in
 * bind. bind checks the five children in declaration order and builds the instance only when all
 * are found. Otherwise it throws with the name of the first missing ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustPanelErasePenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final SeekBarView sbvConcentration;

  @NonNull
  public final TextView tvPaint;

  @NonNull
  public final TextView tvRectangle;

  /**
   * bind casts this view to BLTextView, so the view under tv_start must be that class or a
   * subclass; a plain TextView there fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvStart;

  private FragmentAdjustPanelErasePenBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull SeekBarView sbvConcentration,
      @NonNull TextView tvPaint, @NonNull TextView tvRectangle, @NonNull BLTextView tvStart) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.sbvConcentration = sbvConcentration;
    this.tvPaint = tvPaint;
    this.tvRectangle = tvRectangle;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustPanelErasePenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustPanelErasePenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here on purpose: the inflater would otherwise return the
    // parent, so attachment is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_adjust_panel_erase_pen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustPanelErasePenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Order matters for the error only: include_layout is checked first, so a layout missing both
    // it and tv_paint reports include_layout.
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include's root view is wrapped by MenuTabLayoutBinding.bind, and that nested binding
      // is what the field stores.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.sbv_concentration;
      SeekBarView sbvConcentration = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvConcentration == null) {
        break missingId;
      }

      id = R.id.tv_paint;
      TextView tvPaint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaint == null) {
        break missingId;
      }

      id = R.id.tv_rectangle;
      TextView tvRectangle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRectangle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BLTextView tvStart = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All five references are non-null at this point; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentAdjustPanelErasePenBinding((LinearLayout) rootView, binding_includeLayout,
          sbvConcentration, tvPaint, tvRectangle, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its resource name, so the error identifies which
    // layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
