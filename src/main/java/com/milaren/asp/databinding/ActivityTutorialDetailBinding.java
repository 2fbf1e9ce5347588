/*
 * Binds the activity_tutorial_detail layout to typed references. inflate() builds the view tree
 * from that layout resource and hands its root to bind(), which looks up fifteen child views by ID
 * and stores them in final fields. The ConstraintLayout root is returned by getRoot(). bind() can
 * also be called on a tree inflated elsewhere. One missing ID makes bind() throw instead of
 * returning a partly filled object, so every field of a returned binding refers to a view that was
 * found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind(), because the constructor is private, so each instance has passed
 * every lookup.
 */
public final class ActivityTutorialDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and returned through getRoot(), and it is typed as
   * ConstraintLayout because bind() casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView back;

  @NonNull
  public final CardView cvCollect;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final CardView goodsImg;

  @NonNull
  public final RelativeLayout goodsInfo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressBarNum;

  @NonNull
  public final TextView tvGoPhotograph;

  @NonNull
  public final ImageView videoVolume;

  @NonNull
  public final RelativeLayout viewInfo;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Only stores its arguments: bind() has already checked each one for null, so no checks are
   * repeated here.
   */
  private ActivityTutorialDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView back,
      @NonNull CardView cvCollect, @NonNull ImageView favorite, @NonNull ImageView goodImg,
      @NonNull CardView goodsImg, @NonNull RelativeLayout goodsInfo, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull ImageView playPauseButton,
      @NonNull SeekBar progressBar, @NonNull TextView progressBarNum,
      @NonNull TextView tvGoPhotograph, @NonNull ImageView videoVolume,
      @NonNull RelativeLayout viewInfo, @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.back = back;
    this.cvCollect = cvCollect;
    this.favorite = favorite;
    this.goodImg = goodImg;
    this.goodsImg = goodsImg;
    this.goodsInfo = goodsInfo;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.progressBarNum = progressBarNum;
    this.tvGoPhotograph = tvGoPhotograph;
    this.videoVolume = videoVolume;
    this.viewInfo = viewInfo;
    this.vvVideo = vvVideo;
  }

  /**
   * Returns the root that was passed to bind(). This is the view to place in the UI, because every
   * child field sits inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. With a null parent,
   * the root's own layout attributes get no parent to produce layout params for it.
   */
  @NonNull
  public static ActivityTutorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false. A non-null parent then only supplies
    // layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tutorial_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first miss. For example, if back is
   * found but cv_collect is not, id holds R.id.cv_collect when the block is left, and the later
   * IDs are never searched.
   */
  @NonNull
  public static ActivityTutorialDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; the block
    // can only be left that way or through its return.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so the result is cast to CardView on assignment. A view with
      // this ID but of another type throws ClassCastException here, not the missing-view error.
      CardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cv_collect;
      CardView cvCollect = ViewBindings.findChildViewById(rootView, id);
      if (cvCollect == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.good_img;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goods_Img;
      CardView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_info;
      RelativeLayout goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_num;
      TextView progressBarNum = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNum == null) {
        break missingId;
      }

      id = R.id.tv_go_Photograph;
      TextView tvGoPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPhotograph == null) {
        break missingId;
      }

      id = R.id.video_volume;
      ImageView videoVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoVolume == null) {
        break missingId;
      }

      id = R.id.view_info;
      RelativeLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ActivityTutorialDetailBinding((ConstraintLayout) rootView, back, cvCollect,
          favorite, goodImg, goodsImg, goodsInfo, goodsName, goodsPrice, playPauseButton,
          progressBar, progressBarNum, tvGoPhotograph, videoVolume, viewInfo, vvVideo);
    }
    // id still holds the failing lookup's ID, which is turned into its resource name for the
    // message, for example "com.milaren.asp:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return type true, since bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
