/*
 * Binds the item_tutorial layout: it inflates the layout, or takes a given root, and resolves each
 * required child by id in a fixed order. If any child is missing it throws with the first absent
 * id's resource name. Otherwise it returns an immutable holder whose root is the LinearLayout.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemTutorialBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView articleImage;

  public final TextView articleTitle;

  public final ImageView favorite;

  public final LinearLayout llTutorialCollection;

  public final CardView openVideo;

  public final TextView tvGoPhotograph;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private ItemTutorialBinding(LinearLayout rootView, ImageView articleImage,
      TextView articleTitle, ImageView favorite,
      LinearLayout llTutorialCollection, CardView openVideo,
      TextView tvGoPhotograph) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.favorite = favorite;
    this.llTutorialCollection = llTutorialCollection;
    this.openVideo = openVideo;
    this.tvGoPhotograph = tvGoPhotograph;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root rather than the parent, so bind inspects the item
    // itself. parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    // attachToParent true with a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTutorialBinding.bind(root);
  }

  public static ItemTutorialBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null lookup breaks here with id set to that lookup's id, so the error below names exactly
    // the view that was missing.
    missingId: {
      id = R.id.articleImage;
      ImageView articleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_collection;
      LinearLayout llTutorialCollection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTutorialCollection == null) {
        break missingId;
      }

      id = R.id.open_video;
      CardView openVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (openVideo == null) {
        break missingId;
      }

      // The resource name tv_go_Photograph is mixed case and must be written exactly as it is,
      // since R.id fields are case-sensitive.
      id = R.id.tv_go_Photograph;
      TextView tvGoPhotograph = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoPhotograph == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type raises ClassCastException.
      return new ItemTutorialBinding((LinearLayout) rootView, articleImage, articleTitle, favorite,
          llTutorialCollection, openVideo, tvGoPhotograph);
    }
    // Example: without R.id.favorite, the first two lookups pass, id stays R.id.favorite, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
