/*
 * Binds the fragment_design_studio layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up a NestedScrollView, a CusPtrClassicFrameLayout, seven RecyclerViews and fifteen
 * TextViews by id, then passes them to the private constructor. bind throws a NullPointerException
 * naming the first id it cannot find, so an instance exists only when every view is present. The
 * field references never change after construction.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout and one reference per looked-up view, and implements ViewBinding
 * so code that handles any binding can get the root through getRoot.
 */
public final class FragmentDesignStudioBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once by the constructor and is never null, because
   * bind throws before construction when a view is absent.
   */
  @NonNull
  public final NestedScrollView nsvView;

  /**
   * Typed as CusPtrClassicFrameLayout, so the view with id ptr_pull_down must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final CusPtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcChangeBackground;

  @NonNull
  public final RecyclerView rcCropping;

  @NonNull
  public final RecyclerView rcMainImage;

  @NonNull
  public final RecyclerView rcPoster;

  @NonNull
  public final RecyclerView rcPuzzle;

  @NonNull
  public final RecyclerView rcRepair;

  @NonNull
  public final RecyclerView rcScenario;

  /**
   * Each section has a pair of TextViews, one whose id ends in _title and one without. Seven such
   * pairs plus tvTitle make up the fifteen TextView fields.
   */
  @NonNull
  public final TextView tvChangeBackground;

  @NonNull
  public final TextView tvChangeBackgroundTitle;

  @NonNull
  public final TextView tvCropping;

  @NonNull
  public final TextView tvCroppingTitle;

  @NonNull
  public final TextView tvMainImage;

  @NonNull
  public final TextView tvMainImageTitle;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvPosterTitle;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvPuzzleTitle;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvRepairTitle;

  @NonNull
  public final TextView tvScenario;

  @NonNull
  public final TextView tvScenarioTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance. It only stores the references it is
   * given.
   */
  private FragmentDesignStudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvView, @NonNull CusPtrClassicFrameLayout ptrPullDown,
      @NonNull RecyclerView rcChangeBackground, @NonNull RecyclerView rcCropping,
      @NonNull RecyclerView rcMainImage, @NonNull RecyclerView rcPoster,
      @NonNull RecyclerView rcPuzzle, @NonNull RecyclerView rcRepair,
      @NonNull RecyclerView rcScenario, @NonNull TextView tvChangeBackground,
      @NonNull TextView tvChangeBackgroundTitle, @NonNull TextView tvCropping,
      @NonNull TextView tvCroppingTitle, @NonNull TextView tvMainImage,
      @NonNull TextView tvMainImageTitle, @NonNull TextView tvPoster,
      @NonNull TextView tvPosterTitle, @NonNull TextView tvPuzzle, @NonNull TextView tvPuzzleTitle,
      @NonNull TextView tvRepair, @NonNull TextView tvRepairTitle, @NonNull TextView tvScenario,
      @NonNull TextView tvScenarioTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nsvView = nsvView;
    this.ptrPullDown = ptrPullDown;
    this.rcChangeBackground = rcChangeBackground;
    this.rcCropping = rcCropping;
    this.rcMainImage = rcMainImage;
    this.rcPoster = rcPoster;
    this.rcPuzzle = rcPuzzle;
    this.rcRepair = rcRepair;
    this.rcScenario = rcScenario;
    this.tvChangeBackground = tvChangeBackground;
    this.tvChangeBackgroundTitle = tvChangeBackgroundTitle;
    this.tvCropping = tvCropping;
    this.tvCroppingTitle = tvCroppingTitle;
    this.tvMainImage = tvMainImage;
    this.tvMainImageTitle = tvMainImageTitle;
    this.tvPoster = tvPoster;
    this.tvPosterTitle = tvPosterTitle;
    this.tvPuzzle = tvPuzzle;
    this.tvPuzzleTitle = tvPuzzleTitle;
    this.tvRepair = tvRepair;
    this.tvRepairTitle = tvRepairTitle;
    this.tvScenario = tvScenario;
    this.tvScenarioTitle = tvScenarioTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container. Use
   * the three-argument overload when a container is known.
   */
  @NonNull
  public static FragmentDesignStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view, which leaves attaching to the check below.
    View root = inflater.inflate(R.layout.fragment_design_studio, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required id fails here exactly as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * Looks up each required view within rootView in a fixed order and builds the binding only when
   * all are found. It does not inflate anything, so it also works on a view inflated elsewhere.
   */
  @NonNull
  public static FragmentDesignStudioBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it. Only reaching
    // the return at the block's end skips the throw.
    missingId: {
      id = R.id.nsv_view;
      // A view found with this id but of the wrong class throws ClassCastException here, not the
      // missing-view error.
      NestedScrollView nsvView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.ptr_pull_down;
      CusPtrClassicFrameLayout ptrPullDown = (CusPtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      id = R.id.rc_Change_background;
      RecyclerView rcChangeBackground = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcChangeBackground == null) {
        break missingId;
      }

      id = R.id.rc_Cropping;
      RecyclerView rcCropping = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcCropping == null) {
        break missingId;
      }

      id = R.id.rc_Main_image;
      RecyclerView rcMainImage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcMainImage == null) {
        break missingId;
      }

      id = R.id.rc_poster;
      RecyclerView rcPoster = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcPoster == null) {
        break missingId;
      }

      id = R.id.rc_puzzle;
      RecyclerView rcPuzzle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcPuzzle == null) {
        break missingId;
      }

      id = R.id.rc_repair;
      RecyclerView rcRepair = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcRepair == null) {
        break missingId;
      }

      id = R.id.rc_Scenario;
      RecyclerView rcScenario = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcScenario == null) {
        break missingId;
      }

      id = R.id.tv_Change_background;
      TextView tvChangeBackground = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBackground == null) {
        break missingId;
      }

      id = R.id.tv_Change_background_title;
      TextView tvChangeBackgroundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.tv_cropping;
      TextView tvCropping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCropping == null) {
        break missingId;
      }

      id = R.id.tv_cropping_title;
      TextView tvCroppingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCroppingTitle == null) {
        break missingId;
      }

      id = R.id.tv_Main_image;
      TextView tvMainImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainImage == null) {
        break missingId;
      }

      id = R.id.tv_Main_image_title;
      TextView tvMainImageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_poster_title;
      TextView tvPosterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_puzzle;
      TextView tvPuzzle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_title;
      TextView tvPuzzleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      TextView tvRepair = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tv_repair_title;
      TextView tvRepairTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTitle == null) {
        break missingId;
      }

      id = R.id.tv_Scenario;
      TextView tvScenario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.tv_Scenario_title;
      TextView tvScenarioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioTitle == null) {
        break missingId;
      }

      // This is the last check. Only the first missing id is reported, so if both
      // tv_Scenario_title and tv_title were absent, the message would name tv_Scenario_title.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDesignStudioBinding((ConstraintLayout) rootView, nsvView, ptrPullDown,
          rcChangeBackground, rcCropping, rcMainImage, rcPoster, rcPuzzle, rcRepair, rcScenario,
          tvChangeBackground, tvChangeBackgroundTitle, tvCropping, tvCroppingTitle, tvMainImage,
          tvMainImageTitle, tvPoster, tvPosterTitle, tvPuzzle, tvPuzzleTitle, tvRepair,
          tvRepairTitle, tvScenario, tvScenarioTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, a break
    // after the rc_poster lookup leaves id equal to R.id.rc_poster, and the message ends with its
    // id/rc_poster entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
