/*
 * Binds the activity_exhibition_hall layout, rooted in a ConstraintLayout, to seventeen child
 * views: eight LinearLayouts, five TextViews, two ImageViews, a RecyclerView and a
 * PtrClassicFrameLayout. inflate builds the view tree, adds it to a parent if asked, then calls
 * bind. bind looks up each view by id in a fixed order and passes all of them to the private
 * constructor, so every public field of a returned binding is non-null. When a lookup fails, bind
 * stops there and throws a NullPointerException that names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.widget.ptr.PtrClassicFrameLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityExhibitionHallBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final LinearLayout followInterest;

  @NonNull
  public final TextView funNum;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Declared as a LinearLayout, so bind looks it up and casts it as a LinearLayout, whatever its
   * name suggests.
   */
  @NonNull
  public final LinearLayout ivUserHeard;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout myLikes;

  @NonNull
  public final TextView productNum;

  /**
   * Typed as the library's PtrClassicFrameLayout; bind casts the found view to this class, so the
   * layout must use that class or a subclass of it.
   */
  @NonNull
  public final PtrClassicFrameLayout ptrPullDown;

  @NonNull
  public final RecyclerView trendsList;

  @NonNull
  public final LinearLayout unfollow;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTitle;

  /**
   * Arguments follow the same order as the lookups in bind. The constructor stores them without
   * checks and relies on bind having already rejected nulls.
   */
  private ActivityExhibitionHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull LinearLayout fan, @NonNull LinearLayout follow,
      @NonNull LinearLayout followInterest, @NonNull TextView funNum, @NonNull ImageView ivSetting,
      @NonNull LinearLayout ivUserHeard, @NonNull TextView likeNum, @NonNull LinearLayout myLikes,
      @NonNull TextView productNum, @NonNull PtrClassicFrameLayout ptrPullDown,
      @NonNull RecyclerView trendsList, @NonNull LinearLayout unfollow,
      @NonNull ImageView userImage, @NonNull LinearLayout userInfo, @NonNull TextView userName,
      @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fan = fan;
    this.follow = follow;
    this.followInterest = followInterest;
    this.funNum = funNum;
    this.ivSetting = ivSetting;
    this.ivUserHeard = ivUserHeard;
    this.likeNum = likeNum;
    this.myLikes = myLikes;
    this.productNum = productNum;
    this.ptrPullDown = ptrPullDown;
    this.trendsList = trendsList;
    this.unfollow = unfollow;
    this.userImage = userImage;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitionHallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // the layout's own root is returned. addView below attaches it only on request, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_exhibition_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitionHallBinding bind(@NonNull View rootView) {
    // Resolves each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each of
      // these ids must belong to a child view.
      LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Breaking out leaves id at R.id.back for the code after the block. If back and user_title
        // are both absent, only back is reported.
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.follow;
      LinearLayout follow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_interest;
      LinearLayout followInterest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followInterest == null) {
        break missingId;
      }

      id = R.id.fun_num;
      TextView funNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (funNum == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_heard;
      LinearLayout ivUserHeard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeard == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.my_Likes;
      // The id is spelled my_Likes with a capital L. Resource names are case-sensitive, so the
      // layout must match this spelling exactly.
      LinearLayout myLikes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myLikes == null) {
        break missingId;
      }

      id = R.id.product_num;
      TextView productNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.ptr_pull_down;
      // If a view with this id is not a PtrClassicFrameLayout, the cast throws ClassCastException
      // instead of the missing-view error.
      PtrClassicFrameLayout ptrPullDown = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrPullDown == null) {
        break missingId;
      }

      id = R.id.trends_list;
      RecyclerView trendsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trendsList == null) {
        break missingId;
      }

      id = R.id.unfollow;
      LinearLayout unfollow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Every local is non-null here, because each failed lookup broke out above. The root cast
      // fails if the layout's root is not a ConstraintLayout.
      return new ActivityExhibitionHallBinding((ConstraintLayout) rootView, back, fan, follow,
          followInterest, funNum, ivSetting, ivUserHeard, likeNum, myLikes, productNum,
          ptrPullDown, trendsList, unfollow, userImage, userInfo, userName, userTitle);
    }
    // getResourceName returns the full package:id/name form, so a missing fan view gives a message
    // ending in :id/fan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
