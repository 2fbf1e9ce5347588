/*
 * Holds typed references into the dialog_date_picker layout: a FrameLayout container, a bar
 * LinearLayout and two TextViews under a LinearLayout root. Instances are created only by bind,
 * which is reached directly or through inflate; the fields are final, so they keep pointing at the
 * same views for the life of the binding.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.fragmentLayout; like every other field it is checked non-null in bind before
   * the constructor runs.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout llBar,
      @NonNull TextView tvCancel, @NonNull TextView tvDefine) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.llBar = llBar;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the inflated root is returned unattached and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's own top view, which bind
    // needs to cast to LinearLayout; a non-null parent with attachToParent true is then added to
    // explicitly.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor; id always holds the id of the
    // last lookup tried, which on a break is the missing one.
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      // Only reached after fragmentLayout, ll_bar, tv_cancel and tv_define were all found under
      // rootView.
      return new DialogDatePickerBinding((LinearLayout) rootView, fragmentLayout, llBar, tvCancel,
          tvDefine);
    }
    // Turns the failed id into its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
