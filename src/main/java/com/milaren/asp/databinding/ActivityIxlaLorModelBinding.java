/*
 * Binds the activity_ai_wear_model layout, rooted in a LinearLayout, to eleven typed children:
 * three LinearLayouts, an ImageView, two RecyclerViews, a TabLayout and four TextViews. Screens
 * reach these through the public final fields once an entry point has run; both inflate overloads
 * inflate that layout and delegate to bind. bind resolves the ids in a fixed order and builds the
 * object only when every one is found. Otherwise it throws with the name of the first absent view,
 * so a binding never holds a null field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Its layout is activity_ai_wear_model, so any view added to or renamed in that layout must match
 * the lookups in bind.
 */
public final class ActivityIxlaLorModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final ImageView ivRaceArrow;

  @NonNull
  public final LinearLayout layoutDefaultFilters;

  @NonNull
  public final LinearLayout llRaceSelector;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final RecyclerView rvSecondary;

  @NonNull
  public final TabLayout tabPrimary;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvRace;

  /**
   * Private; bind is the only caller and passes only views it has confirmed exist.
   */
  private ActivityIxlaLorModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupContent, @NonNull ImageView ivRaceArrow,
      @NonNull LinearLayout layoutDefaultFilters, @NonNull LinearLayout llRaceSelector,
      @NonNull RecyclerView rvModel, @NonNull RecyclerView rvSecondary,
      @NonNull TabLayout tabPrimary, @NonNull TextView tvEmpty, @NonNull TextView tvFemale,
      @NonNull TextView tvMale, @NonNull TextView tvRace) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.ivRaceArrow = ivRaceArrow;
    this.layoutDefaultFilters = layoutDefaultFilters;
    this.llRaceSelector = llRaceSelector;
    this.rvModel = rvModel;
    this.rvSecondary = rvSecondary;
    this.tabPrimary = tabPrimary;
    this.tvEmpty = tvEmpty;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvRace = tvRace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIxlaLorModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container LayoutParams and is not attached; the caller
    // must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIxlaLorModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root even when parent is given, so bind always gets
    // the LinearLayout rather than the container.
    View root = inflater.inflate(R.layout.activity_ai_wear_model, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIxlaLorModelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the failed id to the error path. For
    // example, if only tv_male is absent, the first nine lookups succeed, the tenth breaks with id
    // equal to R.id.tv_male, and tv_race is never searched.
    missingId: {
      id = R.id.group_content;
      // findChildViewById looks beneath rootView and returns null when the id is absent.
      LinearLayout groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_race_arrow;
      ImageView ivRaceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRaceArrow == null) {
        break missingId;
      }

      id = R.id.layout_default_filters;
      LinearLayout layoutDefaultFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultFilters == null) {
        break missingId;
      }

      id = R.id.ll_race_selector;
      LinearLayout llRaceSelector = ViewBindings.findChildViewById(rootView, id);
      if (llRaceSelector == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.rv_secondary;
      RecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondary == null) {
        break missingId;
      }

      id = R.id.tab_primary;
      TabLayout tabPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tabPrimary == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_race;
      TextView tvRace = ViewBindings.findChildViewById(rootView, id);
      if (tvRace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all eleven
      // children were found.
      return new ActivityIxlaLorModelBinding((LinearLayout) rootView, groupContent, ivRaceArrow,
          layoutDefaultFilters, llRaceSelector, rvModel, rvSecondary, tabPrimary, tvEmpty, tvFemale,
          tvMale, tvRace);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
