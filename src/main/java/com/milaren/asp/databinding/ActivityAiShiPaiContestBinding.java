/*
 * Binds the activity_ai_shi_pai_contest layout, whose root is a LinearLayout, to four child views:
 * two LinearLayouts, a RecyclerView and a TextView. Callers inflate through either inflate
 * overload or hand an existing root to bind. Both paths end in bind, which checks each id in order
 * and fails fast on the first absent view.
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

public final class ActivityAiShiPaiContestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAiCamera;

  @NonNull
  public final LinearLayout llOneKeyPat;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private ActivityAiShiPaiContestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAiCamera, @NonNull LinearLayout llOneKeyPat,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llAiCamera = llAiCamera;
    this.llOneKeyPat = llOneKeyPat;
    this.rvPhoto = rvPhoto;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiShiPaiContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiShiPaiContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself, which is what bind
    // needs; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_shi_pai_contest, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiShiPaiContestBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break leaves id at the failing lookup. For example, if ll_one_key_pat is missing,
    // id is R.id.ll_one_key_pat, and rv_photo and tv_empty are never searched.
    missingId: {
      id = R.id.ll_ai_camera;
      LinearLayout llAiCamera = ViewBindings.findChildViewById(rootView, id);
      if (llAiCamera == null) {
        break missingId;
      }

      id = R.id.ll_one_key_pat;
      LinearLayout llOneKeyPat = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyPat == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ActivityAiShiPaiContestBinding((LinearLayout) rootView, llAiCamera, llOneKeyPat,
          rvPhoto, tvEmpty);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
