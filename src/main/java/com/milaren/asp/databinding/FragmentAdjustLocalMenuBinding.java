/*
 * Turns the fragment_adjust_local_menu layout into an object holding a SeekBarView, four text
 * views and nested bindings for two included layouts. inflate creates the hierarchy and passes its
 * root to bind. bind walks the ids in a fixed order, binding each include as soon as its root is
 * found. It returns a binding only when every view exists; otherwise it throws a
 * NullPointerException with the missing id's name.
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

public final class FragmentAdjustLocalMenuBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. It is the same view bind received, cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id SeekBar; the field name matches that id exactly, capital letters included.
   */
  @NonNull
  public final SeekBarView SeekBar;

  /**
   * A full binding of the included layout_join_vip layout, giving typed access to that layout's
   * own views.
   */
  @NonNull
  public final LayoutJoinVipBinding includeJoinVip;

  /**
   * Binding of the included menu_tab_layout layout, found at id include_layout.
   */
  @NonNull
  public final MenuTabLayoutBinding includeLayout;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSaturability;

  @NonNull
  public final TextView tvStructure;

  private FragmentAdjustLocalMenuBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBarView SeekBar, @NonNull LayoutJoinVipBinding includeJoinVip,
      @NonNull MenuTabLayoutBinding includeLayout, @NonNull TextView tvContrast,
      @NonNull TextView tvLight, @NonNull TextView tvSaturability, @NonNull TextView tvStructure) {
    this.rootView = rootView;
    this.SeekBar = SeekBar;
    this.includeJoinVip = includeJoinVip;
    this.includeLayout = includeLayout;
    this.tvContrast = tvContrast;
    this.tvLight = tvLight;
    this.tvSaturability = tvSaturability;
    this.tvStructure = tvStructure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustLocalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustLocalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching only happens below. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_adjust_local_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustLocalMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked as SeekBar, include_join_vip, include_layout, tv_contrast, tv_light,
    // tv_saturability, tv_structure. With both tv_light and tv_structure absent, only tv_light is
    // named.
    missingId: {
      id = R.id.SeekBar;
      SeekBarView SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (SeekBar == null) {
        break missingId;
      }

      id = R.id.include_join_vip;
      View includeJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (includeJoinVip == null) {
        break missingId;
      }
      // The nested bind runs at this point. A view missing inside layout_join_vip throws from
      // there with its own id, before include_layout or the text views are checked.
      LayoutJoinVipBinding binding_includeJoinVip = LayoutJoinVipBinding.bind(includeJoinVip);

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      MenuTabLayoutBinding binding_includeLayout = MenuTabLayoutBinding.bind(includeLayout);

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_saturability;
      TextView tvSaturability = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturability == null) {
        break missingId;
      }

      id = R.id.tv_structure;
      TextView tvStructure = ViewBindings.findChildViewById(rootView, id);
      if (tvStructure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // references were found.
      return new FragmentAdjustLocalMenuBinding((LinearLayout) rootView, SeekBar,
          binding_includeJoinVip, binding_includeLayout, tvContrast, tvLight, tvSaturability,
          tvStructure);
    }
    // getResourceName converts the last assigned id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
