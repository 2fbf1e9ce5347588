/*
 * Gives typed access to the single list in the fragment_ai_model layout, whose root is a
 * NestedScrollableHost. inflate creates the layout and delegates to bind. bind finds the list by
 * ID or throws naming rc_list.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.NestedScrollableHost;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAiModelBinding implements ViewBinding {
  /**
   * bind casts the root view to NestedScrollableHost, so the layout's top element must be that
   * class.
   */
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView rcList;

  private FragmentAiModelBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens with addView so the returned root
    // is the inflated layout.
    View root = inflater.inflate(R.layout.fragment_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // With a single lookup, every failure of this block reports rc_list.
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Reached only when rc_list is found; the cast fails with ClassCastException if the root is
      // another type.
      return new FragmentAiModelBinding((NestedScrollableHost) rootView, rcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
