/*
 * Binds R.layout.item_ai_shi_pai_contest_confirm_photo, whose root is a CardView, to three
 * children: the FrameLayout flSelected, the ImageView ivPhoto and a plain View viewSelectedMask.
 * Instances come only from inflate or bind. bind finds each id under the root before calling the
 * private constructor, and throws a NullPointerException carrying the resource name of the first
 * id it cannot find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ItemAiShiPaiContestConfirmPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed only as View, so callers get no subclass methods from this field without a cast.
   */
  @NonNull
  public final View viewSelectedMask;

  private ItemAiShiPaiContestConfirmPhotoBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flSelected, @NonNull ImageView ivPhoto, @NonNull View viewSelectedMask) {
    this.rootView = rootView;
    this.flSelected = flSelected;
    this.ivPhoto = ivPhoto;
    this.viewSelectedMask = viewSelectedMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiShiPaiContestConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiShiPaiContestConfirmPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false, so the inflater returns
    // the CardView root itself for bind. The root is attached with addView only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.item_ai_shi_pai_contest_confirm_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiShiPaiContestConfirmPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order fl_selected, iv_photo, view_selected_mask, and id always holds the
    // one being checked. The exception after the block therefore names the first of these that is
    // absent.
    missingId: {
      id = R.id.fl_selected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.view_selected_mask;
      View viewSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedMask == null) {
        break missingId;
      }

      return new ItemAiShiPaiContestConfirmPhotoBinding((CardView) rootView, flSelected, ivPhoto,
          viewSelectedMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
