/*
 * Binds a popup layout whose BLLinearLayout root holds a single RecyclerView. inflate creates the
 * content from the popup_ai_wear_race layout resource and passes it to bind. bind finds the list
 * by ID and throws naming rc_list if it is absent.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class PopupIxlaLorRaceBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  private PopupIxlaLorRaceBinding(@NonNull BLLinearLayout rootView, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIxlaLorRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIxlaLorRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a manual addView follows when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_ai_wear_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIxlaLorRaceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // With a single lookup, any failure here always reports rc_list.
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout, or this cast throws ClassCastException even when
      // rc_list was found.
      return new PopupIxlaLorRaceBinding((BLLinearLayout) rootView, rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
