/*
 * Binds the activity_filter_index layout, whose root is a NestedScrollView, to twenty-two child
 * views. These include EditTexts, ImageViews, a LinearLayout, RadioButtons, RadioGroups,
 * RecyclerViews, a SeekBar, a Spinner and TextViews. inflate builds the tree, attaches it to a
 * parent on request and calls bind. bind walks the ids in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException that names it. Otherwise it passes all
 * twenty-two views to the private constructor, so each public field of a returned binding is
 * non-null.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFilterIndexBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtVersion;

  @NonNull
  public final ImageView ivAeMinus;

  @NonNull
  public final ImageView ivAePlus;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RadioButton rbBackground;

  @NonNull
  public final RadioButton rbScenes;

  @NonNull
  public final RecyclerView rcAdvanceList;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RadioGroup rgPlanType;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final SeekBar seekBarAe;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddPhotograph;

  @NonNull
  public final TextView tvAeValue;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPhotograph;

  @NonNull
  public final TextView tvRunAll;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSave2;

  /**
   * Parameters arrive in the same order as the lookups in bind, with the root first. The fields
   * are assigned without null checks.
   */
  private ActivityFilterIndexBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtName, @NonNull EditText edtVersion, @NonNull ImageView ivAeMinus,
      @NonNull ImageView ivAePlus, @NonNull ImageView ivImg, @NonNull LinearLayout linearLayout1,
      @NonNull RadioButton rbBackground, @NonNull RadioButton rbScenes,
      @NonNull RecyclerView rcAdvanceList, @NonNull RecyclerView rcList,
      @NonNull RadioGroup rgPlanType, @NonNull RadioGroup rgType, @NonNull SeekBar seekBarAe,
      @NonNull Spinner spinner2, @NonNull TextView tvAdd, @NonNull TextView tvAddPhotograph,
      @NonNull TextView tvAeValue, @NonNull TextView tvPaste, @NonNull TextView tvPhotograph,
      @NonNull TextView tvRunAll, @NonNull TextView tvSave, @NonNull TextView tvSave2) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtVersion = edtVersion;
    this.ivAeMinus = ivAeMinus;
    this.ivAePlus = ivAePlus;
    this.ivImg = ivImg;
    this.linearLayout1 = linearLayout1;
    this.rbBackground = rbBackground;
    this.rbScenes = rbScenes;
    this.rcAdvanceList = rcAdvanceList;
    this.rcList = rcList;
    this.rgPlanType = rgPlanType;
    this.rgType = rgType;
    this.seekBarAe = seekBarAe;
    this.spinner2 = spinner2;
    this.tvAdd = tvAdd;
    this.tvAddPhotograph = tvAddPhotograph;
    this.tvAeValue = tvAeValue;
    this.tvPaste = tvPaste;
    this.tvPhotograph = tvPhotograph;
    this.tvRunAll = tvRunAll;
    this.tvSave = tvSave;
    this.tvSave2 = tvSave2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false, and the addView below
    // does the attaching. It throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_filter_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterIndexBinding bind(@NonNull View rootView) {
    // Resolves each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edt_name;
      // findChildViewById searches the descendants of rootView only, so the root's own id would
      // never match here.
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_version;
      EditText edtVersion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtVersion == null) {
        break missingId;
      }

      id = R.id.iv_ae_minus;
      ImageView ivAeMinus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAeMinus == null) {
        break missingId;
      }

      id = R.id.iv_ae_plus;
      ImageView ivAePlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAePlus == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      // Cast to LinearLayout; if the view with this id is another class, a ClassCastException is
      // thrown instead of the missing-view error.
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rb_background;
      // Each lookup searches the whole tree under rootView. The order of these steps changes only
      // which missing id gets reported, not which views are found.
      RadioButton rbBackground = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBackground == null) {
        break missingId;
      }

      id = R.id.rb_scenes;
      RadioButton rbScenes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbScenes == null) {
        break missingId;
      }

      id = R.id.rc_advance_list;
      RecyclerView rcAdvanceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcAdvanceList == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rg_plan_type;
      RadioGroup rgPlanType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgPlanType == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.seek_bar_ae;
      SeekBar seekBarAe = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAe == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The id is tv_add_Photograph with a capital P, as is tv_Photograph below. Resource names
      // are case-sensitive, so the layout must spell both the same way.
      id = R.id.tv_add_Photograph;
      TextView tvAddPhotograph = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotograph == null) {
        break missingId;
      }

      id = R.id.tv_ae_value;
      TextView tvAeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAeValue == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_Photograph;
      TextView tvPhotograph = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotograph == null) {
        break missingId;
      }

      id = R.id.tv_run_all;
      TextView tvRunAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRunAll == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // If tv_save and tv_save2 are both absent, the error names only tv_save, since it is checked
      // first.
      id = R.id.tv_save2;
      TextView tvSave2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave2 == null) {
        break missingId;
      }

      // Every local is non-null here. The root cast needs the layout's root to be a
      // NestedScrollView.
      return new ActivityFilterIndexBinding((NestedScrollView) rootView, edtName, edtVersion,
          ivAeMinus, ivAePlus, ivImg, linearLayout1, rbBackground, rbScenes, rcAdvanceList, rcList,
          rgPlanType, rgType, seekBarAe, spinner2, tvAdd, tvAddPhotograph, tvAeValue, tvPaste,
          tvPhotograph, tvRunAll, tvSave, tvSave2);
    }
    // getResourceName turns the int id into package:id/name, so a missing spinner2 gives a message
    // ending in :id/spinner2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
