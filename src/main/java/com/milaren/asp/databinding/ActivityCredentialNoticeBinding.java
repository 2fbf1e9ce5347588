/*
 * Gives typed access to the views of the activity_credential_notice layout, whose root is a
 * LinearLayout: two ConstraintLayout sections, one image, five LinearLayouts, a RecycleViewBanner
 * list and nine text labels. The inflate methods create the tree and pass its root to bind. bind
 * resolves the eighteen views by id one after another and builds the holder only if none is
 * missing. Every public field of a finished holder is therefore non-null, and a layout lacking any
 * listed id makes bind throw before a holder exists.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.core.recycle.RecycleViewBanner;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCredentialNoticeBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot hands it back.
   * Changing the layout's root type would make that cast throw ClassCastException.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clBackgroundInfo;

  public final ConstraintLayout clInformation;

  public final ImageView ivNotice1;

  public final LinearLayout llFromAlbum;

  public final LinearLayout llNotice;

  public final LinearLayout llNoticeTop;

  public final LinearLayout llOpenPhotoAlbum;

  public final LinearLayout llTakePhoto;

  public final RecycleViewBanner rvList;

  public final TextView tvBackgroundColor;

  public final TextView tvFileSize;

  public final TextView tvName;

  public final TextView tvOther;

  public final TextView tvOtherDemand;

  public final TextView tvPhotoSize;

  public final TextView tvPixel;

  public final TextView tvPrintingSize;

  public final TextView tvResolution;

  /**
   * Reachable only from bind, after all eighteen views were found. Each argument is stored in the
   * field of the same name.
   */
  private ActivityCredentialNoticeBinding(LinearLayout rootView,
      ConstraintLayout clBackgroundInfo, ConstraintLayout clInformation,
      ImageView ivNotice1, LinearLayout llFromAlbum,
      LinearLayout llNotice, LinearLayout llNoticeTop,
      LinearLayout llOpenPhotoAlbum, LinearLayout llTakePhoto,
      RecycleViewBanner rvList, TextView tvBackgroundColor,
      TextView tvFileSize, TextView tvName, TextView tvOther,
      TextView tvOtherDemand, TextView tvPhotoSize, TextView tvPixel,
      TextView tvPrintingSize, TextView tvResolution) {
    this.rootView = rootView;
    this.clBackgroundInfo = clBackgroundInfo;
    this.clInformation = clInformation;
    this.ivNotice1 = ivNotice1;
    this.llFromAlbum = llFromAlbum;
    this.llNotice = llNotice;
    this.llNoticeTop = llNoticeTop;
    this.llOpenPhotoAlbum = llOpenPhotoAlbum;
    this.llTakePhoto = llTakePhoto;
    this.rvList = rvList;
    this.tvBackgroundColor = tvBackgroundColor;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvOtherDemand = tvOtherDemand;
    this.tvPhotoSize = tvPhotoSize;
    this.tvPixel = tvPixel;
    this.tvPrintingSize = tvPrintingSize;
    this.tvResolution = tvResolution;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: nothing is attached, and the root's layout parameters
   * are not resolved against a container.
   */
  public static ActivityCredentialNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCredentialNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only serves to build fitting layout
    // parameters for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_credential_notice, parent, false);
    // A true flag with a null parent throws NullPointerException on addView. The root is added
    // before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree that contains these ids beneath rootView. If a found view's class
   * differs from the declared field type, its assignment throws ClassCastException.
   */
  public static ActivityCredentialNoticeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this fixed sequence, and the first absent one ends the search. If
      // both tv_pixel and tv_name are gone, tv_name is reported, since it is looked up earlier.
      id = R.id.cl_background_info;
      ConstraintLayout clBackgroundInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundInfo == null) {
        break missingId;
      }

      id = R.id.cl_information;
      ConstraintLayout clInformation = ViewBindings.findChildViewById(rootView, id);
      if (clInformation == null) {
        break missingId;
      }

      id = R.id.iv_notice1;
      ImageView ivNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice1 == null) {
        break missingId;
      }

      id = R.id.ll_from_album;
      LinearLayout llFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llFromAlbum == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_notice_top;
      LinearLayout llNoticeTop = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeTop == null) {
        break missingId;
      }

      id = R.id.ll_open_photo_album;
      LinearLayout llOpenPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecycleViewBanner rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_background_color;
      TextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_other_demand;
      TextView tvOtherDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDemand == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tv_pixel;
      TextView tvPixel = ViewBindings.findChildViewById(rootView, id);
      if (tvPixel == null) {
        break missingId;
      }

      id = R.id.tv_printing_size;
      TextView tvPrintingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintingSize == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // Only reached once all eighteen lookups have returned views.
      return new ActivityCredentialNoticeBinding((LinearLayout) rootView, clBackgroundInfo,
          clInformation, ivNotice1, llFromAlbum, llNotice, llNoticeTop, llOpenPhotoAlbum,
          llTakePhoto, rvList, tvBackgroundColor, tvFileSize, tvName, tvOther, tvOtherDemand,
          tvPhotoSize, tvPixel, tvPrintingSize, tvResolution);
    }
    // id is whatever was assigned just before the lookup that failed. With only tv_resolution
    // absent, seventeen lookups succeed, id is R.id.tv_resolution, and getResourceName yields its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a holder with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
