/*
 * Binds R.layout.item_ai_model, a FrameLayout root holding the ImageView imResource and the
 * LinearLayout llResource. inflate inflates the layout and passes its root to bind. bind looks up
 * both ids and returns a binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ItemAiModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imResource;

  @NonNull
  public final LinearLayout llResource;

  private ItemAiModelBinding(@NonNull FrameLayout rootView, @NonNull ImageView imResource,
      @NonNull LinearLayout llResource) {
    this.rootView = rootView;
    this.imResource = imResource;
    this.llResource = llResource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root rather than the parent goes to bind. When
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.item_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // im_resource is checked before ll_resource, so if both are missing the exception message
    // names im_resource.
    missingId: {
      id = R.id.im_resource;
      ImageView imResource = ViewBindings.findChildViewById(rootView, id);
      if (imResource == null) {
        break missingId;
      }

      id = R.id.ll_resource;
      LinearLayout llResource = ViewBindings.findChildViewById(rootView, id);
      if (llResource == null) {
        break missingId;
      }

      return new ItemAiModelBinding((FrameLayout) rootView, imResource, llResource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
