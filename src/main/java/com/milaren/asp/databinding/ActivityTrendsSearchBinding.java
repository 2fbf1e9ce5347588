/*
 * Binds the activity_trends_search layout to thirteen typed fields, including two TagFlowLayouts,
 * an EditText and a RecyclerView, under a LinearLayout root. Callers inflate through either
 * inflate overload or call bind on an existing root, and every path goes through bind. bind checks
 * the views one at a time in field-name order and calls the private constructor only when all are
 * present. On failure it throws NullPointerException naming the first missing id.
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
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTrendsSearchBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TagFlowLayout everyoneSearch;

  @NonNull
  public final TextView everyoneSearchTitle;

  /**
   * historicalSearch is a TagFlowLayout, while historicalSearch1 is a RelativeLayout with its own
   * id, historical_search_1. Both must exist as separate views.
   */
  @NonNull
  public final TagFlowLayout historicalSearch;

  @NonNull
  public final RelativeLayout historicalSearch1;

  @NonNull
  public final ImageView historicalSearchClean;

  @NonNull
  public final TextView historicalSearchTitle;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText searchInfo;

  /**
   * searchTitle is bound as a LinearLayout, not a TextView, so the view with id search_title must
   * be that type or a subclass.
   */
  @NonNull
  public final LinearLayout searchTitle;

  @NonNull
  public final RecyclerView searchTrends;

  /**
   * Private. It stores the thirteen views that bind has already found.
   */
  private ActivityTrendsSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TagFlowLayout everyoneSearch, @NonNull TextView everyoneSearchTitle,
      @NonNull TagFlowLayout historicalSearch, @NonNull RelativeLayout historicalSearch1,
      @NonNull ImageView historicalSearchClean, @NonNull TextView historicalSearchTitle,
      @NonNull RelativeLayout search, @NonNull TextView searchButton,
      @NonNull ImageView searchCancel, @NonNull EditText searchInfo,
      @NonNull LinearLayout searchTitle, @NonNull RecyclerView searchTrends) {
    this.rootView = rootView;
    this.back = back;
    this.everyoneSearch = everyoneSearch;
    this.everyoneSearchTitle = everyoneSearchTitle;
    this.historicalSearch = historicalSearch;
    this.historicalSearch1 = historicalSearch1;
    this.historicalSearchClean = historicalSearchClean;
    this.historicalSearchTitle = historicalSearchTitle;
    this.search = search;
    this.searchButton = searchButton;
    this.searchCancel = searchCancel;
    this.searchInfo = searchInfo;
    this.searchTitle = searchTitle;
    this.searchTrends = searchTrends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards on request, so bind always sees the layout root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTrendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trends_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // A break leaves id set to the view that was not found, and the code after the block reports
    // it.
    missingId: {
      id = R.id.back;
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

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from another package's R class rather than
      // com.milaren.asp.R. The view is found only if the search_button id in the layout resolves
      // to that same integer.
      id = com.umeng.cconfig.R.id.search_button;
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
      // searchInfo must be an EditText or a subclass. Another view class with id search_info
      // causes a ClassCastException at this assignment.
      EditText searchInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchInfo == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityTrendsSearchBinding((LinearLayout) rootView, back, everyoneSearch,
          everyoneSearchTitle, historicalSearch, historicalSearch1, historicalSearchClean,
          historicalSearchTitle, search, searchButton, searchCancel, searchInfo, searchTitle,
          searchTrends);
    }
    // Builds the message from the resource name, so a missing search_cancel, for example, is
    // reported as id/search_cancel rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
