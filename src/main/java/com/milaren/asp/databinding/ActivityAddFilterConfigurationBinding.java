/*
 * Wraps the inflated activity_add_filter_configuration layout in an object that exposes seventeen
 * required child views as final fields. These are three EditTexts, five RadioButtons, three
 * RecyclerViews, two RadioGroups and four TextViews. Every instance is created by bind, called
 * either directly on an existing tree or through an inflate overload. bind walks the ids in field
 * order and either returns a fully populated binding or throws. Instances share no state, and
 * nothing changes after construction.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddFilterConfigurationBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and already cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBeautifyDegree;

  @NonNull
  public final EditText edtRingArmCode;

  @NonNull
  public final EditText edtTitle;

  /**
   * These RadioButtons are bound independently of rgHdr and rgLayers; which button sits in which
   * group is not recorded here.
   */
  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbHdr;

  @NonNull
  public final RadioButton rbOriginal;

  @NonNull
  public final RadioButton rbUnAuto;

  @NonNull
  public final RadioButton rbUnHdr;

  /**
   * The three RecyclerViews get no adapter or layout manager from this class; both must be set
   * before any list shows items.
   */
  @NonNull
  public final RecyclerView rcBg;

  @NonNull
  public final RecyclerView rcEnd;

  @NonNull
  public final RecyclerView rcProspect;

  @NonNull
  public final RadioGroup rgHdr;

  @NonNull
  public final RadioGroup rgLayers;

  @NonNull
  public final TextView tvAddBg;

  @NonNull
  public final TextView tvAddEnd;

  @NonNull
  public final TextView tvAddProspect;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Many parameters share a type, so this order, the field order and the argument list in bind
   * must stay aligned. A swapped pair such as rcBg and rcEnd would compile and wire the wrong
   * list.
   */
  private ActivityAddFilterConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtBeautifyDegree, @NonNull EditText edtRingArmCode,
      @NonNull EditText edtTitle, @NonNull RadioButton rbAuto, @NonNull RadioButton rbHdr,
      @NonNull RadioButton rbOriginal, @NonNull RadioButton rbUnAuto, @NonNull RadioButton rbUnHdr,
      @NonNull RecyclerView rcBg, @NonNull RecyclerView rcEnd, @NonNull RecyclerView rcProspect,
      @NonNull RadioGroup rgHdr, @NonNull RadioGroup rgLayers, @NonNull TextView tvAddBg,
      @NonNull TextView tvAddEnd, @NonNull TextView tvAddProspect,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.edtBeautifyDegree = edtBeautifyDegree;
    this.edtRingArmCode = edtRingArmCode;
    this.edtTitle = edtTitle;
    this.rbAuto = rbAuto;
    this.rbHdr = rbHdr;
    this.rbOriginal = rbOriginal;
    this.rbUnAuto = rbUnAuto;
    this.rbUnHdr = rbUnHdr;
    this.rcBg = rcBg;
    this.rcEnd = rcEnd;
    this.rcProspect = rcProspect;
    this.rgHdr = rgHdr;
    this.rgLayers = rgLayers;
    this.tvAddBg = tvAddBg;
    this.tvAddEnd = tvAddEnd;
    this.tvAddProspect = tvAddProspect;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFilterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false returns the layout root rather than the parent. Any
    // requested attach happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_filter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFilterConfigurationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Success returns from inside this block; each break leaves it early and lands on the throw
    // below, with id set to the failed lookup.
    missingId: {
      id = R.id.edt_beautifyDegree;
      EditText edtBeautifyDegree = ViewBindings.findChildViewById(rootView, id);
      if (edtBeautifyDegree == null) {
        break missingId;
      }

      id = R.id.edt_ringArmCode;
      EditText edtRingArmCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRingArmCode == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_hdr;
      RadioButton rbHdr = ViewBindings.findChildViewById(rootView, id);
      if (rbHdr == null) {
        break missingId;
      }

      id = R.id.rb_original;
      RadioButton rbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rbOriginal == null) {
        break missingId;
      }

      // For example, if rb_un_auto is the first absent id, id holds R.id.rb_un_auto at the break
      // and the message names it, whatever later ids are also missing.
      id = R.id.rb_un_auto;
      RadioButton rbUnAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbUnAuto == null) {
        break missingId;
      }

      id = R.id.rb_un_hdr;
      RadioButton rbUnHdr = ViewBindings.findChildViewById(rootView, id);
      if (rbUnHdr == null) {
        break missingId;
      }

      id = R.id.rc_bg;
      RecyclerView rcBg = ViewBindings.findChildViewById(rootView, id);
      if (rcBg == null) {
        break missingId;
      }

      id = R.id.rc_end;
      RecyclerView rcEnd = ViewBindings.findChildViewById(rootView, id);
      if (rcEnd == null) {
        break missingId;
      }

      id = R.id.rc_prospect;
      RecyclerView rcProspect = ViewBindings.findChildViewById(rootView, id);
      if (rcProspect == null) {
        break missingId;
      }

      id = R.id.rg_hdr;
      RadioGroup rgHdr = ViewBindings.findChildViewById(rootView, id);
      if (rgHdr == null) {
        break missingId;
      }

      id = R.id.rg_layers;
      RadioGroup rgLayers = ViewBindings.findChildViewById(rootView, id);
      if (rgLayers == null) {
        break missingId;
      }

      id = R.id.tv_add_bg;
      TextView tvAddBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBg == null) {
        break missingId;
      }

      id = R.id.tv_add_end;
      TextView tvAddEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnd == null) {
        break missingId;
      }

      id = R.id.tv_add_prospect;
      TextView tvAddProspect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProspect == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityAddFilterConfigurationBinding((LinearLayout) rootView,
          edtBeautifyDegree, edtRingArmCode, edtTitle, rbAuto, rbHdr, rbOriginal, rbUnAuto,
          rbUnHdr, rcBg, rcEnd, rcProspect, rgHdr, rgLayers, tvAddBg, tvAddEnd, tvAddProspect,
          tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the name that getResourceName returns for id, which
    // includes the package and type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
