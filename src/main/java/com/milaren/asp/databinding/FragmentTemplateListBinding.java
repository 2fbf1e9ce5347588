/*
 * Gives typed access to the fragment_template_list layout: a LinearLayout root and the
 * RecyclerView under rc_poster. inflate inflates the layout and passes its root to bind. bind
 * throws a NullPointerException naming rc_poster if that view is absent; otherwise it returns a
 * binding whose fields are never null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcPoster;

  private FragmentTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcPoster) {
    this.rootView = rootView;
    this.rcPoster = rcPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate returns the new root rather than parent.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rc_poster;
      RecyclerView rcPoster = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcPoster == null) {
        break missingId;
      }

      // Nothing here sets an adapter on rcPoster; the holder of the binding must supply one before
      // it shows items.
      return new FragmentTemplateListBinding((LinearLayout) rootView, rcPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
