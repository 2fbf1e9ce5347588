/*
 * Holds typed references to the eight required child views of the annotation shape layout: six
 * image views, a RecyclerView and a SeekBarView. inflate builds the view tree from the layout
 * resource, and bind resolves each child by id in a fixed order. It returns a binding only when
 * every one exists. getRoot returns the same root view that bind received.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.view.SeekBarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAnnotationShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnnotationArrow;

  @NonNull
  public final ImageView ivAnnotationCircle;

  @NonNull
  public final ImageView ivAnnotationDottedLine;

  @NonNull
  public final ImageView ivAnnotationLineEnd;

  @NonNull
  public final ImageView ivAnnotationRectangle;

  @NonNull
  public final ImageView ivAnnotationSolidLine;

  /**
   * A RecyclerView shows no rows until the caller sets an adapter and a layout manager; the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rcAnnotationColor;

  @NonNull
  public final SeekBarView seekAnnotationShapeSize;

  /**
   * Private, so instances exist only after bind has found all eight views non-null.
   */
  private FragmentAnnotationShapeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnnotationArrow, @NonNull ImageView ivAnnotationCircle,
      @NonNull ImageView ivAnnotationDottedLine, @NonNull ImageView ivAnnotationLineEnd,
      @NonNull ImageView ivAnnotationRectangle, @NonNull ImageView ivAnnotationSolidLine,
      @NonNull RecyclerView rcAnnotationColor, @NonNull SeekBarView seekAnnotationShapeSize) {
    this.rootView = rootView;
    this.ivAnnotationArrow = ivAnnotationArrow;
    this.ivAnnotationCircle = ivAnnotationCircle;
    this.ivAnnotationDottedLine = ivAnnotationDottedLine;
    this.ivAnnotationLineEnd = ivAnnotationLineEnd;
    this.ivAnnotationRectangle = ivAnnotationRectangle;
    this.ivAnnotationSolidLine = ivAnnotationSolidLine;
    this.rcAnnotationColor = rcAnnotationColor;
    this.seekAnnotationShapeSize = seekAnnotationShapeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnotationShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnotationShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params,
    // and addView below does the attaching. A null parent with attachToParent true makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_annotation_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnotationShapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups run in alphabetical order of the id names, so when several views are absent the
    // error names the first in this order, not the first in the layout.
    missingId: {
      id = R.id.iv_annotation_arrow;
      ImageView ivAnnotationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationArrow == null) {
        break missingId;
      }

      id = R.id.iv_annotation_circle;
      ImageView ivAnnotationCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationCircle == null) {
        break missingId;
      }

      id = R.id.iv_annotation_dotted_line;
      ImageView ivAnnotationDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationDottedLine == null) {
        break missingId;
      }

      id = R.id.iv_annotation_line_end;
      ImageView ivAnnotationLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationLineEnd == null) {
        break missingId;
      }

      id = R.id.iv_annotation_rectangle;
      ImageView ivAnnotationRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationRectangle == null) {
        break missingId;
      }

      id = R.id.iv_annotation_solid_line;
      ImageView ivAnnotationSolidLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotationSolidLine == null) {
        break missingId;
      }

      id = R.id.rc_annotation_color;
      RecyclerView rcAnnotationColor = ViewBindings.findChildViewById(rootView, id);
      if (rcAnnotationColor == null) {
        break missingId;
      }

      id = R.id.seek_annotation_shape_size;
      SeekBarView seekAnnotationShapeSize = ViewBindings.findChildViewById(rootView, id);
      if (seekAnnotationShapeSize == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. The argument order must match the constructor's
      // parameter list, since six of the values share the ImageView type and a swap would still
      // compile.
      return new FragmentAnnotationShapeBinding((LinearLayout) rootView, ivAnnotationArrow,
          ivAnnotationCircle, ivAnnotationDottedLine, ivAnnotationLineEnd, ivAnnotationRectangle,
          ivAnnotationSolidLine, rcAnnotationColor, seekAnnotationShapeSize);
    }
    // For example, with iv_annotation_circle missing, the arrow is found and the second lookup
    // breaks. The message then ends with the full resource name of iv_annotation_circle, and the
    // later six views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
