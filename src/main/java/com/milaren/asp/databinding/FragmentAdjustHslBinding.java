/*
 * Turns the fragment_adjust_hsl layout into an object with its image view, recycler view, three
 * seek bars and a nested binding for an included tab layout. inflate creates the hierarchy and
 * passes its root to bind. bind finds each child by id. The LinearLayout root itself serves as
 * llAdjustHsl. Any missing view, including one inside the include, aborts with a
 * NullPointerException naming that view's id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustHslBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included menu_tab_layout layout, created in bind from the view at
   * include_layout.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivShowCaptureColor;

  /**
   * The root layout, not a child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llAdjustHsl;

  @NonNull
  public final RecyclerView rcHslColorList;

  @NonNull
  public final SeekBarView sbvHslH;

  @NonNull
  public final SeekBarView sbvHslL;

  @NonNull
  public final SeekBarView sbvHslS;

  private FragmentAdjustHslBinding(@NonNull LinearLayout rootView,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ImageView ivShowCaptureColor,
      @NonNull LinearLayout llAdjustHsl, @NonNull RecyclerView rcHslColorList,
      @NonNull SeekBarView sbvHslH, @NonNull SeekBarView sbvHslL, @NonNull SeekBarView sbvHslS) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivShowCaptureColor = ivShowCaptureColor;
    this.llAdjustHsl = llAdjustHsl;
    this.rcHslColorList = rcHslColorList;
    this.sbvHslH = sbvHslH;
    this.sbvHslL = sbvHslL;
    this.sbvHslS = sbvHslS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustHslBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the check below. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_adjust_hsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustHslBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is include_layout, iv_show_capture_color, rc_hsl_color_list, then
    // sbv_hsl_h, sbv_hsl_l, sbv_hsl_s. Only the first id missing in that order ends up in the
    // exception.
    missingId: {
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before the other lookups. A view missing inside the include throws from
      // MenuTabLayoutBinding.bind with its own id, even if iv_show_capture_color is also absent.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.iv_show_capture_color;
      ImageView ivShowCaptureColor = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCaptureColor == null) {
        break missingId;
      }

      // Assigned by casting the root rather than by lookup. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llAdjustHsl = (LinearLayout) rootView;

      id = R.id.rc_hsl_color_list;
      RecyclerView rcHslColorList = ViewBindings.findChildViewById(rootView, id);
      if (rcHslColorList == null) {
        break missingId;
      }

      id = R.id.sbv_hsl_h;
      SeekBarView sbvHslH = ViewBindings.findChildViewById(rootView, id);
      if (sbvHslH == null) {
        break missingId;
      }

      id = R.id.sbv_hsl_l;
      SeekBarView sbvHslL = ViewBindings.findChildViewById(rootView, id);
      if (sbvHslL == null) {
        break missingId;
      }

      id = R.id.sbv_hsl_s;
      SeekBarView sbvHslS = ViewBindings.findChildViewById(rootView, id);
      if (sbvHslS == null) {
        break missingId;
      }

      return new FragmentAdjustHslBinding((LinearLayout) rootView, binding_includeLayout,
          ivShowCaptureColor, llAdjustHsl, rcHslColorList, sbvHslH, sbvHslL, sbvHslS);
    }
    // The id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
