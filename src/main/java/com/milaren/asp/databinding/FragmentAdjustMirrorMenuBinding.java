/*
 * Turns the fragment_adjust_mirror_menu layout into an object with two seek bars, three text views
 * and a nested binding for an included tab layout. inflate creates the hierarchy and passes its
 * root to bind. bind looks up each id once in a fixed order and builds the nested binding first.
 * The first view it cannot find stops construction with a NullPointerException naming its id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustMirrorMenuBinding implements ViewBinding {
  /**
   * The LinearLayout root handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included menu_tab_layout layout, built from the view with id include_layout.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final SeekBarView sbRetinue;

  @NonNull
  public final SeekBarView sbSeesaw;

  @NonNull
  public final TextView tvForeign;

  @NonNull
  public final TextView tvInternally;

  @NonNull
  public final TextView tvNull;

  private FragmentAdjustMirrorMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull SeekBarView sbRetinue,
      @NonNull SeekBarView sbSeesaw, @NonNull TextView tvForeign, @NonNull TextView tvInternally,
      @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.sbRetinue = sbRetinue;
    this.sbSeesaw = sbSeesaw;
    this.tvForeign = tvForeign;
    this.tvInternally = tvInternally;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustMirrorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustMirrorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the add below is the only attach. It needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_adjust_mirror_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustMirrorMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is include_layout, sb_retinue, sb_seesaw, tv_foreign, tv_internally,
    // tv_null. For example, a root missing sb_seesaw and tv_null reports only sb_seesaw.
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Failures inside the include surface here, with the nested binding's own id, before any
      // seek bar or text view is checked.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.sb_retinue;
      SeekBarView sbRetinue = ViewBindings.findChildViewById(rootView, id);
      if (sbRetinue == null) {
        break missingId;
      }

      id = R.id.sb_seesaw;
      SeekBarView sbSeesaw = ViewBindings.findChildViewById(rootView, id);
      if (sbSeesaw == null) {
        break missingId;
      }

      id = R.id.tv_foreign;
      TextView tvForeign = ViewBindings.findChildViewById(rootView, id);
      if (tvForeign == null) {
        break missingId;
      }

      id = R.id.tv_internally;
      TextView tvInternally = ViewBindings.findChildViewById(rootView, id);
      if (tvInternally == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all
      // lookups succeeded.
      return new FragmentAdjustMirrorMenuBinding((LinearLayout) rootView, binding_includeLayout,
          sbRetinue, sbSeesaw, tvForeign, tvInternally, tvNull);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
