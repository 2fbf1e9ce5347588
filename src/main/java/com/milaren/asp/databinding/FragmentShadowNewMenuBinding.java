/*
 * Gives typed, non-null access to the views of the fragment_shadow_new_menu layout, whose root
 * must be a LinearLayout. Callers get an instance in one of two ways: from inflate, which inflates
 * that layout and hands its root to bind, or by calling bind on a view inflated elsewhere. The
 * constructor is private, so bind is the only place an instance is built. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource. The view with id include_layout is wrapped in its
 * own MenuTabLayoutBinding rather than kept as a plain View.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Once built, an instance only holds references: it adds no listeners and changes no view state.
 * Setting up the widgets is left to whoever holds the binding.
 */
public final class FragmentShadowNewMenuBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flColorList;

  /**
   * This is a nested binding, not a View, built from the view found under include_layout. The
   * included views are reached through this object's own fields.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  /**
   * This and the other ImageView fields below are each set once by the constructor and were
   * checked non-null in bind, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView ivManySides;

  @NonNull
  public final ImageView ivNoShadow;

  @NonNull
  public final ImageView ivParallel;

  @NonNull
  public final ImageView ivSelectColor;

  @NonNull
  public final ImageView ivShadow3d;

  @NonNull
  public final ImageView ivWhiteBorder;

  /**
   * The LinearLayout fields that follow are plain references into the same view tree. Nothing in
   * this class changes their visibility or attaches listeners to them.
   */
  @NonNull
  public final LinearLayout llAngle;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llLevel1;

  @NonNull
  public final LinearLayout llLevel2;

  @NonNull
  public final LinearLayout llLevel3;

  @NonNull
  public final LinearLayout llManySides;

  @NonNull
  public final LinearLayout llNoShadow;

  @NonNull
  public final LinearLayout llParallel;

  @NonNull
  public final LinearLayout llShadow3d;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llTilt;

  @NonNull
  public final LinearLayout llTransparent;

  @NonNull
  public final LinearLayout llVague;

  @NonNull
  public final LinearLayout llVertical;

  @NonNull
  public final LinearLayout llWhiteBorder;

  @NonNull
  public final LinearLayout llWidth;

  /**
   * Nothing in this class sets an adapter on this RecyclerView, so the holder of the binding must
   * attach one before it shows items.
   */
  @NonNull
  public final RecyclerView rcList;

  /**
   * The SeekBarView fields are typed as the app's own view class. bind's cast throws
   * ClassCastException if the layout puts a different class under any of these ids.
   */
  @NonNull
  public final SeekBarView sbOffsetAlpha;

  @NonNull
  public final SeekBarView sbOffsetAngle;

  @NonNull
  public final SeekBarView sbOffsetDistance;

  @NonNull
  public final SeekBarView sbOffsetLength;

  @NonNull
  public final SeekBarView sbOffsetLevel;

  @NonNull
  public final SeekBarView sbOffsetSize;

  @NonNull
  public final SeekBarView sbOffsetTilt;

  @NonNull
  public final SeekBarView sbOffsetVertical;

  @NonNull
  public final SeekBarView sbOffsetWidth;

  @NonNull
  public final SeekBarView sbVague;

  /**
   * These TextView fields are final, like every public field here, so a binding always points at
   * the views of the tree it was bound to.
   */
  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvManySides;

  @NonNull
  public final TextView tvNoShadow;

  @NonNull
  public final TextView tvOffset;

  @NonNull
  public final TextView tvParallel;

  @NonNull
  public final TextView tvShadow3d;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTransparent;

  @NonNull
  public final TextView tvVague;

  @NonNull
  public final TextView tvWhiteBorder;

  private FragmentShadowNewMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flColorList,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull ImageView ivManySides,
      @NonNull ImageView ivNoShadow, @NonNull ImageView ivParallel, @NonNull ImageView ivSelectColor,
      @NonNull ImageView ivShadow3d, @NonNull ImageView ivWhiteBorder, @NonNull LinearLayout llAngle,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llDistance, @NonNull LinearLayout llLength,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llLevel1, @NonNull LinearLayout llLevel2,
      @NonNull LinearLayout llLevel3, @NonNull LinearLayout llManySides,
      @NonNull LinearLayout llNoShadow, @NonNull LinearLayout llParallel,
      @NonNull LinearLayout llShadow3d, @NonNull LinearLayout llSize, @NonNull LinearLayout llTilt,
      @NonNull LinearLayout llTransparent, @NonNull LinearLayout llVague,
      @NonNull LinearLayout llVertical, @NonNull LinearLayout llWhiteBorder,
      @NonNull LinearLayout llWidth, @NonNull RecyclerView rcList,
      @NonNull SeekBarView sbOffsetAlpha, @NonNull SeekBarView sbOffsetAngle,
      @NonNull SeekBarView sbOffsetDistance, @NonNull SeekBarView sbOffsetLength,
      @NonNull SeekBarView sbOffsetLevel, @NonNull SeekBarView sbOffsetSize,
      @NonNull SeekBarView sbOffsetTilt, @NonNull SeekBarView sbOffsetVertical,
      @NonNull SeekBarView sbOffsetWidth, @NonNull SeekBarView sbVague, @NonNull TextView tvColor,
      @NonNull TextView tvManySides, @NonNull TextView tvNoShadow, @NonNull TextView tvOffset,
      @NonNull TextView tvParallel, @NonNull TextView tvShadow3d, @NonNull TextView tvSize,
      @NonNull TextView tvTransparent, @NonNull TextView tvVague, @NonNull TextView tvWhiteBorder) {
    this.rootView = rootView;
    this.flColorList = flColorList;
    // This stores the nested binding object, so the included views stay reachable through
    // includeLayout's own fields.
    this.includeLayout = includeLayout;
    this.ivManySides = ivManySides;
    this.ivNoShadow = ivNoShadow;
    this.ivParallel = ivParallel;
    this.ivSelectColor = ivSelectColor;
    this.ivShadow3d = ivShadow3d;
    this.ivWhiteBorder = ivWhiteBorder;
    this.llAngle = llAngle;
    this.llColor = llColor;
    this.llDistance = llDistance;
    this.llLength = llLength;
    this.llLevel = llLevel;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.llManySides = llManySides;
    this.llNoShadow = llNoShadow;
    this.llParallel = llParallel;
    this.llShadow3d = llShadow3d;
    this.llSize = llSize;
    this.llTilt = llTilt;
    this.llTransparent = llTransparent;
    this.llVague = llVague;
    this.llVertical = llVertical;
    this.llWhiteBorder = llWhiteBorder;
    this.llWidth = llWidth;
    this.rcList = rcList;
    this.sbOffsetAlpha = sbOffsetAlpha;
    this.sbOffsetAngle = sbOffsetAngle;
    this.sbOffsetDistance = sbOffsetDistance;
    this.sbOffsetLength = sbOffsetLength;
    this.sbOffsetLevel = sbOffsetLevel;
    this.sbOffsetSize = sbOffsetSize;
    this.sbOffsetTilt = sbOffsetTilt;
    this.sbOffsetVertical = sbOffsetVertical;
    this.sbOffsetWidth = sbOffsetWidth;
    this.sbVague = sbVague;
    this.tvColor = tvColor;
    this.tvManySides = tvManySides;
    this.tvNoShadow = tvNoShadow;
    this.tvOffset = tvOffset;
    this.tvParallel = tvParallel;
    this.tvShadow3d = tvShadow3d;
    this.tvSize = tvSize;
    this.tvTransparent = tvTransparent;
    this.tvVague = tvVague;
    this.tvWhiteBorder = tvWhiteBorder;
  }

  /**
   * Returns LinearLayout rather than the View that ViewBinding declares, so callers get the typed
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The root comes back detached, and its layout
   * attributes from the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentShadowNewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentShadowNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent, yet still return the inflated root itself. With true it would return
    // the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_shadow_new_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws for a missing view, the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or a view whose tree has the same ids
   * and types. For example, if fl_color_list and include_layout are present but iv_many_sides is
   * absent, the third lookup returns null while id still holds R.id.iv_many_sides. Control then
   * breaks to the throw, and none of the later ids are looked up.
   */
  @NonNull
  public static FragmentShadowNewMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block and falls through to the throw below. The only way to
    // finish normally is the return at the block's end.
    missingId: {
      id = R.id.fl_color_list;
      // findChildViewById returns null when no view below rootView has the id. If such a view
      // exists but is not a FrameLayout, the cast throws ClassCastException, which escapes bind
      // instead of producing the missing-view message.
      FrameLayout flColorList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flColorList == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // MenuTabLayoutBinding.bind runs right away, before the remaining lookups, so any exception
      // it throws leaves bind directly without reaching the throw at the end.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.iv_many_sides;
      ImageView ivManySides = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivManySides == null) {
        break missingId;
      }

      id = R.id.iv_no_shadow;
      ImageView ivNoShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoShadow == null) {
        break missingId;
      }

      id = R.id.iv_parallel;
      ImageView ivParallel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivParallel == null) {
        break missingId;
      }

      id = R.id.iv_select_color;
      ImageView ivSelectColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.iv_shadow_3d;
      ImageView ivShadow3d = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShadow3d == null) {
        break missingId;
      }

      id = R.id.iv_white_border;
      ImageView ivWhiteBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBorder == null) {
        break missingId;
      }

      id = R.id.ll_angle;
      LinearLayout llAngle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAngle == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_length;
      LinearLayout llLength = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_level1;
      LinearLayout llLevel1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_level2;
      LinearLayout llLevel2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevel2 == null) {
        break missingId;
      }

      id = R.id.ll_level3;
      LinearLayout llLevel3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevel3 == null) {
        break missingId;
      }

      id = R.id.ll_many_sides;
      LinearLayout llManySides = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llManySides == null) {
        break missingId;
      }

      id = R.id.ll_no_shadow;
      LinearLayout llNoShadow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoShadow == null) {
        break missingId;
      }

      id = R.id.ll_parallel;
      LinearLayout llParallel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParallel == null) {
        break missingId;
      }

      id = R.id.ll_shadow_3d;
      LinearLayout llShadow3d = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShadow3d == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_tilt;
      LinearLayout llTilt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTilt == null) {
        break missingId;
      }

      id = R.id.ll_transparent;
      LinearLayout llTransparent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransparent == null) {
        break missingId;
      }

      id = R.id.ll_vague;
      LinearLayout llVague = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVague == null) {
        break missingId;
      }

      id = R.id.ll_vertical;
      LinearLayout llVertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVertical == null) {
        break missingId;
      }

      id = R.id.ll_white_border;
      LinearLayout llWhiteBorder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWhiteBorder == null) {
        break missingId;
      }

      id = R.id.ll_width;
      LinearLayout llWidth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWidth == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sb_offset_alpha;
      SeekBarView sbOffsetAlpha = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetAlpha == null) {
        break missingId;
      }

      id = R.id.sb_offset_angle;
      SeekBarView sbOffsetAngle = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetAngle == null) {
        break missingId;
      }

      id = R.id.sb_offset_distance;
      SeekBarView sbOffsetDistance = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetDistance == null) {
        break missingId;
      }

      id = R.id.sb_offset_length;
      SeekBarView sbOffsetLength = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetLength == null) {
        break missingId;
      }

      id = R.id.sb_offset_level;
      SeekBarView sbOffsetLevel = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetLevel == null) {
        break missingId;
      }

      id = R.id.sb_offset_size;
      SeekBarView sbOffsetSize = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetSize == null) {
        break missingId;
      }

      id = R.id.sb_offset_tilt;
      SeekBarView sbOffsetTilt = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetTilt == null) {
        break missingId;
      }

      id = R.id.sb_offset_vertical;
      SeekBarView sbOffsetVertical = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetVertical == null) {
        break missingId;
      }

      id = R.id.sb_offset_width;
      SeekBarView sbOffsetWidth = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbOffsetWidth == null) {
        break missingId;
      }

      id = R.id.sb_vague;
      SeekBarView sbVague = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (sbVague == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_many_sides;
      TextView tvManySides = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManySides == null) {
        break missingId;
      }

      id = R.id.tv_no_shadow;
      TextView tvNoShadow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoShadow == null) {
        break missingId;
      }

      id = R.id.tv_offset;
      TextView tvOffset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffset == null) {
        break missingId;
      }

      id = R.id.tv_parallel;
      TextView tvParallel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParallel == null) {
        break missingId;
      }

      id = R.id.tv_shadow_3d;
      TextView tvShadow3d = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShadow3d == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_transparent;
      TextView tvTransparent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransparent == null) {
        break missingId;
      }

      id = R.id.tv_vague;
      TextView tvVague = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVague == null) {
        break missingId;
      }

      id = R.id.tv_white_border;
      TextView tvWhiteBorder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBorder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another type fails with ClassCastException rather than a missing-view message.
      return new FragmentShadowNewMenuBinding((LinearLayout) rootView, flColorList,
          binding_includeLayout, ivManySides, ivNoShadow, ivParallel, ivSelectColor, ivShadow3d,
          ivWhiteBorder, llAngle, llColor, llDistance, llLength, llLevel, llLevel1, llLevel2,
          llLevel3, llManySides, llNoShadow, llParallel, llShadow3d, llSize, llTilt,
          llTransparent, llVague, llVertical, llWhiteBorder, llWidth, rcList, sbOffsetAlpha,
          sbOffsetAngle, sbOffsetDistance, sbOffsetLength, sbOffsetLevel, sbOffsetSize,
          sbOffsetTilt, sbOffsetVertical, sbOffsetWidth, sbVague, tvColor, tvManySides, tvNoShadow,
          tvOffset, tvParallel, tvShadow3d, tvSize, tvTransparent, tvVague, tvWhiteBorder);
    }
    // id still holds the resource id of the lookup that failed, and getResourceName turns it into
    // its full package:type/entry name for the message. The label and this local can both be named
    // missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
