/*
 * Binds the activity_video_preview2 layout to typed references for its ConstraintLayout root and
 * twenty-seven child views, two of which use the custom widget types RecProgressLayout and
 * VideoPreviewView. inflate() creates the tree from the layout and bind() resolves each child by
 * ID, in the order the fields are declared. The first ID that is not found ends the search with a
 * NullPointerException naming that resource. As a result, a binding that is returned always has
 * every reference filled. Callers read the public final fields directly and use getRoot() for the
 * top view.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.widget.RecProgressLayout;
import com.milaren.asp.R;
import com.milaren.asp.ui.pat.video.widget.VideoPreviewView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The only way to get an instance is through bind(), because the constructor is private. Adding a
 * view means adding a field, a constructor parameter and a lookup step, all in matching order.
 */
public final class ActivityVideoPreview2Binding implements ViewBinding {
  /**
   * Returned by getRoot(). It is private, so callers reach the top view only through the
   * ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFilterContent;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSavaVideo;

  @NonNull
  public final LinearLayout llShareMenu;

  /**
   * Declared with the custom RecProgressLayout type, so the view with ID rc_progress must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RecProgressLayout rcProgress;

  @NonNull
  public final SeekBar sbBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFriendc;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvOpenMember;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSharevideoto;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTiktok;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvXiaohongs;

  /**
   * The videoView ID is the only one here written in camel case, and bind looks it up exactly as
   * R.id.videoView.
   */
  @NonNull
  public final VideoPreviewView videoView;

  /**
   * Declared as plain View, so bind accepts any view class carrying the view_sub ID.
   */
  @NonNull
  public final View viewSub;

  /**
   * Stores its twenty-eight arguments unchanged. Their order must match the constructor call at
   * the end of bind, because many of them share the TextView type and the compiler cannot catch a
   * swap.
   */
  private ActivityVideoPreview2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFilterContent, @NonNull ImageView ivPlay, @NonNull ImageView ivSave,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSavaVideo,
      @NonNull LinearLayout llShareMenu, @NonNull RecProgressLayout rcProgress,
      @NonNull SeekBar sbBar, @NonNull TextView tvContent, @NonNull TextView tvCurrDuration,
      @NonNull TextView tvDuration, @NonNull TextView tvFilter, @NonNull TextView tvFinish,
      @NonNull TextView tvFriendc, @NonNull TextView tvMusic, @NonNull TextView tvOpenMember,
      @NonNull TextView tvQq, @NonNull TextView tvShare, @NonNull TextView tvSharevideoto,
      @NonNull TextView tvSuccess, @NonNull TextView tvTiktok, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull TextView tvXiaohongs,
      @NonNull VideoPreviewView videoView, @NonNull View viewSub) {
    this.rootView = rootView;
    this.flFilterContent = flFilterContent;
    this.ivPlay = ivPlay;
    this.ivSave = ivSave;
    this.ivVideo = ivVideo;
    this.llFilter = llFilter;
    this.llSavaVideo = llSavaVideo;
    this.llShareMenu = llShareMenu;
    this.rcProgress = rcProgress;
    this.sbBar = sbBar;
    this.tvContent = tvContent;
    this.tvCurrDuration = tvCurrDuration;
    this.tvDuration = tvDuration;
    this.tvFilter = tvFilter;
    this.tvFinish = tvFinish;
    this.tvFriendc = tvFriendc;
    this.tvMusic = tvMusic;
    this.tvOpenMember = tvOpenMember;
    this.tvQq = tvQq;
    this.tvShare = tvShare;
    this.tvSharevideoto = tvSharevideoto;
    this.tvSuccess = tvSuccess;
    this.tvTiktok = tvTiktok;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvXiaohongs = tvXiaohongs;
    this.videoView = videoView;
    this.viewSub = viewSub;
  }

  /**
   * Returns the root given to bind(), narrowed from View to ConstraintLayout by the covariant
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to produce layout
   * params for it.
   */
  @NonNull
  public static ActivityVideoPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent lends its layout params, and adding the
    // root is decided only by attachToParent.
    View root = inflater.inflate(R.layout.activity_video_preview2, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. For example, if fl_filter_content, iv_play and
   * iv_save are found but iv_video is missing, the fourth step breaks out with id set to
   * R.id.iv_video.
   */
  @NonNull
  public static ActivityVideoPreview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block early, with id still holding the ID just searched; the
    // error path after the block relies on that.
    missingId: {
      id = R.id.fl_filter_content;
      FrameLayout flFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (flFilterContent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sava_video;
      LinearLayout llSavaVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSavaVideo == null) {
        break missingId;
      }

      id = R.id.ll_share_menu;
      LinearLayout llShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (llShareMenu == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      // The generic lookup is cast to RecProgressLayout on assignment, so a view of another class
      // with this ID fails here with ClassCastException.
      RecProgressLayout rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.sb_bar;
      SeekBar sbBar = ViewBindings.findChildViewById(rootView, id);
      if (sbBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_curr_duration;
      TextView tvCurrDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_friendc;
      TextView tvFriendc = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendc == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_open_member;
      TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sharevideoto;
      TextView tvSharevideoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSharevideoto == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tiktok;
      TextView tvTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktok == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_xiaohongs;
      TextView tvXiaohongs = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaohongs == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Cast to the custom VideoPreviewView type on assignment; a mismatched class throws
      // ClassCastException instead of breaking out of the block.
      VideoPreviewView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_sub;
      // As the field is plain View, no cast can fail here; only a missing view ends this step.
      View viewSub = ViewBindings.findChildViewById(rootView, id);
      if (viewSub == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The ConstraintLayout cast on the root
      // is the last check, and it throws ClassCastException for any other root type.
      return new ActivityVideoPreview2Binding((ConstraintLayout) rootView, flFilterContent, ivPlay,
          ivSave, ivVideo, llFilter, llSavaVideo, llShareMenu, rcProgress, sbBar, tvContent,
          tvCurrDuration, tvDuration, tvFilter, tvFinish, tvFriendc, tvMusic, tvOpenMember, tvQq,
          tvShare, tvSharevideoto, tvSuccess, tvTiktok, tvTitle, tvWechat, tvXiaohongs, videoView,
          viewSub);
    }
    // id still holds the failing lookup's ID. It is turned into a resource name so that the
    // message names the view, for example the one declared as tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
