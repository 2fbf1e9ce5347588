/*
 * Binds the fragment_diy_op_beautify layout, whose root is a LinearLayout, to its single
 * BLBeautifyImageView. Either inflate overload inflates the layout and calls bind, which finds the
 * view with id beautify_image and builds the binding, or throws a NullPointerException naming that
 * id when it is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.diyimage.view.BLBeautifyImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentDiyOpBeautifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLBeautifyImageView beautifyImage;

  private FragmentDiyOpBeautifyBinding(@NonNull LinearLayout rootView,
      @NonNull BLBeautifyImageView beautifyImage) {
    this.rootView = rootView;
    this.beautifyImage = beautifyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyOpBeautifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyOpBeautifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params. The view is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diy_op_beautify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyOpBeautifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beautify_image;
      // A view with this id that is not a BLBeautifyImageView fails the cast with
      // ClassCastException instead of reaching the null check.
      BLBeautifyImageView beautifyImage = (BLBeautifyImageView) ViewBindings.findChildViewById(rootView, id);
      if (beautifyImage == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new FragmentDiyOpBeautifyBinding((LinearLayout) rootView, beautifyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
