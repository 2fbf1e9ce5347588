/*
 * Wraps the item_temple_list layout, a LinearLayout root with one required ImageView, iv_child.
 * inflate builds the tree and calls bind, which either returns a binding holding both views or
 * throws an exception naming the missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemTempleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChild;

  /**
   * Only bind calls this, after confirming that ivChild is non-null.
   */
  private ItemTempleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChild) {
    this.rootView = rootView;
    this.ivChild = ivChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_temple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempleListBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the code after the labeled block can name the id that was not
    // found; with a single child it can only be iv_child.
    int id;
    missingId: {
      id = R.id.iv_child;
      ImageView ivChild = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemTempleListBinding((LinearLayout) rootView, ivChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
