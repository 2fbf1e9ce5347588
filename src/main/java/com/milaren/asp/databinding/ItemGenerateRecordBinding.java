/*
 * Gives typed access to the three image views of the item_generate_record layout, whose root is a
 * CardView. The inflate overloads create the tree and delegate to bind. bind looks up each image
 * view by id and builds the binding, or throws naming the first id it could not find.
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

public final class ItemGenerateRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to CardView, so the layout's top element
   * must be a CardView or a subclass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv3d;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImg;

  private ItemGenerateRecordBinding(@NonNull CardView rootView, @NonNull ImageView iv3d,
      @NonNull ImageView ivCheck, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.iv3d = iv3d;
    this.ivCheck = ivCheck;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached with parent used only for layout params, then attached by
   * addView when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ItemGenerateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_generate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a null result breaks out with the failing view's id
    // still in it. If iv_check is missing, for example, the error names iv_check and iv_img is not
    // searched.
    missingId: {
      id = R.id.iv_3d;
      ImageView iv3d = ViewBindings.findChildViewById(rootView, id);
      if (iv3d == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ItemGenerateRecordBinding((CardView) rootView, iv3d, ivCheck, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
