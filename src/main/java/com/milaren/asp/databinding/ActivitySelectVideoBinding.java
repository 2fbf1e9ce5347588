/*
 * Binds the views of the R.layout.activity_select_video layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a view they already have. bind
 * resolves each required id in a fixed order. The instance is built only once all twelve children
 * are found, so every public field is non-null for the life of the object. The root must be a
 * LinearLayout, and getRoot returns it with that type.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectVideoBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot, typed as the concrete
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBar;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final LinearLayout llSelectPhoto;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final GridView photoPickGv;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcSelectPic;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSelectSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null; the
   * arguments are stored as given, with no checks of their own.
   */
  private ActivitySelectVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBar,
      @NonNull ImageView imArrow, @NonNull ImageButton imgClose,
      @NonNull LinearLayout llSelectPhoto, @NonNull LinearLayout llTitle,
      @NonNull GridView photoPickGv, @NonNull RecyclerView rcList,
      @NonNull RecyclerView rcSelectPic, @NonNull TextView tvDefine, @NonNull TextView tvFinish,
      @NonNull TextView tvSelectSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBar = flBar;
    this.imArrow = imArrow;
    this.imgClose = imgClose;
    this.llSelectPhoto = llSelectPhoto;
    this.llTitle = llTitle;
    this.photoPickGv = photoPickGv;
    this.rcList = rcList;
    this.rcSelectPic = rcSelectPic;
    this.tvDefine = tvDefine;
    this.tvFinish = tvFinish;
    this.tvSelectSize = tvSelectSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is always false here, so the inflater can build layout
    // params from the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_select_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup leaves this labeled block on its first null, and the return inside is the only
    // normal exit, so leaving the block always leads to the exception below.
    missingId: {
      // Ids are checked in this order and only the first missing one is reported: if fl_bar is
      // found but im_arrow is not, the message names im_arrow even when later ids are missing too.
      id = R.id.fl_bar;
      FrameLayout flBar = ViewBindings.findChildViewById(rootView, id);
      if (flBar == null) {
        break missingId;
      }

      id = R.id.im_arrow;
      ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_select_photo;
      LinearLayout llSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.photo_pick_gv;
      GridView photoPickGv = ViewBindings.findChildViewById(rootView, id);
      if (photoPickGv == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_select_pic;
      RecyclerView rcSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_select_size;
      TextView tvSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that check comes
      // only after all twelve children have been found.
      return new ActivitySelectVideoBinding((LinearLayout) rootView, flBar, imArrow, imgClose,
          llSelectPhoto, llTitle, photoPickGv, rcList, rcSelectPic, tvDefine, tvFinish, tvSelectSize,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers need no try block and a layout
    // without a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
