/*
 * Binds the eight child views of the fragment_process layout to final fields under a LinearLayout
 * root. Either inflate overload creates the tree and delegates to bind. bind checks the views one
 * by one in declaration order and stops at the first that is missing. It also works on a view
 * inflated elsewhere, provided the ids and view types match those expected here. An instance
 * exists only once every field has a non-null view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLlProcessConditionLineEnd;

  @NonNull
  public final FrameLayout flProcessConditionLineBegin;

  @NonNull
  public final FrameLayout flProcessLoading;

  @NonNull
  public final FrameLayout flProcessLoadingBg;

  @NonNull
  public final ImageView ivProcessBottomFinishLoading;

  @NonNull
  public final LinearLayout llProcessBottomHintFinish;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields.
   */
  private FragmentProcessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLlProcessConditionLineEnd,
      @NonNull FrameLayout flProcessConditionLineBegin, @NonNull FrameLayout flProcessLoading,
      @NonNull FrameLayout flProcessLoadingBg, @NonNull ImageView ivProcessBottomFinishLoading,
      @NonNull LinearLayout llProcessBottomHintFinish, @NonNull RecyclerView rcList,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flLlProcessConditionLineEnd = flLlProcessConditionLineEnd;
    this.flProcessConditionLineBegin = flProcessConditionLineBegin;
    this.flProcessLoading = flProcessLoading;
    this.flProcessLoadingBg = flProcessLoadingBg;
    this.ivProcessBottomFinishLoading = ivProcessBottomFinishLoading;
    this.llProcessBottomHintFinish = llProcessBottomHintFinish;
    this.rcList = rcList;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, since the inflater has
    // no container to generate them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false to the inflater so that it returns the inflated root; attaching, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; the throw after the block relies on it
    // keeping its last value.
    int id;
    missingId: {
      id = R.id.fl_ll_process_condition_line_end;
      // Each lookup casts to the field's type, so a view found under this id but of another class
      // fails with ClassCastException rather than the missing-view message.
      FrameLayout flLlProcessConditionLineEnd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLlProcessConditionLineEnd == null) {
        break missingId;
      }

      id = R.id.fl_process_condition_line_begin;
      FrameLayout flProcessConditionLineBegin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProcessConditionLineBegin == null) {
        break missingId;
      }

      id = R.id.fl_process_loading;
      FrameLayout flProcessLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProcessLoading == null) {
        break missingId;
      }

      id = R.id.fl_process_loading_bg;
      FrameLayout flProcessLoadingBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProcessLoadingBg == null) {
        break missingId;
      }

      id = R.id.iv_process_bottom_finish_loading;
      ImageView ivProcessBottomFinishLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProcessBottomFinishLoading == null) {
        break missingId;
      }

      id = R.id.ll_process_bottom_hint_finish;
      LinearLayout llProcessBottomHintFinish = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProcessBottomHintFinish == null) {
        break missingId;
      }

      id = R.id.rc_list;
      // FragmentPuzzleLayoutBinding uses the same id name rc_list; each lookup only searches below
      // the root passed to this bind, so the two layouts do not interfere.
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root itself is cast to LinearLayout,
      // not looked up.
      return new FragmentProcessBinding((LinearLayout) rootView, flLlProcessConditionLineEnd,
          flProcessConditionLineBegin, flProcessLoading, flProcessLoadingBg,
          ivProcessBottomFinishLoading, llProcessBottomHintFinish, rcList, tvTip);
    }
    // If, say, rc_list is missing but every view before it is found, id equals R.id.rc_list here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
