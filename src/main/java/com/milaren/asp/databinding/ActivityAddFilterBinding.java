/*
 * Binds the activity_add_filter layout, which has twenty-nine required child views across ten
 * widget types. These include a Material TabLayout, two RecyclerViews, two RadioGroups with six
 * RadioButtons, a SeekBar and seven EditTexts. Callers either inflate through one of the overloads
 * or bind a tree that already exists. bind checks each child in field order and constructs the
 * binding only after all are found. The constructor only copies its arguments into final public
 * fields, and this class attaches no listeners, adapters or values to any view.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddFilterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; bind casts it before it reaches the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven EditText fields are found by id only; this class reads none of their text and sets
   * no input handling on them.
   */
  @NonNull
  public final EditText edtBrightness;

  @NonNull
  public final EditText edtContrast;

  @NonNull
  public final EditText edtDefinition;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtSaturation;

  @NonNull
  public final EditText edtSharpen;

  @NonNull
  public final EditText edtTemperature;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivAeMinus;

  @NonNull
  public final ImageView ivAePlus;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llHsl;

  @NonNull
  public final LinearLayout llSys;

  /**
   * The six RadioButtons are separate fields beside the two RadioGroups; this binding records
   * nothing about which button belongs to which group.
   */
  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbHsl;

  @NonNull
  public final RadioButton rbLightBox;

  @NonNull
  public final RadioButton rbLut;

  @NonNull
  public final RadioButton rbScenes;

  @NonNull
  public final RadioButton rbSys;

  /**
   * This class gives neither RecyclerView an adapter or layout manager, and a RecyclerView shows
   * no items until both are set.
   */
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RecyclerView rcListFilter;

  @NonNull
  public final RadioGroup rgFilterType;

  @NonNull
  public final RadioGroup rgType;

  /**
   * The SeekBar is bound exactly as inflated; this class sets no range, progress or change
   * listener on it.
   */
  @NonNull
  public final SeekBar seekBarAe;

  /**
   * TabLayout is a Material Components widget, but it is found through the same findChildViewById
   * lookup as the platform widgets.
   */
  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final TextView tvAddHsl;

  @NonNull
  public final TextView tvAeValue;

  @NonNull
  public final TextView tvFilterCode;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments are positional and many share a type. The parameter order, the field order and the
   * argument list in bind must therefore change together. A swap such as edtContrast with
   * edtDefinition would still compile and bind the wrong view.
   */
  private ActivityAddFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtBrightness, @NonNull EditText edtContrast,
      @NonNull EditText edtDefinition, @NonNull EditText edtId, @NonNull EditText edtSaturation,
      @NonNull EditText edtSharpen, @NonNull EditText edtTemperature,
      @NonNull FrameLayout flLayout, @NonNull ImageView ivAeMinus, @NonNull ImageView ivAePlus,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llHsl, @NonNull LinearLayout llSys,
      @NonNull RadioButton rbColor, @NonNull RadioButton rbHsl, @NonNull RadioButton rbLightBox,
      @NonNull RadioButton rbLut, @NonNull RadioButton rbScenes, @NonNull RadioButton rbSys,
      @NonNull RecyclerView rcList, @NonNull RecyclerView rcListFilter,
      @NonNull RadioGroup rgFilterType, @NonNull RadioGroup rgType, @NonNull SeekBar seekBarAe,
      @NonNull TabLayout tbLayout, @NonNull TextView tvAddHsl, @NonNull TextView tvAeValue,
      @NonNull TextView tvFilterCode, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edtBrightness = edtBrightness;
    this.edtContrast = edtContrast;
    this.edtDefinition = edtDefinition;
    this.edtId = edtId;
    this.edtSaturation = edtSaturation;
    this.edtSharpen = edtSharpen;
    this.edtTemperature = edtTemperature;
    this.flLayout = flLayout;
    this.ivAeMinus = ivAeMinus;
    this.ivAePlus = ivAePlus;
    this.llColor = llColor;
    this.llHsl = llHsl;
    this.llSys = llSys;
    this.rbColor = rbColor;
    this.rbHsl = rbHsl;
    this.rbLightBox = rbLightBox;
    this.rbLut = rbLut;
    this.rbScenes = rbScenes;
    this.rbSys = rbSys;
    this.rcList = rcList;
    this.rcListFilter = rcListFilter;
    this.rgFilterType = rgFilterType;
    this.rgType = rgType;
    this.seekBarAe = seekBarAe;
    this.tbLayout = tbLayout;
    this.tvAddHsl = tvAddHsl;
    this.tvAeValue = tvAeValue;
    this.tvFilterCode = tvFilterCode;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the root's layout_ attributes produce no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. When
    // attaching is requested, addView does it afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_add_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFilterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so at any break id names exactly the view that
    // was not found. Views later in the order are never searched.
    missingId: {
      id = R.id.edt_brightness;
      EditText edtBrightness = ViewBindings.findChildViewById(rootView, id);
      if (edtBrightness == null) {
        break missingId;
      }

      id = R.id.edt_contrast;
      EditText edtContrast = ViewBindings.findChildViewById(rootView, id);
      if (edtContrast == null) {
        break missingId;
      }

      id = R.id.edt_definition;
      EditText edtDefinition = ViewBindings.findChildViewById(rootView, id);
      if (edtDefinition == null) {
        break missingId;
      }

      id = R.id.edt_id;
      EditText edtId = ViewBindings.findChildViewById(rootView, id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_saturation;
      EditText edtSaturation = ViewBindings.findChildViewById(rootView, id);
      if (edtSaturation == null) {
        break missingId;
      }

      id = R.id.edt_sharpen;
      EditText edtSharpen = ViewBindings.findChildViewById(rootView, id);
      if (edtSharpen == null) {
        break missingId;
      }

      id = R.id.edt_temperature;
      EditText edtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (edtTemperature == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_ae_minus;
      ImageView ivAeMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivAeMinus == null) {
        break missingId;
      }

      id = R.id.iv_ae_plus;
      ImageView ivAePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivAePlus == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_hsl;
      LinearLayout llHsl = ViewBindings.findChildViewById(rootView, id);
      if (llHsl == null) {
        break missingId;
      }

      id = R.id.ll_sys;
      LinearLayout llSys = ViewBindings.findChildViewById(rootView, id);
      if (llSys == null) {
        break missingId;
      }

      id = R.id.rb_color;
      RadioButton rbColor = ViewBindings.findChildViewById(rootView, id);
      if (rbColor == null) {
        break missingId;
      }

      id = R.id.rb_hsl;
      RadioButton rbHsl = ViewBindings.findChildViewById(rootView, id);
      if (rbHsl == null) {
        break missingId;
      }

      id = R.id.rb_lightBox;
      RadioButton rbLightBox = ViewBindings.findChildViewById(rootView, id);
      if (rbLightBox == null) {
        break missingId;
      }

      // If both rb_lut and tv_save were missing, the walk stops here at the seventeenth lookup and
      // the error names rb_lut; tv_save is never looked for.
      id = R.id.rb_lut;
      RadioButton rbLut = ViewBindings.findChildViewById(rootView, id);
      if (rbLut == null) {
        break missingId;
      }

      id = R.id.rb_scenes;
      RadioButton rbScenes = ViewBindings.findChildViewById(rootView, id);
      if (rbScenes == null) {
        break missingId;
      }

      id = R.id.rb_sys;
      RadioButton rbSys = ViewBindings.findChildViewById(rootView, id);
      if (rbSys == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_list_filter;
      RecyclerView rcListFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcListFilter == null) {
        break missingId;
      }

      id = R.id.rg_filter_type;
      RadioGroup rgFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rgFilterType == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.seek_bar_ae;
      // findChildViewById is generic, so the result is cast to SeekBar at this assignment. A view
      // with this id of an incompatible type would throw ClassCastException rather than yield
      // null.
      SeekBar seekBarAe = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAe == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_hsl;
      TextView tvAddHsl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHsl == null) {
        break missingId;
      }

      id = R.id.tv_ae_value;
      TextView tvAeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAeValue == null) {
        break missingId;
      }

      id = R.id.tv_filterCode;
      TextView tvFilterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Arguments follow field order, and the root cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAddFilterBinding((LinearLayout) rootView, edtBrightness, edtContrast,
          edtDefinition, edtId, edtSaturation, edtSharpen, edtTemperature, flLayout, ivAeMinus,
          ivAePlus, llColor, llHsl, llSys, rbColor, rbHsl, rbLightBox, rbLut, rbScenes, rbSys,
          rcList, rcListFilter, rgFilterType, rgType, seekBarAe, tbLayout, tvAddHsl, tvAeValue,
          tvFilterCode, tvSave);
    }
    // The resource name, for example com.milaren.asp:id/tv_save, identifies which view is missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the @NonNull marking on every field: no binding is ever built while
    // holding a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
