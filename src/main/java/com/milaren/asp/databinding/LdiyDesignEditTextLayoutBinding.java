/*
 * Binds a layout whose root is a single ShareTextView, so there are no children to look up.
 * inflate builds the view and passes it to bind, and bind only checks for null and casts. The one
 * view is exposed both through getRoot and through tv.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.milaren.asp.R;
import com.milaren.asp.diyimage.sticker.ShareTextView;

public final class LdiyDesignEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ShareTextView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ShareTextView tv;

  private LdiyDesignEditTextLayoutBinding(@NonNull ShareTextView rootView,
      @NonNull ShareTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShareTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LdiyDesignEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdiyDesignEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below. That means attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ldiy_design_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdiyDesignEditTextLayoutBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is ever changed to something other than a
    // ShareTextView.
    ShareTextView tv = (ShareTextView) rootView;

    return new LdiyDesignEditTextLayoutBinding((ShareTextView) rootView, tv);
  }
}
