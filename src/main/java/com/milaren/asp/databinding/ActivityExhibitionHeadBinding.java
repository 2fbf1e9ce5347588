/*
 * Binds the activity_exhibition_head layout, whose root is a RelativeLayout, to two TextViews, a
 * LinearLayout and an ImageView. inflate creates the tree and calls bind. bind looks up the four
 * ids in order and either builds the binding or throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityExhibitionHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout openProduct;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trendNotice;

  private ActivityExhibitionHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView likeNum, @NonNull LinearLayout openProduct, @NonNull TextView title,
      @NonNull ImageView trendNotice) {
    this.rootView = rootView;
    this.likeNum = likeNum;
    this.openProduct = openProduct;
    this.title = title;
    this.trendNotice = trendNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. An attachToParent
    // of true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_exhibition_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitionHeadBinding bind(@NonNull View rootView) {
    // Resolves each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.like_num;
      TextView likeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.open_product;
      LinearLayout openProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (openProduct == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's own. The title view
      // in the layout must carry that same id value for the lookup to succeed.
      id = com.umeng.cconfig.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trend_notice;
      ImageView trendNotice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trendNotice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityExhibitionHeadBinding((RelativeLayout) rootView, likeNum, openProduct,
          title, trendNotice);
    }
    // id still holds the lookup that failed. For instance, trend_notice is reported only when
    // like_num, open_product and title were all found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
