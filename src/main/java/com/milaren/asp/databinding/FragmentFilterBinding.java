/*
 * Binds the fragment_filter layout, rooted at a LinearLayout, to a RecyclerView with id rc_list
 * and a SeekBarView with id sbv_value. Either inflate overload ends in bind, which finds both
 * views and returns a binding holding them and the root. If a view is missing, bind throws a
 * NullPointerException naming the first missing id, checking rc_list before sbv_value.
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

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Typed as SeekBarView, so the view with id sbv_value must be that class or a subclass for the
   * cast in bind to pass.
   */
  @NonNull
  public final SeekBarView sbvValue;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcList,
      @NonNull SeekBarView sbvValue) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.sbvValue = sbvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sbv_value;
      SeekBarView sbvValue = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbvValue == null) {
        break missingId;
      }

      return new FragmentFilterBinding((LinearLayout) rootView, rcList, sbvValue);
    }
    // getResourceName gives the id's full name, so the message is the fixed prefix followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
