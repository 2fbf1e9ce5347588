/*
 * Binds the fragment_main_index_template layout. inflate creates the tree from that resource, and
 * bind resolves four child views by id under its top LinearLayout. The lookups run in a fixed
 * order, and the first absent one ends bind with an exception that names it, so a returned binding
 * has no null fields.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainIndexTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvRefresh;

  private FragmentMainIndexTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull LinearLayout llError,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llError = llError;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndexTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndexTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself and not the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_main_index_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndexTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only tvRefresh is absent, the first three lookups pass, id stays R.id.tvRefresh, and the
    // message names that entry.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentMainIndexTemplateBinding((LinearLayout) rootView, flLayout, llError,
          tvEmptyMessage, tvRefresh);
    }
    // Turns the numeric id into its package:type/entry name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
