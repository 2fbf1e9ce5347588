/*
 * Binds the views of the activity_test_camera_macro layout to typed final fields; the layout has a
 * LinearLayout root that holds fifteen Buttons and three TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every required child by id and only then calls the private
 * constructor. A binding exists only when all eighteen views were found, so its fields are never
 * null, and getRoot returns the same root that was searched.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestCameraMacroBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with its concrete
   * LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor from the lookups in bind, so
   * callers can use them without null checks.
   */
  @NonNull
  public final Button buttonCamera;

  @NonNull
  public final Button buttonCamera0;

  @NonNull
  public final Button buttonCamera1;

  @NonNull
  public final Button buttonCamera10;

  @NonNull
  public final Button buttonCamera11;

  @NonNull
  public final Button buttonCamera2;

  @NonNull
  public final Button buttonCamera3;

  @NonNull
  public final Button buttonCamera4;

  @NonNull
  public final Button buttonCamera5;

  @NonNull
  public final Button buttonCamera6;

  @NonNull
  public final Button buttonCamera7;

  @NonNull
  public final Button buttonCamera8;

  @NonNull
  public final Button buttonCamera9;

  @NonNull
  public final Button buttonCopyCameraInfo;

  @NonNull
  public final Button buttonGallery;

  @NonNull
  public final TextView tvCameraInfo;

  @NonNull
  public final TextView tvSystemModel;

  @NonNull
  public final TextView tvSystemUuid;

  /**
   * Private, so a binding can only be obtained through bind, which has already ensured every
   * argument was found. The constructor stores the references and performs no checks of its own.
   */
  private ActivityTestCameraMacroBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCamera, @NonNull Button buttonCamera0, @NonNull Button buttonCamera1,
      @NonNull Button buttonCamera10, @NonNull Button buttonCamera11,
      @NonNull Button buttonCamera2, @NonNull Button buttonCamera3, @NonNull Button buttonCamera4,
      @NonNull Button buttonCamera5, @NonNull Button buttonCamera6, @NonNull Button buttonCamera7,
      @NonNull Button buttonCamera8, @NonNull Button buttonCamera9,
      @NonNull Button buttonCopyCameraInfo, @NonNull Button buttonGallery,
      @NonNull TextView tvCameraInfo, @NonNull TextView tvSystemModel,
      @NonNull TextView tvSystemUuid) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonCamera0 = buttonCamera0;
    this.buttonCamera1 = buttonCamera1;
    this.buttonCamera10 = buttonCamera10;
    this.buttonCamera11 = buttonCamera11;
    this.buttonCamera2 = buttonCamera2;
    this.buttonCamera3 = buttonCamera3;
    this.buttonCamera4 = buttonCamera4;
    this.buttonCamera5 = buttonCamera5;
    this.buttonCamera6 = buttonCamera6;
    this.buttonCamera7 = buttonCamera7;
    this.buttonCamera8 = buttonCamera8;
    this.buttonCamera9 = buttonCamera9;
    this.buttonCopyCameraInfo = buttonCopyCameraInfo;
    this.buttonGallery = buttonGallery;
    this.tvCameraInfo = tvCameraInfo;
    this.tvSystemModel = tvSystemModel;
    this.tvSystemUuid = tvSystemUuid;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type and returns the view that bind was
   * given, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container. The caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityTestCameraMacroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent manually when asked. This
   * way bind runs on the layout's own root; inflating with attachment would return parent instead.
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTestCameraMacroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build layout parameters that
    // match that container.
    View root = inflater.inflate(R.layout.activity_test_camera_macro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCameraMacroBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // In this labeled block, normal flow ends in the return at its bottom. Each break jumps to the
    // code after the block, with id still holding the id that failed.
    missingId: {
      // Lookups run in the lexicographic order of the field names, so button_camera10 and
      // button_camera11 are checked before button_camera2. When several views are missing, only
      // the first in this order is reported.
      id = R.id.button_camera;
      Button buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_camera0;
      Button buttonCamera0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera0 == null) {
        break missingId;
      }

      id = R.id.button_camera1;
      Button buttonCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera1 == null) {
        break missingId;
      }

      id = R.id.button_camera10;
      Button buttonCamera10 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera10 == null) {
        break missingId;
      }

      id = R.id.button_camera11;
      Button buttonCamera11 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera11 == null) {
        break missingId;
      }

      id = R.id.button_camera2;
      Button buttonCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera2 == null) {
        break missingId;
      }

      id = R.id.button_camera3;
      Button buttonCamera3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera3 == null) {
        break missingId;
      }

      id = R.id.button_camera4;
      Button buttonCamera4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera4 == null) {
        break missingId;
      }

      id = R.id.button_camera5;
      Button buttonCamera5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera5 == null) {
        break missingId;
      }

      id = R.id.button_camera6;
      Button buttonCamera6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera6 == null) {
        break missingId;
      }

      id = R.id.button_camera7;
      Button buttonCamera7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera7 == null) {
        break missingId;
      }

      id = R.id.button_camera8;
      Button buttonCamera8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera8 == null) {
        break missingId;
      }

      id = R.id.button_camera9;
      Button buttonCamera9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera9 == null) {
        break missingId;
      }

      id = R.id.button_copy_camera_info;
      Button buttonCopyCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyCameraInfo == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      Button buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.tv_camera_info;
      TextView tvCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfo == null) {
        break missingId;
      }

      id = R.id.tv_system_model;
      TextView tvSystemModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemModel == null) {
        break missingId;
      }

      id = R.id.tv_system_uuid;
      TextView tvSystemUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemUuid == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityTestCameraMacroBinding((LinearLayout) rootView, buttonCamera, buttonCamera0,
          buttonCamera1, buttonCamera10, buttonCamera11, buttonCamera2, buttonCamera3, buttonCamera4,
          buttonCamera5, buttonCamera6, buttonCamera7, buttonCamera8, buttonCamera9,
          buttonCopyCameraInfo, buttonGallery, tvCameraInfo, tvSystemModel, tvSystemUuid);
    }
    // Turns the numeric id into its full resource name, so a missing button_gallery is reported
    // with a message ending in id/button_gallery rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
