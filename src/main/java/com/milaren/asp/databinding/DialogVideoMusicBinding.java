/*
 * Binds the dialog_video_music layout, whose root is a LinearLayout, to two ImageViews, a
 * RecyclerView, two SeekBars, a Material TabLayout and a TextView. Unlike the other children,
 * llContent is not searched for and is taken straight from the root. bind checks the remaining ids
 * in order and throws, naming the first one that is missing, so a returned binding never has a
 * null field.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogVideoMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSave;

  /**
   * Refers to the same object that getRoot returns, so layout changes made through either affect
   * the whole dialog tree.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SeekBar sbOriginalVoice;

  @NonNull
  public final SeekBar sbSoundtrack;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvMusicNone;

  private DialogVideoMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSave, @NonNull LinearLayout llContent, @NonNull RecyclerView rcList,
      @NonNull SeekBar sbOriginalVoice, @NonNull SeekBar sbSoundtrack, @NonNull TabLayout tbLayout,
      @NonNull TextView tvMusicNone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.llContent = llContent;
    this.rcList = rcList;
    this.sbOriginalVoice = sbOriginalVoice;
    this.sbSoundtrack = sbSoundtrack;
    this.tbLayout = tbLayout;
    this.tvMusicNone = tvMusicNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_video_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that could not be found.
    // Order: iv_close, iv_save, rc_list, sb_original_voice, sb_soundtrack, tb_layout,
    // tv_music_none.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.sb_original_voice;
      SeekBar sbOriginalVoice = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbOriginalVoice == null) {
        break missingId;
      }

      id = R.id.sb_soundtrack;
      SeekBar sbSoundtrack = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSoundtrack == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      // The cast needs tb_layout to be a Material TabLayout in the layout XML; another type throws
      // ClassCastException.
      TabLayout tbLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_music_none;
      TextView tvMusicNone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicNone == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and llContent end up as
      // the same instance.
      return new DialogVideoMusicBinding((LinearLayout) rootView, ivClose, ivSave, llContent, rcList,
          sbOriginalVoice, sbSoundtrack, tbLayout, tvMusicNone);
    }
    // Builds the error from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
