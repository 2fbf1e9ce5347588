/*
 * Holds typed references to the seventeen required child views of the annotation text layout: an
 * EditText, a SeekBarView, and for each of five alignments an image, a text label and a linear
 * container. inflate turns the layout resource into a view tree and passes the root to bind. bind
 * resolves every child by id and builds the binding only if none is absent. A single missing view
 * makes bind throw, so a partially bound instance never exists.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAnnotationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as is; the binding neither reads its text nor listens to it.
   */
  @NonNull
  public final EditText edtAnnotationText;

  /**
   * One image per alignment suffix, bottom, center, left, right and top, each matched by a label
   * and a container with the same suffix.
   */
  @NonNull
  public final ImageView ivAnnotationAlignBottom;

  @NonNull
  public final ImageView ivAnnotationAlignCenter;

  @NonNull
  public final ImageView ivAnnotationAlignLeft;

  @NonNull
  public final ImageView ivAnnotationAlignRight;

  @NonNull
  public final ImageView ivAnnotationAlignTop;

  /**
   * These containers are found by their own ids. The lookup searches the whole tree under the
   * root, so how the containers, images and labels are nested in the layout does not change which
   * views are found.
   */
  @NonNull
  public final LinearLayout llAnnotationAlignBottom;

  @NonNull
  public final LinearLayout llAnnotationAlignCenter;

  @NonNull
  public final LinearLayout llAnnotationAlignLeft;

  @NonNull
  public final LinearLayout llAnnotationAlignRight;

  @NonNull
  public final LinearLayout llAnnotationAlignTop;

  @NonNull
  public final SeekBarView seekAnnotationTextSize;

  @NonNull
  public final TextView tvAnnotationAlignBottom;

  @NonNull
  public final TextView tvAnnotationAlignCenter;

  @NonNull
  public final TextView tvAnnotationAlignLeft;

  @NonNull
  public final TextView tvAnnotationAlignRight;

  @NonNull
  public final TextView tvAnnotationAlignTop;

  /**
   * Private, and the parameter order matches the field list. With five values each of ImageView,
   * LinearLayout and TextView, swapping two of the same type compiles but binds the wrong view.
   */
  private FragmentAnnotationTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAnnotationText, @NonNull ImageView ivAnnotationAlignBottom,
      @NonNull ImageView ivAnnotationAlignCenter, @NonNull ImageView ivAnnotationAlignLeft,
      @NonNull ImageView ivAnnotationAlignRight, @NonNull ImageView ivAnnotationAlignTop,
      @NonNull LinearLayout llAnnotationAlignBottom, @NonNull LinearLayout llAnnotationAlignCenter,
      @NonNull LinearLayout llAnnotationAlignLeft, @NonNull LinearLayout llAnnotationAlignRight,
      @NonNull LinearLayout llAnnotationAlignTop, @NonNull SeekBarView seekAnnotationTextSize,
      @NonNull TextView tvAnnotationAlignBottom, @NonNull TextView tvAnnotationAlignCenter,
      @NonNull TextView tvAnnotationAlignLeft, @NonNull TextView tvAnnotationAlignRight,
      @NonNull TextView tvAnnotationAlignTop) {
    this.rootView = rootView;
    this.edtAnnotationText = edtAnnotationText;
    this.ivAnnotationAlignBottom = ivAnnotationAlignBottom;
    this.ivAnnotationAlignCenter = ivAnnotationAlignCenter;
    this.ivAnnotationAlignLeft = ivAnnotationAlignLeft;
    this.ivAnnotationAlignRight = ivAnnotationAlignRight;
    this.ivAnnotationAlignTop = ivAnnotationAlignTop;
    this.llAnnotationAlignBottom = llAnnotationAlignBottom;
    this.llAnnotationAlignCenter = llAnnotationAlignCenter;
    this.llAnnotationAlignLeft = llAnnotationAlignLeft;
    this.llAnnotationAlignRight = llAnnotationAlignRight;
    this.llAnnotationAlignTop = llAnnotationAlignTop;
    this.seekAnnotationTextSize = seekAnnotationTextSize;
    this.tvAnnotationAlignBottom = tvAnnotationAlignBottom;
    this.tvAnnotationAlignCenter = tvAnnotationAlignCenter;
    this.tvAnnotationAlignLeft = tvAnnotationAlignLeft;
    this.tvAnnotationAlignRight = tvAnnotationAlignRight;
    this.tvAnnotationAlignTop = tvAnnotationAlignTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnotationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnotationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the root itself; parent only shapes the layout
    // params. Attaching is left to addView, which throws a NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_annotation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnotationTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of the id names: edt, then the iv, ll, seek and tv groups.
    // This is neither layout order nor a grouping by alignment, and the reported id is the first
    // missing one in this order.
    missingId: {
      id = R.id.edt_annotation_text;
      EditText edtAnnotationText = ViewBindings.findChildViewById(rootView, id);
      if (edtAnnotationText == null) {
        break missingId;
      }

      id = R.id.iv_annotation_align_bottom;
      ImageView ivAnnotationAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationAlignBottom == null) {
        break missingId;
      }

      id = R.id.iv_annotation_align_center;
      ImageView ivAnnotationAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_annotation_align_left;
      ImageView ivAnnotationAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_annotation_align_right;
      ImageView ivAnnotationAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_annotation_align_top;
      ImageView ivAnnotationAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationAlignTop == null) {
        break missingId;
      }

      id = R.id.ll_annotation_align_bottom;
      LinearLayout llAnnotationAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationAlignBottom == null) {
        break missingId;
      }

      id = R.id.ll_annotation_align_center;
      LinearLayout llAnnotationAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationAlignCenter == null) {
        break missingId;
      }

      id = R.id.ll_annotation_align_left;
      LinearLayout llAnnotationAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationAlignLeft == null) {
        break missingId;
      }

      id = R.id.ll_annotation_align_right;
      LinearLayout llAnnotationAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationAlignRight == null) {
        break missingId;
      }

      id = R.id.ll_annotation_align_top;
      LinearLayout llAnnotationAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (llAnnotationAlignTop == null) {
        break missingId;
      }

      // Twelfth lookup; reaching it means all five images and all five containers were found.
      id = R.id.seek_annotation_text_size;
      SeekBarView seekAnnotationTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekAnnotationTextSize == null) {
        break missingId;
      }

      id = R.id.tv_annotation_align_bottom;
      TextView tvAnnotationAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationAlignBottom == null) {
        break missingId;
      }

      id = R.id.tv_annotation_align_center;
      TextView tvAnnotationAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationAlignCenter == null) {
        break missingId;
      }

      id = R.id.tv_annotation_align_left;
      TextView tvAnnotationAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationAlignLeft == null) {
        break missingId;
      }

      id = R.id.tv_annotation_align_right;
      TextView tvAnnotationAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationAlignRight == null) {
        break missingId;
      }

      id = R.id.tv_annotation_align_top;
      TextView tvAnnotationAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationAlignTop == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException. The long argument list
      // must stay in the same order as the constructor's parameters.
      return new FragmentAnnotationTextBinding((LinearLayout) rootView, edtAnnotationText,
          ivAnnotationAlignBottom, ivAnnotationAlignCenter, ivAnnotationAlignLeft,
          ivAnnotationAlignRight, ivAnnotationAlignTop, llAnnotationAlignBottom,
          llAnnotationAlignCenter, llAnnotationAlignLeft, llAnnotationAlignRight,
          llAnnotationAlignTop, seekAnnotationTextSize, tvAnnotationAlignBottom,
          tvAnnotationAlignCenter, tvAnnotationAlignLeft, tvAnnotationAlignRight,
          tvAnnotationAlignTop);
    }
    // Example: if only tv_annotation_align_top is missing, sixteen lookups succeed and the
    // seventeenth breaks. The message ends with the full resource name of tv_annotation_align_top,
    // and the views already found are discarded with the failed call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
