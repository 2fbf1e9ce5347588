/*
 * Binds the activity_ai_shi_pai_contest_confirm layout, a LinearLayout root with a RecyclerView
 * rv_photo and a TextView tv_confirm. Both inflate overloads end in bind, which checks rv_photo
 * before tv_confirm and requires both. Otherwise it throws with the name of the first one missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAiShiPaiContestConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAiShiPaiContestConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiShiPaiContestConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiShiPaiContestConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root, not parent; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_shi_pai_contest_confirm, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiShiPaiContestConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error path below knows which view failed; if rv_photo
    // is missing, tv_confirm is never searched.
    missingId: {
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAiShiPaiContestConfirmBinding((LinearLayout) rootView, rvPhoto, tvConfirm);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
