/*
 * Holds typed references to the views of the activity_blog_release_select layout, so callers need
 * no repeated id lookups. Either inflate overload inflates that layout and hands its root to bind.
 * bind looks up each of eight required child views by id in a fixed order and builds the binding
 * only when all are present. The root must be a LinearLayout, which getRoot returns. A missing
 * child ends with a NullPointerException that names its resource.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBlogReleaseSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final ImageButton ibCancle;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been found non-null.
   */
  private ActivityBlogReleaseSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBar, @NonNull ImageButton ibCancle, @NonNull ImageView imArrow,
      @NonNull LinearLayout llTitle, @NonNull TabLayout tbLayout, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.flBar = flBar;
    this.ibCancle = ibCancle;
    this.imArrow = imArrow;
    this.llTitle = llTitle;
    this.tbLayout = tbLayout;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogReleaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogReleaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root matching LayoutParams but still
    // returns the layout root itself, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_blog_release_select, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogReleaseSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in this order, so the first absent view decides the report: if fl_bar and
    // ib_cancle resolve but im_arrow does not, id still holds R.id.im_arrow when the block is
    // left.
    missingId: {
      id = R.id.fl_bar;
      FrameLayout flBar = ViewBindings.findChildViewById(rootView, id);
      if (flBar == null) {
        break missingId;
      }

      id = R.id.ib_cancle;
      ImageButton ibCancle = ViewBindings.findChildViewById(rootView, id);
      if (ibCancle == null) {
        break missingId;
      }

      id = R.id.im_arrow;
      ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityBlogReleaseSelectBinding((LinearLayout) rootView, flBar, ibCancle,
          imArrow, llTitle, tbLayout, tvFinish, tvTitle, vpPager);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
