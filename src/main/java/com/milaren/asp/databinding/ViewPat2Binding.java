/*
 * Inflates view_pat2 and binds its three ImageViews inside a ConstraintLayout root, using the same
 * ids and lookup order as ViewPat1Binding. inflate creates the tree and passes it to bind. bind
 * resolves iv_pat_guide3_1, iv_pat_guide3_2 and iv_pat_guide3_btn in turn, and throws a
 * NullPointerException naming the first id not found. The ids are only searched within this
 * layout's tree, so sharing names with another layout does not mix their views.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewPat2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPatGuide31;

  @NonNull
  public final ImageView ivPatGuide32;

  @NonNull
  public final ImageView ivPatGuide3Btn;

  private ViewPat2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPatGuide31,
      @NonNull ImageView ivPatGuide32, @NonNull ImageView ivPatGuide3Btn) {
    this.rootView = rootView;
    this.ivPatGuide31 = ivPatGuide31;
    this.ivPatGuide32 = ivPatGuide32;
    this.ivPatGuide3Btn = ivPatGuide3Btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot false the returned view is
    // view_pat2's own root.
    View root = inflater.inflate(R.layout.view_pat2, parent, false);
    // A null parent with attachToParent true fails here, so a parent must be given whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPat2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pat_guide3_1;
      // Casts to ImageView, so the view with this id must be an ImageView or a ClassCastException
      // is thrown.
      ImageView ivPatGuide31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide31 == null) {
        break missingId;
      }

      id = R.id.iv_pat_guide3_2;
      ImageView ivPatGuide32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide32 == null) {
        break missingId;
      }

      id = R.id.iv_pat_guide3_btn;
      ImageView ivPatGuide3Btn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPatGuide3Btn == null) {
        break missingId;
      }

      return new ViewPat2Binding((ConstraintLayout) rootView, ivPatGuide31, ivPatGuide32,
          ivPatGuide3Btn);
    }
    // Reached only after a break, with id holding the first id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
