/*
 * Gives typed access to the views of activity_more_beautify_image_white, whose root is a
 * NestedScrollView. The required views are three LinearLayouts, three RecyclerViews and two
 * TextViews. inflate inflates the layout unattached, optionally adds it to a parent, and then
 * calls bind. bind checks the ids in declaration order from ll_bg to tv_Reflection and stops at
 * the first one missing. It then throws NullPointerException with that id's resource name, so no
 * partially filled instance is ever built.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ActivityMoreBeautifyImageWhiteBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout llBg;

  public final LinearLayout llBg2;

  public final LinearLayout llEasyRepair;

  public final RecyclerView rcList;

  public final RecyclerView rcListBg;

  public final RecyclerView rcListReflection;

  public final TextView tvBg;

  public final TextView tvReflection;

  /**
   * Private; bind is the only caller and passes non-null views only.
   */
  private ActivityMoreBeautifyImageWhiteBinding(NestedScrollView rootView, LinearLayout llBg,
      LinearLayout llBg2, LinearLayout llEasyRepair, RecyclerView rcList, RecyclerView rcListBg,
      RecyclerView rcListReflection, TextView tvBg, TextView tvReflection) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llBg2 = llBg2;
    this.llEasyRepair = llEasyRepair;
    this.rcList = rcList;
    this.rcListBg = rcListBg;
    this.rcListReflection = rcListReflection;
    this.tvBg = tvBg;
    this.tvReflection = tvReflection;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityMoreBeautifyImageWhiteBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMoreBeautifyImageWhiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; attaching is done by addView, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_more_beautify_image_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMoreBeautifyImageWhiteBinding bind(View rootView) {
    // Tracks the id under test so that the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_bg2;
      LinearLayout llBg2 = ViewBindings.findChildViewById(rootView, id);
      if (llBg2 == null) {
        break missingId;
      }

      id = R.id.ll_easy_repair;
      LinearLayout llEasyRepair = ViewBindings.findChildViewById(rootView, id);
      if (llEasyRepair == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_list_bg;
      RecyclerView rcListBg = ViewBindings.findChildViewById(rootView, id);
      if (rcListBg == null) {
        break missingId;
      }

      // The id keeps the capital R of the layout id, so the R field must be spelled
      // rc_list_Reflection exactly as written.
      id = R.id.rc_list_Reflection;
      RecyclerView rcListReflection = ViewBindings.findChildViewById(rootView, id);
      if (rcListReflection == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      // Same capitalised form as rc_list_Reflection; the field name tvReflection does not carry
      // the capital.
      id = R.id.tv_Reflection;
      TextView tvReflection = ViewBindings.findChildViewById(rootView, id);
      if (tvReflection == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all eight lookups succeed; a root of another
      // type then throws ClassCastException instead of the missing-view exception.
      return new ActivityMoreBeautifyImageWhiteBinding((NestedScrollView) rootView, llBg, llBg2,
          llEasyRepair, rcList, rcListBg, rcListReflection, tvBg, tvReflection);
    }
    // Runs only after a break, when id is the first missing view, for example tv_bg if both tv_bg
    // and tv_Reflection are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
