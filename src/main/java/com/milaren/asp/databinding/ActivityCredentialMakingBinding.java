/*
 * Gives typed access to the views of the activity_credential_making layout: the scale and
 * credential image views, two SeekBarView controls, a RecyclerView, the container layouts and six
 * text labels. Both inflate methods build the view tree from that layout and hand its root to
 * bind. bind looks up nineteen child views by id in a fixed order. The holder is built only after
 * every lookup has returned a view, so each public field of a holder is non-null; if any id is
 * absent, bind throws and no holder is returned.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.CredentialImgView;
import com.milaren.asp.view.CredentialScaleView;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCredentialMakingBinding implements ViewBinding {
  /**
   * This is the root that bind received, kept as a ConstraintLayout, and getRoot returns this same
   * object. The layout's root must stay a ConstraintLayout or bind fails at its cast.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout clMake;

  public final ConstraintLayout clOneBeauty;

  public final CredentialScaleView cvScale;

  public final ImageView ivClose;

  public final ImageView ivCompare;

  public final CredentialImgView ivCredential;

  public final ImageView ivYes;

  public final LinearLayout llBeauty;

  public final LinearLayout llOneBeauty;

  public final LinearLayout llSmoothness;

  public final RecyclerView rcList;

  public final SeekBarView sbvSmoothness;

  public final SeekBarView sbvWhiteness;

  public final TextView tvImageDimensionsBottom;

  public final TextView tvImageDimensionsLeft;

  public final TextView tvImageDimensionsRight;

  public final TextView tvImageDimensionsTop;

  public final TextView tvTolerance;

  public final TextView tvType;

  /**
   * Private, so bind is the only way to build a holder, which means every field has been checked
   * for null first. Each argument is stored in the field of the same name.
   */
  private ActivityCredentialMakingBinding(ConstraintLayout rootView,
      LinearLayout clMake, ConstraintLayout clOneBeauty,
      CredentialScaleView cvScale, ImageView ivClose,
      ImageView ivCompare, CredentialImgView ivCredential,
      ImageView ivYes, LinearLayout llBeauty, LinearLayout llOneBeauty,
      LinearLayout llSmoothness, RecyclerView rcList,
      SeekBarView sbvSmoothness, SeekBarView sbvWhiteness,
      TextView tvImageDimensionsBottom, TextView tvImageDimensionsLeft,
      TextView tvImageDimensionsRight, TextView tvImageDimensionsTop,
      TextView tvTolerance, TextView tvType) {
    this.rootView = rootView;
    this.clMake = clMake;
    this.clOneBeauty = clOneBeauty;
    this.cvScale = cvScale;
    this.ivClose = ivClose;
    this.ivCompare = ivCompare;
    this.ivCredential = ivCredential;
    this.ivYes = ivYes;
    this.llBeauty = llBeauty;
    this.llOneBeauty = llOneBeauty;
    this.llSmoothness = llSmoothness;
    this.rcList = rcList;
    this.sbvSmoothness = sbvSmoothness;
    this.sbvWhiteness = sbvWhiteness;
    this.tvImageDimensionsBottom = tvImageDimensionsBottom;
    this.tvImageDimensionsLeft = tvImageDimensionsLeft;
    this.tvImageDimensionsRight = tvImageDimensionsRight;
    this.tvImageDimensionsTop = tvImageDimensionsTop;
    this.tvTolerance = tvTolerance;
    this.tvType = tvType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout parameters from the XML
   * are not applied against any container, and the caller must attach the returned root itself.
   */
  public static ActivityCredentialMakingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCredentialMakingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so it can supply layout parameters for the root, and the attaching happens in the
    // next step instead.
    View root = inflater.inflate(R.layout.activity_credential_making, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so it stays in parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one built by inflate. Each view is
   * searched for beneath rootView and must have the Java type declared for its field, or its
   * assignment throws ClassCastException.
   */
  public static ActivityCredentialMakingBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. A tree lacking both
      // cl_one_beauty and rc_list fails at cl_one_beauty, because that lookup comes first and the
      // block is left at once.
      id = R.id.cl_make;
      LinearLayout clMake = ViewBindings.findChildViewById(rootView, id);
      if (clMake == null) {
        break missingId;
      }

      id = R.id.cl_one_beauty;
      ConstraintLayout clOneBeauty = ViewBindings.findChildViewById(rootView, id);
      if (clOneBeauty == null) {
        break missingId;
      }

      id = R.id.cv_scale;
      CredentialScaleView cvScale = ViewBindings.findChildViewById(rootView, id);
      if (cvScale == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.iv_credential;
      CredentialImgView ivCredential = ViewBindings.findChildViewById(rootView, id);
      if (ivCredential == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.ll_beauty;
      LinearLayout llBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.ll_one_beauty;
      LinearLayout llOneBeauty = ViewBindings.findChildViewById(rootView, id);
      if (llOneBeauty == null) {
        break missingId;
      }

      id = R.id.ll_smoothness;
      LinearLayout llSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (llSmoothness == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sbv_smoothness;
      SeekBarView sbvSmoothness = ViewBindings.findChildViewById(rootView, id);
      if (sbvSmoothness == null) {
        break missingId;
      }

      id = R.id.sbv_whiteness;
      SeekBarView sbvWhiteness = ViewBindings.findChildViewById(rootView, id);
      if (sbvWhiteness == null) {
        break missingId;
      }

      id = R.id.tvImageDimensionsBottom;
      TextView tvImageDimensionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDimensionsBottom == null) {
        break missingId;
      }

      id = R.id.tvImageDimensionsLeft;
      TextView tvImageDimensionsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDimensionsLeft == null) {
        break missingId;
      }

      id = R.id.tvImageDimensionsRight;
      TextView tvImageDimensionsRight = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDimensionsRight == null) {
        break missingId;
      }

      id = R.id.tvImageDimensionsTop;
      TextView tvImageDimensionsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDimensionsTop == null) {
        break missingId;
      }

      id = R.id.tv_tolerance;
      TextView tvTolerance = ViewBindings.findChildViewById(rootView, id);
      if (tvTolerance == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, so the constructor never receives a null
      // view.
      return new ActivityCredentialMakingBinding((ConstraintLayout) rootView, clMake, clOneBeauty,
          cvScale, ivClose, ivCompare, ivCredential, ivYes, llBeauty, llOneBeauty, llSmoothness,
          rcList, sbvSmoothness, sbvWhiteness, tvImageDimensionsBottom, tvImageDimensionsLeft,
          tvImageDimensionsRight, tvImageDimensionsTop, tvTolerance, tvType);
    }
    // id still holds the value set just before the failed lookup. For a tree missing only tv_type,
    // eighteen lookups pass, id equals R.id.tv_type, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound holder. The
    // message names the absent view so it can be checked against the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
