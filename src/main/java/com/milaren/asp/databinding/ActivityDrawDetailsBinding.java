/*
 * Gives typed access to the views of R.layout.activity_draw_details: a LinearLayout root and ten
 * children, among them a RecyclerView and an MUITextView. The inflate overloads build the view
 * tree and hand it to bind. bind looks each child up by id and either passes all ten to the
 * private constructor or throws when one is missing, so a returned binding holds no null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;
import com.milaren.asp.view.MUITextView;

public final class ActivityDrawDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawImageShow;

  @NonNull
  public final LinearLayout llDrawImageNumber;

  @NonNull
  public final LinearLayout llDrawLoadingHint;

  @NonNull
  public final LinearLayout llDrawSave;

  @NonNull
  public final RecyclerView rcDrawImageList;

  @NonNull
  public final TextView tvDrawLoadingHint;

  @NonNull
  public final TextView tvDrawPrompt;

  @NonNull
  public final TextView tvDrawQuite;

  @NonNull
  public final TextView tvPromptTextCount;

  @NonNull
  public final MUITextView tvSave;

  /**
   * Called only from bind, after all ten lookups have succeeded.
   */
  private ActivityDrawDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDrawImageShow, @NonNull LinearLayout llDrawImageNumber,
      @NonNull LinearLayout llDrawLoadingHint, @NonNull LinearLayout llDrawSave,
      @NonNull RecyclerView rcDrawImageList, @NonNull TextView tvDrawLoadingHint,
      @NonNull TextView tvDrawPrompt, @NonNull TextView tvDrawQuite,
      @NonNull TextView tvPromptTextCount, @NonNull MUITextView tvSave) {
    this.rootView = rootView;
    this.ivDrawImageShow = ivDrawImageShow;
    this.llDrawImageNumber = llDrawImageNumber;
    this.llDrawLoadingHint = llDrawLoadingHint;
    this.llDrawSave = llDrawSave;
    this.rcDrawImageList = rcDrawImageList;
    this.tvDrawLoadingHint = tvDrawLoadingHint;
    this.tvDrawPrompt = tvDrawPrompt;
    this.tvDrawQuite = tvDrawQuite;
    this.tvPromptTextCount = tvPromptTextCount;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, with the attaching done by addView below, keeps the binding's root at
    // this layout's top view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_draw_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the first missing id.
    int id;
    missingId: {
      id = R.id.iv_draw_image_show;
      // Null when no view below rootView carries this id; the break then skips the remaining
      // lookups.
      ImageView ivDrawImageShow = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawImageShow == null) {
        break missingId;
      }

      id = R.id.ll_draw_image_number;
      LinearLayout llDrawImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDrawImageNumber == null) {
        break missingId;
      }

      id = R.id.ll_draw_loading_hint;
      LinearLayout llDrawLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (llDrawLoadingHint == null) {
        break missingId;
      }

      id = R.id.ll_draw_save;
      LinearLayout llDrawSave = ViewBindings.findChildViewById(rootView, id);
      if (llDrawSave == null) {
        break missingId;
      }

      id = R.id.rc_draw_image_list;
      RecyclerView rcDrawImageList = ViewBindings.findChildViewById(rootView, id);
      if (rcDrawImageList == null) {
        break missingId;
      }

      id = R.id.tv_draw_loading_hint;
      TextView tvDrawLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawLoadingHint == null) {
        break missingId;
      }

      id = R.id.tv_draw_prompt;
      TextView tvDrawPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawPrompt == null) {
        break missingId;
      }

      id = R.id.tv_draw_quite;
      TextView tvDrawQuite = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawQuite == null) {
        break missingId;
      }

      id = R.id.tv_prompt_text_count;
      TextView tvPromptTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTextCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MUITextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casts the root; a layout whose top view is not a LinearLayout would throw
      // ClassCastException here.
      return new ActivityDrawDetailsBinding((LinearLayout) rootView, ivDrawImageShow,
          llDrawImageNumber, llDrawLoadingHint, llDrawSave, rcDrawImageList, tvDrawLoadingHint,
          tvDrawPrompt, tvDrawQuite, tvPromptTextCount, tvSave);
    }
    // Reached only through a break. The id is turned into its resource name so the message names
    // the missing view, for example the name of R.id.tv_save if the MUITextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
