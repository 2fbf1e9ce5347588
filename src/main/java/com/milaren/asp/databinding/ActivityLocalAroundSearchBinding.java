/*
 * Holds the six child views of the local-around search layout under a LinearLayout root: a back
 * image, the result list, the search container, its button, a cancel image and a text field.
 * inflate creates the tree and hands it to bind, which finds each child in a fixed order. bind
 * builds the instance only when all six are found, and otherwise throws naming the first absent
 * id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityLocalAroundSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText searchInfo;

  /**
   * Private, so bind is the only way in. Two ImageView parameters share a type, so a swapped
   * argument would still compile; keep the order identical to the call at the end of bind.
   */
  private ActivityLocalAroundSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rcList, @NonNull RelativeLayout search,
      @NonNull TextView searchButton, @NonNull ImageView searchCancel,
      @NonNull EditText searchInfo) {
    this.rootView = rootView;
    this.back = back;
    this.rcList = rcList;
    this.search = search;
    this.searchButton = searchButton;
    this.searchCancel = searchCancel;
    this.searchInfo = searchInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalAroundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalAroundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_local_around_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalAroundSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This id is read from com.umeng.cconfig.R rather than com.milaren.asp.R. The lookup finds
      // the button only if that constant equals the id the layout gives it.
      id = com.umeng.cconfig.R.id.search_button;
      TextView searchButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_info;
      EditText searchInfo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInfo == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type raises ClassCastException, not
      // the missing-view error.
      return new ActivityLocalAroundSearchBinding((LinearLayout) rootView, back, rcList, search,
          searchButton, searchCancel, searchInfo);
    }
    // id holds whichever lookup broke out, for example R.id.search_cancel when that child is
    // missing. Any lookups after it, such as search_info, were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
