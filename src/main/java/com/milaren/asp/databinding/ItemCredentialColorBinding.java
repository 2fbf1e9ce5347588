/*
 * Wraps the item_credential_color layout, whose root is a CardView, and exposes its single
 * ImageView ivBg. Inflation goes through bind, which fails with a NullPointerException naming
 * iv_bg if that child cannot be found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemCredentialColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBg;

  private ItemCredentialColorBinding(@NonNull CardView rootView, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() in a container.
   */
  @NonNull
  public static ItemCredentialColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCredentialColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credential_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCredentialColorBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the constructor, and id is turned into its
    // resource name for the message.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Casting to CardView requires the layout root to be a CardView, else a ClassCastException
      // is thrown.
      return new ItemCredentialColorBinding((CardView) rootView, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
