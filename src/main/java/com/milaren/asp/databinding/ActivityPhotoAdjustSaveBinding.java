/*
 * Holds typed references to the views of the activity_photo_adjust_save layout, whose root is a
 * ScrollView. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each of the nine required children by ID and builds the holder only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing resource ID.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoAdjustSaveBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView ivImage;

  public final LinearLayout llContent;

  public final RecyclerView rcList;

  public final TextView tvGoHone;

  public final TextView tvInfo;

  public final TextView tvOpenMember;

  public final TextView tvRetry;

  public final TextView tvSetting;

  public final LinearLayout tvShare;

  private ActivityPhotoAdjustSaveBinding(ScrollView rootView, ImageView ivImage,
      LinearLayout llContent, RecyclerView rcList, TextView tvGoHone, TextView tvInfo,
      TextView tvOpenMember, TextView tvRetry, TextView tvSetting, LinearLayout tvShare) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.rcList = rcList;
    this.tvGoHone = tvGoHone;
    this.tvInfo = tvInfo;
    this.tvOpenMember = tvOpenMember;
    this.tvRetry = tvRetry;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityPhotoAdjustSaveBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityPhotoAdjustSaveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params; attaching is then done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_adjust_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhotoAdjustSaveBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup jump to the single error path with one break;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.iv_image;
      // findChildViewById returns null when no child carries the ID, which sends control to the
      // error path.
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_go_Hone;
      TextView tvGoHone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoHone == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_open_member;
      TextView tvOpenMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = R.id.tv_Retry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      LinearLayout tvShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView is cast to ScrollView, so bind must receive this layout's root; a different root
      // type throws ClassCastException.
      return new ActivityPhotoAdjustSaveBinding((ScrollView) rootView, ivImage, llContent, rcList,
          tvGoHone, tvInfo, tvOpenMember, tvRetry, tvSetting, tvShare);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
