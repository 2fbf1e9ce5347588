/*
 * Binds the fragment_exhibition_hall_empty layout, rooted at a LinearLayout, to a BLImageView with
 * id iv_return and a LinearLayout with id ly_decorate_hall. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up iv_return first and then ly_decorate_hall, and
 * throws a NullPointerException naming the first one missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easy.core.background.view.BLImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentExhibitionHallEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLImageView ivReturn;

  @NonNull
  public final LinearLayout lyDecorateHall;

  private FragmentExhibitionHallEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull BLImageView ivReturn, @NonNull LinearLayout lyDecorateHall) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.lyDecorateHall = lyDecorateHall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitionHallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitionHallEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_exhibition_hall_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitionHallEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_return;
      BLImageView ivReturn = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // Reached only when iv_return was found, so if both ids are absent only iv_return is named.
      id = R.id.ly_decorate_hall;
      LinearLayout lyDecorateHall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyDecorateHall == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentExhibitionHallEmptyBinding((LinearLayout) rootView, ivReturn,
          lyDecorateHall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
