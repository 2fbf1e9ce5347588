/*
 * Binds the activity_agent_management layout, rooted in a LinearLayout, to six typed child views:
 * a RecyclerView, three TextViews and two plain Views. Both inflate overloads funnel into bind,
 * which looks up each child by id in declaration order. It builds the binding only if all six
 * exist; the first missing one aborts with an exception naming it.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAgentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTotalNotAuditAgent;

  @NonNull
  public final TextView tvUnreviewed;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewUnreviewed;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityAgentManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcList, @NonNull TextView tvAll,
      @NonNull TextView tvTotalNotAuditAgent, @NonNull TextView tvUnreviewed, @NonNull View viewAll,
      @NonNull View viewUnreviewed) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvAll = tvAll;
    this.tvTotalNotAuditAgent = tvTotalNotAuditAgent;
    this.tvUnreviewed = tvUnreviewed;
    this.viewAll = viewAll;
    this.viewUnreviewed = viewUnreviewed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_agent_management, parent, false);
    // If attachToParent is true, parent must be non-null, since a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentManagementBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id that came back null. For
    // example, a layout lacking tv_Unreviewed stops at that step and reports it, without checking
    // view_all or view_Unreviewed.
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_totalNotAuditAgent;
      TextView tvTotalNotAuditAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotAuditAgent == null) {
        break missingId;
      }

      id = R.id.tv_Unreviewed;
      TextView tvUnreviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreviewed == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_Unreviewed;
      View viewUnreviewed = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreviewed == null) {
        break missingId;
      }

      // rootView must actually be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityAgentManagementBinding((LinearLayout) rootView, rcList, tvAll,
          tvTotalNotAuditAgent, tvUnreviewed, viewAll, viewUnreviewed);
    }
    // Converts the numeric id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
