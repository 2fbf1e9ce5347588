/*
 * Binds the activity_add_shl_color layout and exposes three EditTexts, a TabLayout and a TextView
 * along with its LinearLayout root. Either inflate overload inflates the layout and delegates to
 * bind. bind looks up the five children in field order and builds the binding only when all of
 * them are present; otherwise it throws before any instance exists.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 新增色彩hsl
 */
public final class ActivityAddShlColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHue;

  @NonNull
  public final EditText edtLightness;

  @NonNull
  public final EditText edtSaturation;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvSave;

  private ActivityAddShlColorBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHue,
      @NonNull EditText edtLightness, @NonNull EditText edtSaturation,
      @NonNull TabLayout tbLayout, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edtHue = edtHue;
    this.edtLightness = edtLightness;
    this.edtSaturation = edtSaturation;
    this.tbLayout = tbLayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddShlColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddShlColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done afterwards
    // so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_add_shl_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddShlColorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. edt_hue is checked
      // first, so its absence hides any later gaps.
      id = R.id.edt_hue;
      EditText edtHue = ViewBindings.findChildViewById(rootView, id);
      if (edtHue == null) {
        break missingId;
      }

      id = R.id.edt_lightness;
      EditText edtLightness = ViewBindings.findChildViewById(rootView, id);
      if (edtLightness == null) {
        break missingId;
      }

      id = R.id.edt_saturation;
      EditText edtSaturation = ViewBindings.findChildViewById(rootView, id);
      if (edtSaturation == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAddShlColorBinding((LinearLayout) rootView, edtHue, edtLightness,
          edtSaturation, tbLayout, tvSave);
    }
    // For example, a missing tv_save yields "Missing required view with ID:
    // com.milaren.asp:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
