/*
 * Holds typed references to the seven required child views of the community layout, among them a
 * ViewPager2, two TextViews and three ImageViews. inflate builds the view tree, and bind looks up
 * each child by id in a fixed order. bind creates the binding only if all seven exist; otherwise
 * it throws with the first missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.core.album.customize.FilterImageView;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectionLine;

  @NonNull
  public final ImageView find;

  @NonNull
  public final FilterImageView ivBack;

  @NonNull
  public final TextView llTutorialCollection;

  @NonNull
  public final TextView llTutorialSelected;

  @NonNull
  public final ImageView selectedLine;

  /**
   * A ViewPager2 shows nothing until the caller sets an adapter; the binding only holds the
   * reference.
   */
  @NonNull
  public final ViewPager2 tutorialInfo;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded.
   */
  private FragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectionLine, @NonNull ImageView find,
      @NonNull FilterImageView ivBack, @NonNull TextView llTutorialCollection,
      @NonNull TextView llTutorialSelected, @NonNull ImageView selectedLine,
      @NonNull ViewPager2 tutorialInfo) {
    this.rootView = rootView;
    this.collectionLine = collectionLine;
    this.find = find;
    this.ivBack = ivBack;
    this.llTutorialCollection = llTutorialCollection;
    this.llTutorialSelected = llTutorialSelected;
    this.selectedLine = selectedLine;
    this.tutorialInfo = tutorialInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params. If attachToParent is true
    // the root is added by hand, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order follows the id names alphabetically; when more than one view is absent, the first
    // in this order is the one reported.
    missingId: {
      id = R.id.collection_line;
      ImageView collectionLine = ViewBindings.findChildViewById(rootView, id);
      if (collectionLine == null) {
        break missingId;
      }

      id = R.id.find;
      ImageView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FilterImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_collection;
      TextView llTutorialCollection = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialCollection == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_selected;
      TextView llTutorialSelected = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialSelected == null) {
        break missingId;
      }

      id = R.id.selected_line;
      ImageView selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = R.id.tutorial_info;
      ViewPager2 tutorialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentCommunityBinding((LinearLayout) rootView, collectionLine, find, ivBack,
          llTutorialCollection, llTutorialSelected, selectedLine, tutorialInfo);
    }
    // For example, with find present and iv_back absent, the third lookup breaks with id set to
    // R.id.iv_back, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
