/*
 * Binds the fragment_pat_filter2 layout, whose root is a ConstraintLayout, to seven child views.
 * These include the project's FilterLinearLayout and SeekBarFilterView. Both inflate overloads end
 * in bind, which looks up cb_box, fll_pat_filter, ll_error, ll_focus, ll_menu,
 * sbfv_filter_intensity and tvRefresh in that order. It throws a NullPointerException naming the
 * first id not found, so a returned binding has every field set.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;
import com.milaren.asp.ui.photo.view.FilterLinearLayout;
import com.milaren.asp.view.SeekBarFilterView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPatFilter2Binding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere in this package, this root is a ConstraintLayout; bind
   * casts to it, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  /**
   * Typed as the project's FilterLinearLayout; the cast in bind requires that class, or a
   * subclass, under fll_pat_filter.
   */
  @NonNull
  public final FilterLinearLayout fllPatFilter;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Typed as SeekBarFilterView, so the XML must declare that class under sbfv_filter_intensity for
   * bind's cast to pass.
   */
  @NonNull
  public final SeekBarFilterView sbfvFilterIntensity;

  @NonNull
  public final TextView tvRefresh;

  private FragmentPatFilter2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbBox,
      @NonNull FilterLinearLayout fllPatFilter, @NonNull LinearLayout llError,
      @NonNull LinearLayout llFocus, @NonNull LinearLayout llMenu,
      @NonNull SeekBarFilterView sbfvFilterIntensity, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.fllPatFilter = fllPatFilter;
    this.llError = llError;
    this.llFocus = llFocus;
    this.llMenu = llMenu;
    this.sbfvFilterIntensity = sbfvFilterIntensity;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatFilter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatFilter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the ConstraintLayout root itself,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_pat_filter2, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatFilter2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks here with id still set to the id being searched, skipping the
    // return.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.fll_pat_filter;
      FilterLinearLayout fllPatFilter = (FilterLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fllPatFilter == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.sbfv_filter_intensity;
      SeekBarFilterView sbfvFilterIntensity = (SeekBarFilterView) ViewBindings.findChildViewById(rootView, id);
      if (sbfvFilterIntensity == null) {
        break missingId;
      }

      // This id is camelCase while the other six are snake_case; the XML must use exactly
      // tvRefresh.
      id = R.id.tvRefresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new FragmentPatFilter2Binding((ConstraintLayout) rootView, cbBox, fllPatFilter,
          llError, llFocus, llMenu, sbfvFilterIntensity, tvRefresh);
    }
    // Turns the failed id into its resource name; for example, a layout lacking only ll_menu
    // reports ll_menu after the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
