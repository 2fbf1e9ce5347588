/*
 * Gives typed access to the views of the fragment_adjust_panel_crayon layout: a color picker
 * frame, an image view, a list, a seek bar and an included menu tab layout. The inflate overloads
 * create the layout and delegate to bind. bind resolves the five children in a fixed order and
 * constructs the binding only if every one is present. Otherwise it throws, naming the first ID it
 * could not find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAdjustPanelCrayonBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCrayonSelectColor;

  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivSelectColor;

  @NonNull
  public final RecyclerView rcCrayonColorList;

  @NonNull
  public final SeekBarView seek1;

  private FragmentAdjustPanelCrayonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCrayonSelectColor, @NonNull MenuTabLayoutBinding includeLayout,
      @NonNull ImageView ivSelectColor, @NonNull RecyclerView rcCrayonColorList,
      @NonNull SeekBarView seek1) {
    this.rootView = rootView;
    this.flCrayonSelectColor = flCrayonSelectColor;
    this.includeLayout = includeLayout;
    this.ivSelectColor = ivSelectColor;
    this.rcCrayonColorList = rcCrayonColorList;
    this.seek1 = seek1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustPanelCrayonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustPanelCrayonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params; adding the view
    // separately keeps root pointing at the inflated layout, which bind requires.
    View root = inflater.inflate(R.layout.fragment_adjust_panel_crayon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustPanelCrayonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups stop at the first gap; e.g. if rc_crayon_color_list is absent, the three views found
    // before it are dropped, seek_1 is never searched, and the exception names
    // rc_crayon_color_list.
    missingId: {
      id = R.id.fl_crayon_select_color;
      FrameLayout flCrayonSelectColor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCrayonSelectColor == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The included view is passed to MenuTabLayoutBinding.bind, so only the include's root is
      // checked for presence here.
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.iv_select_color;
      ImageView ivSelectColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectColor == null) {
        break missingId;
      }

      id = R.id.rc_crayon_color_list;
      RecyclerView rcCrayonColorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcCrayonColorList == null) {
        break missingId;
      }

      id = R.id.seek_1;
      SeekBarView seek1 = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (seek1 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; each earlier cast throws ClassCastException
      // if a view with the right ID has a different type.
      return new FragmentAdjustPanelCrayonBinding((LinearLayout) rootView, flCrayonSelectColor,
          binding_includeLayout, ivSelectColor, rcCrayonColorList, seek1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, e.g. a message ending in the entry
    // name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
