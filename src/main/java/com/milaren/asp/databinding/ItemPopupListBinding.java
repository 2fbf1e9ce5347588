/*
 * Binds the item_popup_list layout, a LinearLayout root containing one RecyclerView looked up as
 * rc_folder. The root is exposed twice: through getRoot(), backed by the private rootView_, and
 * through the public rootView field. bind sets both from the same passed-in view, so they always
 * hold the same object.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPopupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView rcFolder;

  @NonNull
  public final LinearLayout rootView;

  private ItemPopupListBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView rcFolder, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rcFolder = rcFolder;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_folder;
      RecyclerView rcFolder = ViewBindings.findChildViewById(rootView, id);
      if (rcFolder == null) {
        break missingId;
      }

      // rootLayout is the same object as the first constructor argument, so the public rootView
      // field and getRoot() refer to one view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemPopupListBinding((LinearLayout) rootView, rcFolder, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
