/*
 * Binds the three text views of the fragment_photo_adjust_remove_bg_type layout, whose root must
 * be a LinearLayout, to final fields. inflate builds the tree and passes it to bind; bind can also
 * wrap a tree inflated elsewhere, and it either returns a fully populated instance or throws for
 * the first view it cannot find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPhotoAdjustRemoveBgTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemoveBgFast;

  @NonNull
  public final TextView tvRemoveBgGoods;

  @NonNull
  public final TextView tvRemoveBgManual;

  /**
   * Reachable only from bind, after all three lookups have returned non-null views.
   */
  private FragmentPhotoAdjustRemoveBgTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemoveBgFast, @NonNull TextView tvRemoveBgGoods,
      @NonNull TextView tvRemoveBgManual) {
    this.rootView = rootView;
    this.tvRemoveBgFast = tvRemoveBgFast;
    this.tvRemoveBgGoods = tvRemoveBgGoods;
    this.tvRemoveBgManual = tvRemoveBgManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoAdjustRemoveBgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAdjustRemoveBgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent by hand below,
    // so the value returned is the layout's root, and parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_photo_adjust_remove_bg_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAdjustRemoveBgTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: fast, goods, manual. If both goods and manual are missing, the
    // break comes at goods and only that id is reported.
    missingId: {
      id = R.id.tv_remove_bg_fast;
      TextView tvRemoveBgFast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBgFast == null) {
        break missingId;
      }

      id = R.id.tv_remove_bg_goods;
      TextView tvRemoveBgGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBgGoods == null) {
        break missingId;
      }

      id = R.id.tv_remove_bg_manual;
      TextView tvRemoveBgManual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBgManual == null) {
        break missingId;
      }

      return new FragmentPhotoAdjustRemoveBgTypeBinding((LinearLayout) rootView, tvRemoveBgFast,
          tvRemoveBgGoods, tvRemoveBgManual);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
