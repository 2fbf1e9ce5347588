/*
 * Inflates popup_refinement_select_size and binds its RecyclerView and two plain views, with the
 * root typed as the app's BubbleView. inflate builds the tree and passes it to bind. bind looks up
 * rc_list, v_scroll_thumb and v_scroll_track in that order, then either builds the binding or
 * throws a NullPointerException naming the first id not found. The layout's top-level element must
 * be a BubbleView, or the cast in bind throws ClassCastException. getRoot returns that same
 * object.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.weight.BubbleView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupRefinementSelectSizeBinding implements ViewBinding {
  @NonNull
  private final BubbleView rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final View vScrollThumb;

  @NonNull
  public final View vScrollTrack;

  private PopupRefinementSelectSizeBinding(@NonNull BubbleView rootView,
      @NonNull RecyclerView rcList, @NonNull View vScrollThumb, @NonNull View vScrollTrack) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.vScrollThumb = vScrollThumb;
    this.vScrollTrack = vScrollTrack;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRefinementSelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRefinementSelectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_refinement_select_size, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRefinementSelectSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.v_scroll_thumb;
      // No cast is applied here, so a view of any class carrying this id is accepted; only its
      // absence stops the binding.
      View vScrollThumb = ViewBindings.findChildViewById(rootView, id);
      if (vScrollThumb == null) {
        break missingId;
      }

      id = R.id.v_scroll_track;
      View vScrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (vScrollTrack == null) {
        break missingId;
      }

      return new PopupRefinementSelectSizeBinding((BubbleView) rootView, rcList, vScrollThumb,
          vScrollTrack);
    }
    // Each lookup assigns id before searching, so id here is the first id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
