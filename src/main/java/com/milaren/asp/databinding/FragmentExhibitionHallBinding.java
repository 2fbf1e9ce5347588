/*
 * Binds the fragment_exhibition_hall layout, rooted at a LinearLayout, to seventeen typed view
 * fields. These are layout containers, a FloatingActionButton, image views, text views, a
 * NestedScrollView, a CusPtrClassicFrameLayout and three RecyclerViews. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up each id in turn and calls the
 * private constructor only once all seventeen are found. A missing id ends in a
 * NullPointerException that names it, so every field of a built instance is non-null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLImageView;
import com.easy.core.widget.CusPtrClassicFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentExhibitionHallBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind fills it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clHall is a CoordinatorLayout, while clLoadMore and clMain are ConstraintLayouts, so the cl
   * prefix alone does not give the type.
   */
  @NonNull
  public final CoordinatorLayout clHall;

  @NonNull
  public final ConstraintLayout clLoadMore;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FloatingActionButton fbCreate;

  @NonNull
  public final FrameLayout flHallEmpty;

  /**
   * A BLImageView rather than a plain ImageView, so the iv_return view must be that class for the
   * cast in bind to pass.
   */
  @NonNull
  public final BLImageView ivReturn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * Despite the iv prefix, ivUserName and ivUserSignature are TextViews, and bind casts the views
   * with those ids to TextView.
   */
  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final ImageView ivUserSet;

  @NonNull
  public final TextView ivUserSignature;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final CusPtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView rcCompilationHistoryList;

  @NonNull
  public final RecyclerView rcCompilationList;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * Private, so bind is the only route to an instance. It stores the references unchanged.
   */
  private FragmentExhibitionHallBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout clHall, @NonNull ConstraintLayout clLoadMore,
      @NonNull ConstraintLayout clMain, @NonNull FloatingActionButton fbCreate,
      @NonNull FrameLayout flHallEmpty, @NonNull BLImageView ivReturn, @NonNull ImageView ivShare,
      @NonNull ImageView ivUserImage, @NonNull TextView ivUserName, @NonNull ImageView ivUserSet,
      @NonNull TextView ivUserSignature, @NonNull NestedScrollView nsvView,
      @NonNull CusPtrClassicFrameLayout ptrPullDown,
      @NonNull RecyclerView rcCompilationHistoryList, @NonNull RecyclerView rcCompilationList,
      @NonNull RecyclerView rcList, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.clHall = clHall;
    this.clLoadMore = clLoadMore;
    this.clMain = clMain;
    this.fbCreate = fbCreate;
    this.flHallEmpty = flHallEmpty;
    this.ivReturn = ivReturn;
    this.ivShare = ivShare;
    this.ivUserImage = ivUserImage;
    this.ivUserName = ivUserName;
    this.ivUserSet = ivUserSet;
    this.ivUserSignature = ivUserSignature;
    this.nsvView = nsvView;
    this.ptrPullDown = ptrPullDown;
    this.rcCompilationHistoryList = rcCompilationHistoryList;
    this.rcCompilationList = rcCompilationList;
    this.rcList = rcList;
    this.tvLoadMore = tvLoadMore;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent-derived layout params are
   * applied.
   */
  @NonNull
  public static FragmentExhibitionHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the inflater from attaching, so the view is added
    // at most once, by the check below.
    View root = inflater.inflate(R.layout.fragment_exhibition_hall, parent, false);
    // attachToParent true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view. The lookup order below also decides which id
   * is reported when several are missing.
   */
  @NonNull
  public static FragmentExhibitionHallBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // A break from inside this block jumps straight to the resource-name lookup and the throw
    // after it.
    missingId: {
      id = R.id.cl_hall;
      CoordinatorLayout clHall = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHall == null) {
        break missingId;
      }

      id = R.id.cl_load_more;
      ConstraintLayout clLoadMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLoadMore == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.fb_create;
      FloatingActionButton fbCreate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbCreate == null) {
        break missingId;
      }

      id = R.id.fl_hall_empty;
      FrameLayout flHallEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHallEmpty == null) {
        break missingId;
      }

      id = R.id.iv_return;
      BLImageView ivReturn = (BLImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.iv_user_set;
      ImageView ivUserSet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserSet == null) {
        break missingId;
      }

      id = R.id.iv_user_signature;
      TextView ivUserSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserSignature == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.ptr_pull_down;
      CusPtrClassicFrameLayout ptrPullDown = (CusPtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      // Three RecyclerViews are looked up in a row. If rc_compilation_list and rc_list were both
      // absent, bind would stop at rc_compilation_list and report only that one.
      id = R.id.rc_compilation_history_list;
      RecyclerView rcCompilationHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcCompilationHistoryList == null) {
        break missingId;
      }

      id = R.id.rc_compilation_list;
      RecyclerView rcCompilationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcCompilationList == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new FragmentExhibitionHallBinding((LinearLayout) rootView, clHall, clLoadMore, clMain,
          fbCreate, flHallEmpty, ivReturn, ivShare, ivUserImage, ivUserName, ivUserSet,
          ivUserSignature, nsvView, ptrPullDown, rcCompilationHistoryList, rcCompilationList,
          rcList, tvLoadMore);
    }
    // For example, a break at the fb_create step leaves id as R.id.fb_create, and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned in this case. The caller gets the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
