/*
 * Binds the views of the activity_pat_filter layout to typed final fields, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up seventy views by resource id in a fixed order and casts each one to its
 * declared type. It builds an object through the private constructor only when every lookup
 * succeeds; the first lookup that returns null ends the search with a NullPointerException naming
 * that id. The fields are final and set once, so a binding always points at the views of the
 * hierarchy it was built from.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rongji.magicfilter.widget.FilterCameraView;
import com.milaren.asp.ui.photo.view.BlurBackgroundView;
import com.milaren.asp.view.AIDrawView;
import com.milaren.asp.view.MyDrawView;
import com.milaren.asp.view.SeekBarFilterView;
import com.milaren.asp.view.ZoomCameraView;
import com.milaren.asp.weight.CircularProgressView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every instance comes from bind, because the constructor is private; inflate only prepares a root
 * and passes it on. As a ViewBinding the class must expose getRoot, which is its one accessor,
 * while the seventy view references are public final fields that callers read directly. The class
 * keeps no Context, listener or other state beyond these view references and the root.
 */
public final class ActivityPatFilterBinding implements ViewBinding {
   /**
    * Kept private and reached only through getRoot. Its value is the very view passed to bind,
    * cast to FrameLayout at the last step. A layout whose top element is some other class
    * therefore fails with ClassCastException, and only after all seventy id lookups have already
    * succeeded.
    */
   @NonNull
   private final FrameLayout rootView;
   /**
    * aiDrawView is the first lookup in bind, which is why the id variable starts at ai_draw_view.
    * If that view is absent, the exception names it and no other lookup runs.
    */
   @NonNull
   public final AIDrawView aiDrawView;
   @NonNull
   public final BlurBackgroundView bbvPatBlur;
   /**
    * Typed Button, so the element with id bt_refresh_ae must be a Button or a subclass of it. A
    * view of another class under that id makes the cast in bind throw ClassCastException. That
    * exception differs from the NullPointerException used for an absent id and does not carry the
    * id name.
    */
   @NonNull
   public final Button btRefreshAe;
   /**
    * Declared as AppCompatImageView, a subclass of ImageView, so the cast in bind rejects a plain
    * ImageView under bt_take_picture. A narrower declared type here means a narrower set of layout
    * classes that can satisfy bind.
    */
   @NonNull
   public final AppCompatImageView btTakePicture;
   /**
    * The four CheckBox fields are bound to cb_Cutout, cb_focus_new, cb_manual_af and
    * cb_save_setting. Resource ids are case sensitive, and bind refers to cb_Cutout by that exact
    * spelling. Its capital C has to stay the same in the layout and in the lookup.
    */
   @NonNull
   public final CheckBox cbCutout;
   @NonNull
   public final CheckBox cbFocusNew;
   @NonNull
   public final CheckBox cbManualAf;
   @NonNull
   public final CheckBox cbSaveSetting;
   /**
    * clAiView, clLine and clVBar are ConstraintLayout containers. A field for a container gives a
    * caller one handle for a whole group, for example to change its visibility. Which views sit
    * inside each container is set by the layout and is not recorded anywhere in this class.
    */
   @NonNull
   public final ConstraintLayout clAiView;
   @NonNull
   public final ConstraintLayout clLine;
   @NonNull
   public final ConstraintLayout clVBar;
   /**
    * Typed with a custom view class, so the element under draw_view must be MyDrawView or a
    * subclass for the cast to pass. The binding calls no method on this view or on any other bound
    * view; it only stores the reference.
    */
   @NonNull
   public final MyDrawView drawView;
   /**
    * fcvCameraView has a class from a package outside the app's own view packages. Like the app's
    * custom classes, the layout element under fcv_camera_view must be that class or a subclass.
    * Finding it performs no setup of any kind.
    */
   @NonNull
   public final FilterCameraView fcvCameraView;
   /**
    * Five FrameLayout fields come from id lookups: fl_bottom_take_picture, fl_filter_content,
    * fl_layout, fl_mix_container and fl_texture_container. They are distinct from rootView, which
    * is also a FrameLayout but is taken from the view handed to bind instead of being searched
    * for.
    */
   @NonNull
   public final FrameLayout flBottomTakePicture;
   @NonNull
   public final FrameLayout flFilterContent;
   @NonNull
   public final FrameLayout flLayout;
   @NonNull
   public final FrameLayout flMixContainer;
   @NonNull
   public final FrameLayout flTextureContainer;
   /**
    * The ImageView fields include minus and plus pairs for ae, focus, magnifier focal and scale.
    * The binding does not connect a pair to the seek bar or value text with the same suffix. Each
    * field is just the view found under its own id.
    */
   @NonNull
   public final ImageView ivAeMinus;
   @NonNull
   public final ImageView ivAePlus;
   @NonNull
   public final ImageView ivAiModel;
   @NonNull
   public final ImageView ivFocusMinus;
   @NonNull
   public final ImageView ivFocusPlus;
   /**
    * Bound to iv_goneFilter. Field names follow the ids in camel case: iv_goneFilter becomes
    * ivGoneFilter, and tv_showMenu_ai_expert becomes tvShowMenuAiExpert. Renaming an id touches
    * the field, the constructor parameter, the assignment and the bind step together.
    */
   @NonNull
   public final ImageView ivGoneFilter;
   @NonNull
   public final ImageView ivMagnifierFocalMinus;
   @NonNull
   public final ImageView ivMagnifierFocalPlus;
   @NonNull
   public final ImageView ivScaleMinus;
   @NonNull
   public final ImageView ivScalePlus;
   /**
    * Seven LinearLayout fields follow, from ll_ai_material to ll_more_pat_type. They are stored
    * under their own class, so a caller can use LinearLayout methods without casting. The cast in
    * bind fails if the element under such an id is some other layout class, for example a
    * FrameLayout.
    */
   @NonNull
   public final LinearLayout llAiMaterial;
   @NonNull
   public final LinearLayout llFocus;
   @NonNull
   public final LinearLayout llFocusNew;
   @NonNull
   public final LinearLayout llHistory;
   @NonNull
   public final LinearLayout llMagnifierFocal;
   @NonNull
   public final LinearLayout llMenu;
   @NonNull
   public final LinearLayout llMorePatType;
   /**
    * progressCircular has a custom progress view type. Its lookup runs after every LinearLayout
    * lookup, so an absent ll_ id is reported ahead of an absent progress_circular.
    */
   @NonNull
   public final CircularProgressView progressCircular;
   /**
    * rcList is typed as the androidx RecyclerView, so the element under rc_list must be that class
    * or a subclass. The binding sets no adapter, layout manager or decoration on it.
    */
   @NonNull
   public final RecyclerView rcList;
   /**
    * sbfvFilterIntensity is a custom SeekBarFilterView and is kept apart from the plain SeekBar
    * fields by type. Because the cast in bind names SeekBarFilterView, an ordinary SeekBar placed
    * under sbfv_filter_intensity fails with ClassCastException.
    */
   @NonNull
   public final SeekBarFilterView sbfvFilterIntensity;
   /**
    * Seven fields are typed SeekBar: seekBar, seekBarAe, seekBarFocus and
    * seekBarMagnifierFocalFocus here, and vSeekBar, vSeekBarAe and vSeekBarFocus further down.
    * Each is its own view under its own id. Nothing in this class ties a seekBar field to the v
    * field with the same suffix.
    */
   @NonNull
   public final SeekBar seekBar;
   @NonNull
   public final SeekBar seekBarAe;
   @NonNull
   public final SeekBar seekBarFocus;
   @NonNull
   public final SeekBar seekBarMagnifierFocalFocus;
   /**
    * tbMoreType is a TabLayout from the Material Components library, so this class needs that
    * library to compile. The binding adds no tabs and attaches no listener to it.
    */
   @NonNull
   public final TabLayout tbMoreType;
   /**
    * Most fields from here down to tvTip are TextView. That long run of one type puts many
    * same-typed parameters next to each other in the constructor.
    */
   @NonNull
   public final TextView tvAeValue;
   /**
    * Bound to tv_Bracket_Tips, whose capital letters must match the id exactly. tvDebugInfo below
    * uses the mixed-case id tv_debugInfo in the same way.
    */
   @NonNull
   public final TextView tvBracketTips;
   @NonNull
   public final TextView tvDebugInfo;
   @NonNull
   public final TextView tvFilterSetting;
   @NonNull
   public final TextView tvFocusValue;
   @NonNull
   public final TextView tvMagnifierFocusValue;
   @NonNull
   public final TextView tvPatFilterName;
   /**
    * tvPatPhotoAlbum is typed ImageView, not TextView, even though its neighbours share the tv
    * prefix. Calling TextView methods on it does not compile. The cast in bind needs an ImageView
    * or a subclass under tv_pat_photo_album.
    */
   @NonNull
   public final ImageView tvPatPhotoAlbum;
   @NonNull
   public final TextView tvPlan;
   @NonNull
   public final TextView tvScaleValue;
   /**
    * tvShowBokeh, tvShowFilter and tvShowHint look uniform, but their ids are spelled differently:
    * tv_show_bokeh, tv_showFilter and tv_show_hint. Check the id used in bind before editing the
    * matching layout element.
    */
   @NonNull
   public final TextView tvShowBokeh;
   @NonNull
   public final TextView tvShowFilter;
   @NonNull
   public final TextView tvShowHint;
   @NonNull
   public final TextView tvShowMenuAiExpert;
   @NonNull
   public final TextView tvShowMenuAiGuide;
   /**
    * tvTakePicture is a TextView and is separate from btTakePicture, which is an
    * AppCompatImageView. Both ids are looked up, and bind needs both to be present.
    */
   @NonNull
   public final TextView tvTakePicture;
   @NonNull
   public final TextView tvTimeTip;
   @NonNull
   public final TextView tvTip;
   /**
    * vSeekBar, vSeekBarAe and vSeekBarFocus are the last SeekBar lookups in bind and come after
    * every TextView lookup. An absent v_seek_bar is therefore reported only once all the text
    * views have been found.
    */
   @NonNull
   public final SeekBar vSeekBar;
   @NonNull
   public final SeekBar vSeekBarAe;
   @NonNull
   public final SeekBar vSeekBarFocus;
   /**
    * The four line views and viewPoint are declared as plain View. findChildViewById already
    * returns View, so bind applies no cast to them and accepts any view class under these ids.
    * Only an absent id fails.
    */
   @NonNull
   public final View viewLine1;
   @NonNull
   public final View viewLine2;
   @NonNull
   public final View viewLine3;
   @NonNull
   public final View viewLine4;
   @NonNull
   public final View viewPoint;
   /**
    * zcvBar, of a custom zoom view class, is both the last field and the last lookup in bind. Only
    * after it is found does bind cast the root and call the constructor.
    */
   @NonNull
   public final ZoomCameraView zcvBar;

   /**
    * Private, so bind is the only caller, whether it is reached directly or through inflate. The
    * constructor copies each argument into the field of the same name with no checks. Parameter
    * order must match the argument list at the end of bind exactly. Among the runs of same-typed
    * parameters, such as the TextView run, swapping two arguments would still compile but would
    * bind each field to the other's view.
    */
   private ActivityPatFilterBinding(@NonNull FrameLayout rootView, @NonNull AIDrawView aiDrawView, @NonNull BlurBackgroundView bbvPatBlur, @NonNull Button btRefreshAe, @NonNull AppCompatImageView btTakePicture, @NonNull CheckBox cbCutout, @NonNull CheckBox cbFocusNew, @NonNull CheckBox cbManualAf, @NonNull CheckBox cbSaveSetting, @NonNull ConstraintLayout clAiView, @NonNull ConstraintLayout clLine, @NonNull ConstraintLayout clVBar, @NonNull MyDrawView drawView, @NonNull FilterCameraView fcvCameraView, @NonNull FrameLayout flBottomTakePicture, @NonNull FrameLayout flFilterContent, @NonNull FrameLayout flLayout, @NonNull FrameLayout flMixContainer, @NonNull FrameLayout flTextureContainer, @NonNull ImageView ivAeMinus, @NonNull ImageView ivAePlus, @NonNull ImageView ivAiModel, @NonNull ImageView ivFocusMinus, @NonNull ImageView ivFocusPlus, @NonNull ImageView ivGoneFilter, @NonNull ImageView ivMagnifierFocalMinus, @NonNull ImageView ivMagnifierFocalPlus, @NonNull ImageView ivScaleMinus, @NonNull ImageView ivScalePlus, @NonNull LinearLayout llAiMaterial, @NonNull LinearLayout llFocus, @NonNull LinearLayout llFocusNew, @NonNull LinearLayout llHistory, @NonNull LinearLayout llMagnifierFocal, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMorePatType, @NonNull CircularProgressView progressCircular, @NonNull RecyclerView rcList, @NonNull SeekBarFilterView sbfvFilterIntensity, @NonNull SeekBar seekBar, @NonNull SeekBar seekBarAe, @NonNull SeekBar seekBarFocus, @NonNull SeekBar seekBarMagnifierFocalFocus, @NonNull TabLayout tbMoreType, @NonNull TextView tvAeValue, @NonNull TextView tvBracketTips, @NonNull TextView tvDebugInfo, @NonNull TextView tvFilterSetting, @NonNull TextView tvFocusValue, @NonNull TextView tvMagnifierFocusValue, @NonNull TextView tvPatFilterName, @NonNull ImageView tvPatPhotoAlbum, @NonNull TextView tvPlan, @NonNull TextView tvScaleValue, @NonNull TextView tvShowBokeh, @NonNull TextView tvShowFilter, @NonNull TextView tvShowHint, @NonNull TextView tvShowMenuAiExpert, @NonNull TextView tvShowMenuAiGuide, @NonNull TextView tvTakePicture, @NonNull TextView tvTimeTip, @NonNull TextView tvTip, @NonNull SeekBar vSeekBar, @NonNull SeekBar vSeekBarAe, @NonNull SeekBar vSeekBarFocus, @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewPoint, @NonNull ZoomCameraView zcvBar) {
      // rootView arrives already cast by bind. None of these assignments checks its argument, so
      // the non-null state of every field depends on the checks bind ran before this call.
      this.rootView = rootView;
      this.aiDrawView = aiDrawView;
      this.bbvPatBlur = bbvPatBlur;
      this.btRefreshAe = btRefreshAe;
      this.btTakePicture = btTakePicture;
      this.cbCutout = cbCutout;
      this.cbFocusNew = cbFocusNew;
      this.cbManualAf = cbManualAf;
      this.cbSaveSetting = cbSaveSetting;
      this.clAiView = clAiView;
      this.clLine = clLine;
      this.clVBar = clVBar;
      this.drawView = drawView;
      this.fcvCameraView = fcvCameraView;
      this.flBottomTakePicture = flBottomTakePicture;
      this.flFilterContent = flFilterContent;
      this.flLayout = flLayout;
      this.flMixContainer = flMixContainer;
      this.flTextureContainer = flTextureContainer;
      this.ivAeMinus = ivAeMinus;
      this.ivAePlus = ivAePlus;
      this.ivAiModel = ivAiModel;
      this.ivFocusMinus = ivFocusMinus;
      this.ivFocusPlus = ivFocusPlus;
      this.ivGoneFilter = ivGoneFilter;
      this.ivMagnifierFocalMinus = ivMagnifierFocalMinus;
      this.ivMagnifierFocalPlus = ivMagnifierFocalPlus;
      this.ivScaleMinus = ivScaleMinus;
      this.ivScalePlus = ivScalePlus;
      this.llAiMaterial = llAiMaterial;
      this.llFocus = llFocus;
      this.llFocusNew = llFocusNew;
      this.llHistory = llHistory;
      this.llMagnifierFocal = llMagnifierFocal;
      this.llMenu = llMenu;
      this.llMorePatType = llMorePatType;
      this.progressCircular = progressCircular;
      this.rcList = rcList;
      this.sbfvFilterIntensity = sbfvFilterIntensity;
      this.seekBar = seekBar;
      this.seekBarAe = seekBarAe;
      this.seekBarFocus = seekBarFocus;
      this.seekBarMagnifierFocalFocus = seekBarMagnifierFocalFocus;
      this.tbMoreType = tbMoreType;
      this.tvAeValue = tvAeValue;
      this.tvBracketTips = tvBracketTips;
      this.tvDebugInfo = tvDebugInfo;
      this.tvFilterSetting = tvFilterSetting;
      this.tvFocusValue = tvFocusValue;
      this.tvMagnifierFocusValue = tvMagnifierFocusValue;
      this.tvPatFilterName = tvPatFilterName;
      // This is the only ImageView assignment inside a run of TextView assignments. Its differing
      // type is the one spot in this run where the compiler would reject a misplaced argument;
      // among equal types it cannot.
      this.tvPatPhotoAlbum = tvPatPhotoAlbum;
      this.tvPlan = tvPlan;
      this.tvScaleValue = tvScaleValue;
      this.tvShowBokeh = tvShowBokeh;
      this.tvShowFilter = tvShowFilter;
      this.tvShowHint = tvShowHint;
      this.tvShowMenuAiExpert = tvShowMenuAiExpert;
      this.tvShowMenuAiGuide = tvShowMenuAiGuide;
      this.tvTakePicture = tvTakePicture;
      this.tvTimeTip = tvTimeTip;
      this.tvTip = tvTip;
      this.vSeekBar = vSeekBar;
      this.vSeekBarAe = vSeekBarAe;
      this.vSeekBarFocus = vSeekBarFocus;
      this.viewLine1 = viewLine1;
      this.viewLine2 = viewLine2;
      this.viewLine3 = viewLine3;
      this.viewLine4 = viewLine4;
      this.viewPoint = viewPoint;
      this.zcvBar = zcvBar;
   }

   /**
    * Returns the same FrameLayout object on every call. The override narrows the return type from
    * View, as ViewBinding declares it, to FrameLayout, so callers get FrameLayout methods without
    * a cast.
    */
   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Same as inflate(inflater, null, false). With no parent, LayoutInflater builds no layout
    * params from a parent for the root, so layout_ attributes on the layout's top element are not
    * applied, and nothing is attached. The caller must place getRoot() into a window or container
    * itself.
    */
   @NonNull
   public static ActivityPatFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates the layout, optionally attaches it, then binds. When attachToParent is true, parent
    * must be non-null, because addView is called on it directly. For example, inflate(inflater,
    * container, false) returns a binding whose root has layout params from container but is not
    * yet a child of it.
    */
   @NonNull
   public static ActivityPatFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false as attachToRoot, even when attachToParent is true. This makes
      // LayoutInflater return the layout's own root rather than parent. Passing true here would
      // return parent instead, and bind would then search and cast the wrong view.
      View root = inflater.inflate(R.layout.activity_pat_filter, parent, false);
      // The attachment happens before bind runs. If bind then throws, the root has already been
      // added to parent and stays there.
      if (attachToParent) {
         parent.addView(root);
      }

      // Hands the freshly inflated root to bind; that same root is what getRoot later returns.
      return bind(root);
   }

   /**
    * Works on any view hierarchy that is already inflated. It looks up each id in a fixed order,
    * stops at the first null and reports that id. rootView must be a FrameLayout holding views
    * with all seventy ids and with compatible classes, as the activity_pat_filter layout is
    * expected to.
    */
   @NonNull
   public static ActivityPatFilterBinding bind(@NonNull View rootView) {
      // id records the resource id of the lookup in progress, and each step reassigns it before
      // searching. When the nested checks fall through, id holds the first id that produced null.
      // For example, if ai_draw_view and bbv_pat_blur are found but bt_refresh_ae is not, id was
      // last set to R.id.bt_refresh_ae and the exception names bt_refresh_ae.
      int id = R.id.ai_draw_view;
      // findChildViewById returns null when no view with the id is found. Casting null in Java
      // succeeds, so an absent view reaches the null check on the next line instead of failing
      // here. Only a present view of the wrong class throws at the cast.
      AIDrawView aiDrawView = (AIDrawView)ViewBindings.findChildViewById(rootView, R.id.ai_draw_view);
      // Each lookup sits inside the previous lookup's non-null branch, so later ids are never
      // searched once one lookup fails. A second absent view further down goes unreported until
      // the first one is restored.
      if (aiDrawView != null) {
         id = R.id.bbv_pat_blur;
         BlurBackgroundView bbvPatBlur = (BlurBackgroundView)ViewBindings.findChildViewById(rootView, R.id.bbv_pat_blur);
         if (bbvPatBlur != null) {
            id = R.id.bt_refresh_ae;
            // A Button cast. If bt_refresh_ae names an ImageView in the layout, for instance, this
            // line throws ClassCastException and the id-based message at the end is never built.
            Button btRefreshAe = (Button)ViewBindings.findChildViewById(rootView, R.id.bt_refresh_ae);
            if (btRefreshAe != null) {
               id = R.id.bt_take_picture;
               AppCompatImageView btTakePicture = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.bt_take_picture);
               if (btTakePicture != null) {
                  id = R.id.cb_Cutout;
                  // cb_Cutout keeps its capital C here. The lookup itself compares integer ids, so
                  // the spelling matters as the name of the id constant shared with the layout.
                  CheckBox cbCutout = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.cb_Cutout);
                  if (cbCutout != null) {
                     id = R.id.cb_focus_new;
                     CheckBox cbFocusNew = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.cb_focus_new);
                     if (cbFocusNew != null) {
                        id = R.id.cb_manual_af;
                        CheckBox cbManualAf = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.cb_manual_af);
                        if (cbManualAf != null) {
                           id = R.id.cb_save_setting;
                           CheckBox cbSaveSetting = (CheckBox)ViewBindings.findChildViewById(rootView, R.id.cb_save_setting);
                           if (cbSaveSetting != null) {
                              id = R.id.cl_ai_view;
                              // The cast requires the androidx ConstraintLayout class imported
                              // above or a subclass of it; another layout class under cl_ai_view
                              // fails here.
                              ConstraintLayout clAiView = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_ai_view);
                              if (clAiView != null) {
                                 id = R.id.cl_line;
                                 ConstraintLayout clLine = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_line);
                                 if (clLine != null) {
                                    id = R.id.cl_v_bar;
                                    ConstraintLayout clVBar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_v_bar);
                                    if (clVBar != null) {
                                       id = R.id.draw_view;
                                       MyDrawView drawView = (MyDrawView)ViewBindings.findChildViewById(rootView, R.id.draw_view);
                                       if (drawView != null) {
                                          id = R.id.fcv_camera_view;
                                          // FilterCameraView is found like any other view. Finding
                                          // it opens, starts or configures nothing, because bind
                                          // only searches and casts.
                                          FilterCameraView fcvCameraView = (FilterCameraView)ViewBindings.findChildViewById(rootView, R.id.fcv_camera_view);
                                          if (fcvCameraView != null) {
                                             id = R.id.fl_bottom_take_picture;
                                             // The five FrameLayout lookups run in this order. If
                                             // both fl_layout and fl_mix_container are absent,
                                             // only fl_layout is named, because the search stops
                                             // there.
                                             FrameLayout flBottomTakePicture = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_bottom_take_picture);
                                             if (flBottomTakePicture != null) {
                                                id = R.id.fl_filter_content;
                                                FrameLayout flFilterContent = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_filter_content);
                                                if (flFilterContent != null) {
                                                   id = R.id.fl_layout;
                                                   FrameLayout flLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_layout);
                                                   if (flLayout != null) {
                                                      id = R.id.fl_mix_container;
                                                      FrameLayout flMixContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_mix_container);
                                                      if (flMixContainer != null) {
                                                         id = R.id.fl_texture_container;
                                                         FrameLayout flTextureContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.fl_texture_container);
                                                         if (flTextureContainer != null) {
                                                            id = R.id.iv_ae_minus;
                                                            // ImageView lookups begin here. A view under
                                                            // iv_ae_minus whose class extends ImageView, such as
                                                            // AppCompatImageView, passes this cast, because a
                                                            // cast accepts subclasses.
                                                            ImageView ivAeMinus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_ae_minus);
                                                            if (ivAeMinus != null) {
                                                               id = R.id.iv_ae_plus;
                                                               ImageView ivAePlus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_ae_plus);
                                                               if (ivAePlus != null) {
                                                                  id = R.id.iv_ai_model;
                                                                  ImageView ivAiModel = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_ai_model);
                                                                  if (ivAiModel != null) {
                                                                     id = R.id.iv_focus_minus;
                                                                     ImageView ivFocusMinus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_focus_minus);
                                                                     if (ivFocusMinus != null) {
                                                                        id = R.id.iv_focus_plus;
                                                                        ImageView ivFocusPlus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_focus_plus);
                                                                        if (ivFocusPlus != null) {
                                                                           id = R.id.iv_goneFilter;
                                                                           ImageView ivGoneFilter = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_goneFilter);
                                                                           if (ivGoneFilter != null) {
                                                                              id = R.id.iv_magnifier_focal_minus;
                                                                              ImageView ivMagnifierFocalMinus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_magnifier_focal_minus);
                                                                              if (ivMagnifierFocalMinus != null) {
                                                                                 id = R.id.iv_magnifier_focal_plus;
                                                                                 ImageView ivMagnifierFocalPlus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_magnifier_focal_plus);
                                                                                 if (ivMagnifierFocalPlus != null) {
                                                                                    id = R.id.iv_scale_minus;
                                                                                    ImageView ivScaleMinus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_scale_minus);
                                                                                    if (ivScaleMinus != null) {
                                                                                       id = R.id.iv_scale_plus;
                                                                                       ImageView ivScalePlus = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_scale_plus);
                                                                                       if (ivScalePlus != null) {
                                                                                          id = R.id.ll_ai_material;
                                                                                          // LinearLayout lookups start here. Nesting grows by
                                                                                          // one level per lookup, so the return statement sits
                                                                                          // inside seventy nested if blocks, and every failing
                                                                                          // path falls through to the single throw at the end.
                                                                                          LinearLayout llAiMaterial = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_ai_material);
                                                                                          if (llAiMaterial != null) {
                                                                                             id = R.id.ll_focus;
                                                                                             LinearLayout llFocus = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_focus);
                                                                                             if (llFocus != null) {
                                                                                                id = R.id.ll_focus_new;
                                                                                                LinearLayout llFocusNew = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_focus_new);
                                                                                                if (llFocusNew != null) {
                                                                                                   id = R.id.ll_history;
                                                                                                   LinearLayout llHistory = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_history);
                                                                                                   if (llHistory != null) {
                                                                                                      id = R.id.ll_magnifier_focal;
                                                                                                      LinearLayout llMagnifierFocal = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_magnifier_focal);
                                                                                                      if (llMagnifierFocal != null) {
                                                                                                         id = R.id.ll_menu;
                                                                                                         LinearLayout llMenu = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_menu);
                                                                                                         if (llMenu != null) {
                                                                                                            id = R.id.ll_more_pat_type;
                                                                                                            LinearLayout llMorePatType = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_more_pat_type);
                                                                                                            if (llMorePatType != null) {
                                                                                                               id = R.id.progress_circular;
                                                                                                               // The view under progress_circular is cast to
                                                                                                               // CircularProgressView; the binding never reads or
                                                                                                               // sets its progress.
                                                                                                               CircularProgressView progressCircular = (CircularProgressView)ViewBindings.findChildViewById(rootView, R.id.progress_circular);
                                                                                                               if (progressCircular != null) {
                                                                                                                  id = R.id.rc_list;
                                                                                                                  // The cast accepts the androidx RecyclerView or any
                                                                                                                  // subclass under rc_list.
                                                                                                                  RecyclerView rcList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rc_list);
                                                                                                                  if (rcList != null) {
                                                                                                                     id = R.id.sbfv_filter_intensity;
                                                                                                                     SeekBarFilterView sbfvFilterIntensity = (SeekBarFilterView)ViewBindings.findChildViewById(rootView, R.id.sbfv_filter_intensity);
                                                                                                                     if (sbfvFilterIntensity != null) {
                                                                                                                        id = R.id.seek_bar;
                                                                                                                        // seek_bar is the first of four plain SeekBar
                                                                                                                        // lookups. The sbfv_filter_intensity lookup just
                                                                                                                        // before it needed the custom type, so the two kinds
                                                                                                                        // of bar cannot trade places between these ids.
                                                                                                                        SeekBar seekBar = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.seek_bar);
                                                                                                                        if (seekBar != null) {
                                                                                                                           id = R.id.seek_bar_ae;
                                                                                                                           SeekBar seekBarAe = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.seek_bar_ae);
                                                                                                                           if (seekBarAe != null) {
                                                                                                                              id = R.id.seek_bar_focus;
                                                                                                                              SeekBar seekBarFocus = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.seek_bar_focus);
                                                                                                                              if (seekBarFocus != null) {
                                                                                                                                 id = R.id.seek_bar_magnifier_focal_focus;
                                                                                                                                 SeekBar seekBarMagnifierFocalFocus = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.seek_bar_magnifier_focal_focus);
                                                                                                                                 if (seekBarMagnifierFocalFocus != null) {
                                                                                                                                    id = R.id.tb_more_type;
                                                                                                                                    // tb_more_type is cast to the Material TabLayout; a
                                                                                                                                    // tab layout class from another package under that
                                                                                                                                    // id fails this cast.
                                                                                                                                    TabLayout tbMoreType = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.tb_more_type);
                                                                                                                                    if (tbMoreType != null) {
                                                                                                                                       id = R.id.tv_ae_value;
                                                                                                                                       TextView tvAeValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_ae_value);
                                                                                                                                       if (tvAeValue != null) {
                                                                                                                                          id = R.id.tv_Bracket_Tips;
                                                                                                                                          // tv_Bracket_Tips follows tv_ae_value in lookup
                                                                                                                                          // order. If both are absent, only tv_ae_value is
                                                                                                                                          // named in the exception.
                                                                                                                                          TextView tvBracketTips = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_Bracket_Tips);
                                                                                                                                          if (tvBracketTips != null) {
                                                                                                                                             id = R.id.tv_debugInfo;
                                                                                                                                             TextView tvDebugInfo = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_debugInfo);
                                                                                                                                             if (tvDebugInfo != null) {
                                                                                                                                                id = R.id.tv_filter_setting;
                                                                                                                                                TextView tvFilterSetting = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_filter_setting);
                                                                                                                                                if (tvFilterSetting != null) {
                                                                                                                                                   id = R.id.tv_focus_value;
                                                                                                                                                   TextView tvFocusValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_focus_value);
                                                                                                                                                   if (tvFocusValue != null) {
                                                                                                                                                      id = R.id.tv_magnifier_focus_value;
                                                                                                                                                      TextView tvMagnifierFocusValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_magnifier_focus_value);
                                                                                                                                                      if (tvMagnifierFocusValue != null) {
                                                                                                                                                         id = R.id.tv_pat_filter_name;
                                                                                                                                                         TextView tvPatFilterName = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_pat_filter_name);
                                                                                                                                                         if (tvPatFilterName != null) {
                                                                                                                                                            id = R.id.tv_pat_photo_album;
                                                                                                                                                            // Although its id starts with tv_, this lookup casts
                                                                                                                                                            // to ImageView to match the field's declared type. A
                                                                                                                                                            // TextView under tv_pat_photo_album fails here with
                                                                                                                                                            // ClassCastException.
                                                                                                                                                            ImageView tvPatPhotoAlbum = (ImageView)ViewBindings.findChildViewById(rootView, R.id.tv_pat_photo_album);
                                                                                                                                                            if (tvPatPhotoAlbum != null) {
                                                                                                                                                               id = R.id.tv_plan;
                                                                                                                                                               TextView tvPlan = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_plan);
                                                                                                                                                               if (tvPlan != null) {
                                                                                                                                                                  id = R.id.tv_scale_value;
                                                                                                                                                                  TextView tvScaleValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_scale_value);
                                                                                                                                                                  if (tvScaleValue != null) {
                                                                                                                                                                     id = R.id.tv_show_bokeh;
                                                                                                                                                                     TextView tvShowBokeh = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_show_bokeh);
                                                                                                                                                                     if (tvShowBokeh != null) {
                                                                                                                                                                        id = R.id.tv_showFilter;
                                                                                                                                                                        TextView tvShowFilter = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_showFilter);
                                                                                                                                                                        if (tvShowFilter != null) {
                                                                                                                                                                           id = R.id.tv_show_hint;
                                                                                                                                                                           TextView tvShowHint = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_show_hint);
                                                                                                                                                                           if (tvShowHint != null) {
                                                                                                                                                                              id = R.id.tv_showMenu_ai_expert;
                                                                                                                                                                              // tv_showMenu_ai_expert and tv_showMenu_ai_guide are
                                                                                                                                                                              // separate ids, and each must be present for the
                                                                                                                                                                              // chain to continue.
                                                                                                                                                                              TextView tvShowMenuAiExpert = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_showMenu_ai_expert);
                                                                                                                                                                              if (tvShowMenuAiExpert != null) {
                                                                                                                                                                                 id = R.id.tv_showMenu_ai_guide;
                                                                                                                                                                                 TextView tvShowMenuAiGuide = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_showMenu_ai_guide);
                                                                                                                                                                                 if (tvShowMenuAiGuide != null) {
                                                                                                                                                                                    id = R.id.tv_take_picture;
                                                                                                                                                                                    TextView tvTakePicture = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_take_picture);
                                                                                                                                                                                    if (tvTakePicture != null) {
                                                                                                                                                                                       id = R.id.tv_time_tip;
                                                                                                                                                                                       TextView tvTimeTip = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_time_tip);
                                                                                                                                                                                       if (tvTimeTip != null) {
                                                                                                                                                                                          id = R.id.tv_tip;
                                                                                                                                                                                          TextView tvTip = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                                                                                                                                                                          if (tvTip != null) {
                                                                                                                                                                                             id = R.id.v_seek_bar;
                                                                                                                                                                                             // The three v_seek_bar lookups come after every
                                                                                                                                                                                             // TextView lookup. A subclass of SeekBar under these
                                                                                                                                                                                             // ids passes the cast just as a plain SeekBar does.
                                                                                                                                                                                             SeekBar vSeekBar = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.v_seek_bar);
                                                                                                                                                                                             if (vSeekBar != null) {
                                                                                                                                                                                                id = R.id.v_seek_bar_ae;
                                                                                                                                                                                                SeekBar vSeekBarAe = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.v_seek_bar_ae);
                                                                                                                                                                                                if (vSeekBarAe != null) {
                                                                                                                                                                                                   id = R.id.v_seek_bar_focus;
                                                                                                                                                                                                   SeekBar vSeekBarFocus = (SeekBar)ViewBindings.findChildViewById(rootView, R.id.v_seek_bar_focus);
                                                                                                                                                                                                   if (vSeekBarFocus != null) {
                                                                                                                                                                                                      id = R.id.view_line1;
                                                                                                                                                                                                      // No cast here: the View result of findChildViewById
                                                                                                                                                                                                      // is stored directly, so any view class works under
                                                                                                                                                                                                      // view_line1 through view_point.
                                                                                                                                                                                                      View viewLine1 = ViewBindings.findChildViewById(rootView, R.id.view_line1);
                                                                                                                                                                                                      if (viewLine1 != null) {
                                                                                                                                                                                                         id = R.id.view_line2;
                                                                                                                                                                                                         View viewLine2 = ViewBindings.findChildViewById(rootView, R.id.view_line2);
                                                                                                                                                                                                         if (viewLine2 != null) {
                                                                                                                                                                                                            id = R.id.view_line3;
                                                                                                                                                                                                            View viewLine3 = ViewBindings.findChildViewById(rootView, R.id.view_line3);
                                                                                                                                                                                                            if (viewLine3 != null) {
                                                                                                                                                                                                               id = R.id.view_line4;
                                                                                                                                                                                                               View viewLine4 = ViewBindings.findChildViewById(rootView, R.id.view_line4);
                                                                                                                                                                                                               if (viewLine4 != null) {
                                                                                                                                                                                                                  id = R.id.view_point;
                                                                                                                                                                                                                  View viewPoint = ViewBindings.findChildViewById(rootView, R.id.view_point);
                                                                                                                                                                                                                  if (viewPoint != null) {
                                                                                                                                                                                                                     id = R.id.zcv_bar;
                                                                                                                                                                                                                     // zcv_bar is the final lookup. id was set to it just
                                                                                                                                                                                                                     // before, so if it is absent the message names
                                                                                                                                                                                                                     // zcv_bar.
                                                                                                                                                                                                                     ZoomCameraView zcvBar = (ZoomCameraView)ViewBindings.findChildViewById(rootView, R.id.zcv_bar);
                                                                                                                                                                                                                     if (zcvBar != null) {
                                                                                                                                                                                                                        // Reached only when all seventy lookups succeeded.
                                                                                                                                                                                                                        // The root is cast to FrameLayout here and not
                                                                                                                                                                                                                        // earlier, so a root of another class is detected
                                                                                                                                                                                                                        // last. The argument order must stay identical to
                                                                                                                                                                                                                        // the constructor's parameter order.
                                                                                                                                                                                                                        return new ActivityPatFilterBinding((FrameLayout)rootView, aiDrawView, bbvPatBlur, btRefreshAe, btTakePicture, cbCutout, cbFocusNew, cbManualAf, cbSaveSetting, clAiView, clLine, clVBar, drawView, fcvCameraView, flBottomTakePicture, flFilterContent, flLayout, flMixContainer, flTextureContainer, ivAeMinus, ivAePlus, ivAiModel, ivFocusMinus, ivFocusPlus, ivGoneFilter, ivMagnifierFocalMinus, ivMagnifierFocalPlus, ivScaleMinus, ivScalePlus, llAiMaterial, llFocus, llFocusNew, llHistory, llMagnifierFocal, llMenu, llMorePatType, progressCircular, rcList, sbfvFilterIntensity, seekBar, seekBarAe, seekBarFocus, seekBarMagnifierFocalFocus, tbMoreType, tvAeValue, tvBracketTips, tvDebugInfo, tvFilterSetting, tvFocusValue, tvMagnifierFocusValue, tvPatFilterName, tvPatPhotoAlbum, tvPlan, tvScaleValue, tvShowBokeh, tvShowFilter, tvShowHint, tvShowMenuAiExpert, tvShowMenuAiGuide, tvTakePicture, tvTimeTip, tvTip, vSeekBar, vSeekBarAe, vSeekBarFocus, viewLine1, viewLine2, viewLine3, viewLine4, viewPoint, zcvBar);
                                                                                                                                                                                                                     }
                                                                                                                                                                                                                  }
                                                                                                                                                                                                               }
                                                                                                                                                                                                            }
                                                                                                                                                                                                         }
                                                                                                                                                                                                      }
                                                                                                                                                                                                   }
                                                                                                                                                                                                }
                                                                                                                                                                                             }
                                                                                                                                                                                          }
                                                                                                                                                                                       }
                                                                                                                                                                                    }
                                                                                                                                                                                 }
                                                                                                                                                                              }
                                                                                                                                                                           }
                                                                                                                                                                        }
                                                                                                                                                                     }
                                                                                                                                                                  }
                                                                                                                                                               }
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the integer id into its
      // full resource name, in the package:type/entry form, so the message names the view by its
      // layout id instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. A
      // caller that wants to recover from an incompatible layout has to catch it explicitly, and a
      // ClassCastException from any of the casts as well.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
