/*
 * Exposes the three required children of the fragment_menu_color_set layout as typed fields: the
 * binding of an included sub-layout, a RecyclerView and a SeekBarView. The root is a LinearLayout.
 * inflate builds the tree and passes its root to bind, which finds the children in that order and
 * throws on the first one missing.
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
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMenuColorSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SeekBarView seek1;

  private FragmentMenuColorSetBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull RecyclerView rcList,
      @NonNull SeekBarView seek1) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.rcList = rcList;
    this.seek1 = seek1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuColorSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuColorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_color_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuColorSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id at the child that was
      // not found.
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.seek_1;
      SeekBarView seek1 = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all three lookups succeed.
      return new FragmentMenuColorSetBinding((LinearLayout) rootView, binding_includeLayout,
          rcList, seek1);
    }
    // The message uses the resource name of that id; for example, it ends in id/seek_1 when only
    // the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
