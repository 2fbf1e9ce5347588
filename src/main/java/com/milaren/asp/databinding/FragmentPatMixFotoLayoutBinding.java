/*
 * Binds the fragment_pat_mix_foto_layout layout: a LinearLayout root holding a Button under bt_mix
 * and a RecyclerView under rv_foot. inflate builds the tree, and bind checks the two ids in that
 * order. bind throws a NullPointerException naming the first missing one, so a returned instance
 * always has both views.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentPatMixFotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMix;

  @NonNull
  public final RecyclerView rvFoot;

  private FragmentPatMixFotoLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btMix,
      @NonNull RecyclerView rvFoot) {
    this.rootView = rootView;
    this.btMix = btMix;
    this.rvFoot = rvFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatMixFotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatMixFotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_pat_mix_foto_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatMixFotoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_mix;
      // Searched first, so if both views are missing the message names bt_mix; a non-Button view
      // here fails the cast instead.
      Button btMix = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btMix == null) {
        break missingId;
      }

      id = R.id.rv_foot;
      RecyclerView rvFoot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFoot == null) {
        break missingId;
      }

      return new FragmentPatMixFotoLayoutBinding((LinearLayout) rootView, btMix, rvFoot);
    }
    // Reached only through a break, so id is bt_mix or rv_foot, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
