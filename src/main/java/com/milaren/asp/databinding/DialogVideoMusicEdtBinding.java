/*
 * Binds the dialog_video_music_edt layout, whose root is a LinearLayout, to ten typed children:
 * four ImageViews, a nested LinearLayout, four TextViews and a VideoProgressBarView. Both inflate
 * overloads pass their tree to bind. bind looks up every child exactly once in a fixed order and
 * throws a NullPointerException naming the first id that is absent. After construction, each field
 * is final and non-null, so callers can use them without checks.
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

import com.milaren.asp.R;
import com.milaren.asp.ui.pat.view.VideoProgressBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogVideoMusicEdtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEdt;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llEdt;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrTimer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Typed as the project's VideoProgressBarView, so the layout must declare that class, or a
   * subclass of it, for vpv_music.
   */
  @NonNull
  public final VideoProgressBarView vpvMusic;

  private DialogVideoMusicEdtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCover, @NonNull ImageView ivEdt, @NonNull ImageView ivState,
      @NonNull LinearLayout llEdt, @NonNull TextView tvAuthor, @NonNull TextView tvCurrTimer,
      @NonNull TextView tvName, @NonNull TextView tvTotalTime,
      @NonNull VideoProgressBarView vpvMusic) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivEdt = ivEdt;
    this.ivState = ivState;
    this.llEdt = llEdt;
    this.tvAuthor = tvAuthor;
    this.tvCurrTimer = tvCurrTimer;
    this.tvName = tvName;
    this.tvTotalTime = tvTotalTime;
    this.vpvMusic = vpvMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoMusicEdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMusicEdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params. The attach flag stays false so inflate returns
    // this layout's root, not parent.
    View root = inflater.inflate(R.layout.dialog_video_music_edt, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoMusicEdtBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and each sets id before searching. For example, if iv_cover
    // is missing, ivCollect is found, id becomes iv_cover, the search returns null, and the break
    // carries iv_cover to the error message.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_edt;
      ImageView ivEdt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdt == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_edt;
      LinearLayout llEdt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEdt == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_curr_timer;
      TextView tvCurrTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTimer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.vpv_music;
      // A view with this id that is not a VideoProgressBarView throws ClassCastException here
      // rather than the missing-view error.
      VideoProgressBarView vpvMusic = (VideoProgressBarView) ViewBindings.findChildViewById(rootView, id);
      if (vpvMusic == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The root must be a LinearLayout or this cast
      // throws.
      return new DialogVideoMusicEdtBinding((LinearLayout) rootView, ivCollect, ivCover, ivEdt,
          ivState, llEdt, tvAuthor, tvCurrTimer, tvName, tvTotalTime, vpvMusic);
    }
    // Converts the failing id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
