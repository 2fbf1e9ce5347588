/*
 * Holds typed references to the views of the activity_main_search layout, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout without attaching it,
 * optionally add the root to the given parent, and then pass the root to bind. bind looks up each
 * required child by id in a fixed order, from back to search_trends, and either builds the
 * instance or throws at the first view it cannot find. All fields are final and set once in the
 * private constructor, so an instance exists only when every looked-up view was found.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

public final class ActivityMainSearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same object in as main.
   */
  private final ConstraintLayout rootView;

  public final ImageView back;

  public final TagFlowLayout everyoneSearch;

  public final TextView everyoneSearchTitle;

  public final TagFlowLayout historicalSearch;

  public final RelativeLayout historicalSearch1;

  public final ImageView historicalSearchClean;

  public final TextView historicalSearchTitle;

  public final ImageView icMainSearch;

  /**
   * Not found by id: bind casts the root view itself, so this is the same object as rootView.
   */
  public final ConstraintLayout main;

  public final RelativeLayout search;

  public final TextView searchButton;

  public final ImageView searchCancel;

  public final EditText searchInfo;

  public final RecyclerView searchMain;

  public final TextView searchResult;

  public final LinearLayout searchTitle;

  public final RecyclerView searchTrends;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private ActivityMainSearchBinding(ConstraintLayout rootView, ImageView back,
      TagFlowLayout everyoneSearch, TextView everyoneSearchTitle, TagFlowLayout historicalSearch,
      RelativeLayout historicalSearch1, ImageView historicalSearchClean,
      TextView historicalSearchTitle, ImageView icMainSearch, ConstraintLayout main,
      RelativeLayout search, TextView searchButton, ImageView searchCancel, EditText searchInfo,
      RecyclerView searchMain, TextView searchResult, LinearLayout searchTitle,
      RecyclerView searchTrends) {
    this.rootView = rootView;
    this.back = back;
    this.everyoneSearch = everyoneSearch;
    this.everyoneSearchTitle = everyoneSearchTitle;
    this.historicalSearch = historicalSearch;
    this.historicalSearch1 = historicalSearch1;
    this.historicalSearchClean = historicalSearchClean;
    this.historicalSearchTitle = historicalSearchTitle;
    this.icMainSearch = icMainSearch;
    this.main = main;
    this.search = search;
    this.searchButton = searchButton;
    this.searchCancel = searchCancel;
    this.searchInfo = searchInfo;
    this.searchMain = searchMain;
    this.searchResult = searchResult;
    this.searchTitle = searchTitle;
    this.searchTrends = searchTrends;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainSearchBinding inflate(LayoutInflater inflater) {
    // A null parent and false mean the returned root has no parent, and no parent layout params
    // are applied to it.
    return inflate(inflater, null, false);
  }

  public static ActivityMainSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so that bind runs on the
    // layout's own root; the parent still supplies layout params. If attachToParent is true with a
    // null parent, addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainSearchBinding bind(View rootView) {
    // Always holds the id being tried, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, and the only
    // other way out is the return at its end.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under the root. The first null result ends the
      // lookups, so later views are not checked.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.everyone_search;
      TagFlowLayout everyoneSearch = ViewBindings.findChildViewById(rootView, id);
      if (everyoneSearch == null) {
        break missingId;
      }

      id = R.id.everyone_search_title;
      TextView everyoneSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (everyoneSearchTitle == null) {
        break missingId;
      }

      id = R.id.historical_search;
      TagFlowLayout historicalSearch = ViewBindings.findChildViewById(rootView, id);
      if (historicalSearch == null) {
        break missingId;
      }

      id = R.id.historical_search_1;
      RelativeLayout historicalSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (historicalSearch1 == null) {
        break missingId;
      }

      id = R.id.historical_search_clean;
      ImageView historicalSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (historicalSearchClean == null) {
        break missingId;
      }

      id = R.id.historical_search_title;
      TextView historicalSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (historicalSearchTitle == null) {
        break missingId;
      }

      id = R.id.ic_main_search;
      ImageView icMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (icMainSearch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_info;
      EditText searchInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchInfo == null) {
        break missingId;
      }

      id = R.id.search_main;
      RecyclerView searchMain = ViewBindings.findChildViewById(rootView, id);
      if (searchMain == null) {
        break missingId;
      }

      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_title;
      LinearLayout searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.search_trends;
      RecyclerView searchTrends = ViewBindings.findChildViewById(rootView, id);
      if (searchTrends == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is passed twice, as rootView and as main.
      return new ActivityMainSearchBinding((ConstraintLayout) rootView, back, everyoneSearch,
          everyoneSearchTitle, historicalSearch, historicalSearch1, historicalSearchClean,
          historicalSearchTitle, icMainSearch, main, search, searchButton, searchCancel, searchInfo,
          searchMain, searchResult, searchTitle, searchTrends);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a layout
    // without search_info reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
