package com.milaren.asp.databinding;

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
import com.umeng.cconfig.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference to each view of the inflated layout that this screen needs. An instance
 * exists only once every lookup in bind has succeeded, so no field is ever null.
 */
public final class ActivityPatFilterBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final AIDrawView aiDrawView;
   @NonNull
   public final BlurBackgroundView bbvPatBlur;
   @NonNull
   public final Button btRefreshAe;
   @NonNull
   public final AppCompatImageView btTakePicture;
   @NonNull
   public final CheckBox cbCutout;
   @NonNull
   public final CheckBox cbFocusNew;
   @NonNull
   public final CheckBox cbManualAf;
   @NonNull
   public final CheckBox cbSaveSetting;
   @NonNull
   public final ConstraintLayout clAiView;
   @NonNull
   public final ConstraintLayout clLine;
   @NonNull
   public final ConstraintLayout clVBar;
   @NonNull
   public final MyDrawView drawView;
   @NonNull
   public final FilterCameraView fcvCameraView;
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
   @NonNull
   public final CircularProgressView progressCircular;
   @NonNull
   public final RecyclerView rcList;
   @NonNull
   public final SeekBarFilterView sbfvFilterIntensity;
   @NonNull
   public final SeekBar seekBar;
   @NonNull
   public final SeekBar seekBarAe;
   @NonNull
   public final SeekBar seekBarFocus;
   @NonNull
   public final SeekBar seekBarMagnifierFocalFocus;
   @NonNull
   public final TabLayout tbMoreType;
   @NonNull
   public final TextView tvAeValue;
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
   @NonNull
   public final ImageView tvPatPhotoAlbum;
   @NonNull
   public final TextView tvPlan;
   @NonNull
   public final TextView tvScaleValue;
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
   @NonNull
   public final TextView tvTakePicture;
   @NonNull
   public final TextView tvTimeTip;
   @NonNull
   public final TextView tvTip;
   @NonNull
   public final SeekBar vSeekBar;
   @NonNull
   public final SeekBar vSeekBarAe;
   @NonNull
   public final SeekBar vSeekBarFocus;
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
   @NonNull
   public final ZoomCameraView zcvBar;

   /**
    * Private so that instances are made only through bind, which checks every view first. The
    * argument order must match the call at the end of bind, and many neighbouring parameters share
    * a type, so swapping two of them would still compile but bind the wrong view.
    */
   private ActivityPatFilterBinding(@NonNull FrameLayout rootView, @NonNull AIDrawView aiDrawView, @NonNull BlurBackgroundView bbvPatBlur, @NonNull Button btRefreshAe, @NonNull AppCompatImageView btTakePicture, @NonNull CheckBox cbCutout, @NonNull CheckBox cbFocusNew, @NonNull CheckBox cbManualAf, @NonNull CheckBox cbSaveSetting, @NonNull ConstraintLayout clAiView, @NonNull ConstraintLayout clLine, @NonNull ConstraintLayout clVBar, @NonNull MyDrawView drawView, @NonNull FilterCameraView fcvCameraView, @NonNull FrameLayout flBottomTakePicture, @NonNull FrameLayout flFilterContent, @NonNull FrameLayout flLayout, @NonNull FrameLayout flMixContainer, @NonNull FrameLayout flTextureContainer, @NonNull ImageView ivAeMinus, @NonNull ImageView ivAePlus, @NonNull ImageView ivAiModel, @NonNull ImageView ivFocusMinus, @NonNull ImageView ivFocusPlus, @NonNull ImageView ivGoneFilter, @NonNull ImageView ivMagnifierFocalMinus, @NonNull ImageView ivMagnifierFocalPlus, @NonNull ImageView ivScaleMinus, @NonNull ImageView ivScalePlus, @NonNull LinearLayout llAiMaterial, @NonNull LinearLayout llFocus, @NonNull LinearLayout llFocusNew, @NonNull LinearLayout llHistory, @NonNull LinearLayout llMagnifierFocal, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMorePatType, @NonNull CircularProgressView progressCircular, @NonNull RecyclerView rcList, @NonNull SeekBarFilterView sbfvFilterIntensity, @NonNull SeekBar seekBar, @NonNull SeekBar seekBarAe, @NonNull SeekBar seekBarFocus, @NonNull SeekBar seekBarMagnifierFocalFocus, @NonNull TabLayout tbMoreType, @NonNull TextView tvAeValue, @NonNull TextView tvBracketTips, @NonNull TextView tvDebugInfo, @NonNull TextView tvFilterSetting, @NonNull TextView tvFocusValue, @NonNull TextView tvMagnifierFocusValue, @NonNull TextView tvPatFilterName, @NonNull ImageView tvPatPhotoAlbum, @NonNull TextView tvPlan, @NonNull TextView tvScaleValue, @NonNull TextView tvShowBokeh, @NonNull TextView tvShowFilter, @NonNull TextView tvShowHint, @NonNull TextView tvShowMenuAiExpert, @NonNull TextView tvShowMenuAiGuide, @NonNull TextView tvTakePicture, @NonNull TextView tvTimeTip, @NonNull TextView tvTip, @NonNull SeekBar vSeekBar, @NonNull SeekBar vSeekBarAe, @NonNull SeekBar vSeekBarFocus, @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewPoint, @NonNull ZoomCameraView zcvBar) {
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
    * Returns the outermost view, which is the view passed to bind. This is the view to give to
    * setContentView or to add to a container.
    */
   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent and does not attach. Without a parent, the root's layout_* attributes
    * are not resolved, so the caller's container decides the root's size.
    */
   @NonNull
   public static ActivityPatFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, because addView is called on it
    * directly.
    */
   @NonNull
   public static ActivityPatFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false here and attaches by hand below. The parent is still given, so the
      // root receives layout params built for that parent, while this method keeps control of when
      // it is added.
      View root = inflater.inflate(2131427428, parent, false);
      if (attachToParent) {
         // The root is attached before bind runs. If a required view is missing, bind throws, and
         // the incomplete view tree stays attached to parent.
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up every required child of rootView and fails on the first one not found. rootView
    * itself must be a FrameLayout, or the cast in the final constructor call throws
    * ClassCastException after all lookups have passed.
    */
   @NonNull
   public static ActivityPatFilterBinding bind(@NonNull View rootView) {
      // id always holds the resource id of the view being looked up. When a lookup returns null,
      // the nesting is left with id still set to that view, so the exception below names the first
      // missing view rather than any later one.
      int id = 2131230804;
      // Each cast must match the type declared in the layout. A mismatch throws ClassCastException
      // here rather than the missing-view exception, because only a null result leads to the error
      // at the end.
      AIDrawView aiDrawView = (AIDrawView)ViewBindings.findChildViewById(rootView, 2131230804);
      if (aiDrawView != null) {
         id = 2131230838;
         BlurBackgroundView bbvPatBlur = (BlurBackgroundView)ViewBindings.findChildViewById(rootView, 2131230838);
         if (bbvPatBlur != null) {
            id = 2131230855;
            Button btRefreshAe = (Button)ViewBindings.findChildViewById(rootView, 2131230855);
            if (btRefreshAe != null) {
               id = 2131230856;
               AppCompatImageView btTakePicture = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131230856);
               if (btTakePicture != null) {
                  id = 2131230899;
                  CheckBox cbCutout = (CheckBox)ViewBindings.findChildViewById(rootView, 2131230899);
                  if (cbCutout != null) {
                     id = 2131230903;
                     CheckBox cbFocusNew = (CheckBox)ViewBindings.findChildViewById(rootView, 2131230903);
                     if (cbFocusNew != null) {
                        id = 2131230904;
                        CheckBox cbManualAf = (CheckBox)ViewBindings.findChildViewById(rootView, 2131230904);
                        if (cbManualAf != null) {
                           id = 2131230905;
                           CheckBox cbSaveSetting = (CheckBox)ViewBindings.findChildViewById(rootView, 2131230905);
                           if (cbSaveSetting != null) {
                              id = 2131230934;
                              ConstraintLayout clAiView = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131230934);
                              if (clAiView != null) {
                                 id = 2131230946;
                                 ConstraintLayout clLine = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131230946);
                                 if (clLine != null) {
                                    id = 2131230961;
                                    ConstraintLayout clVBar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131230961);
                                    if (clVBar != null) {
                                       id = 2131231039;
                                       MyDrawView drawView = (MyDrawView)ViewBindings.findChildViewById(rootView, 2131231039);
                                       if (drawView != null) {
                                          id = 2131231107;
                                          FilterCameraView fcvCameraView = (FilterCameraView)ViewBindings.findChildViewById(rootView, 2131231107);
                                          if (fcvCameraView != null) {
                                             id = 2131231139;
                                             FrameLayout flBottomTakePicture = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131231139);
                                             if (flBottomTakePicture != null) {
                                                id = 2131231148;
                                                FrameLayout flFilterContent = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131231148);
                                                if (flFilterContent != null) {
                                                   id = 2131231153;
                                                   FrameLayout flLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131231153);
                                                   if (flLayout != null) {
                                                      id = 2131231156;
                                                      FrameLayout flMixContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131231156);
                                                      if (flMixContainer != null) {
                                                         id = 2131231174;
                                                         FrameLayout flTextureContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131231174);
                                                         if (flTextureContainer != null) {
                                                            id = 2131231290;
                                                            ImageView ivAeMinus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231290);
                                                            if (ivAeMinus != null) {
                                                               id = 2131231291;
                                                               ImageView ivAePlus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231291);
                                                               if (ivAePlus != null) {
                                                                  id = 2131231295;
                                                                  ImageView ivAiModel = (ImageView)ViewBindings.findChildViewById(rootView, 2131231295);
                                                                  if (ivAiModel != null) {
                                                                     id = 2131231356;
                                                                     ImageView ivFocusMinus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231356);
                                                                     if (ivFocusMinus != null) {
                                                                        id = 2131231357;
                                                                        ImageView ivFocusPlus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231357);
                                                                        if (ivFocusPlus != null) {
                                                                           id = 2131231359;
                                                                           ImageView ivGoneFilter = (ImageView)ViewBindings.findChildViewById(rootView, 2131231359);
                                                                           if (ivGoneFilter != null) {
                                                                              id = 2131231382;
                                                                              ImageView ivMagnifierFocalMinus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231382);
                                                                              if (ivMagnifierFocalMinus != null) {
                                                                                 id = 2131231383;
                                                                                 ImageView ivMagnifierFocalPlus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231383);
                                                                                 if (ivMagnifierFocalPlus != null) {
                                                                                    id = 2131231448;
                                                                                    ImageView ivScaleMinus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231448);
                                                                                    if (ivScaleMinus != null) {
                                                                                       id = 2131231449;
                                                                                       ImageView ivScalePlus = (ImageView)ViewBindings.findChildViewById(rootView, 2131231449);
                                                                                       if (ivScalePlus != null) {
                                                                                          id = 2131231558;
                                                                                          LinearLayout llAiMaterial = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231558);
                                                                                          if (llAiMaterial != null) {
                                                                                             id = 2131231612;
                                                                                             LinearLayout llFocus = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231612);
                                                                                             if (llFocus != null) {
                                                                                                id = 2131231613;
                                                                                                LinearLayout llFocusNew = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231613);
                                                                                                if (llFocusNew != null) {
                                                                                                   id = 2131231623;
                                                                                                   LinearLayout llHistory = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231623);
                                                                                                   if (llHistory != null) {
                                                                                                      id = 2131231647;
                                                                                                      LinearLayout llMagnifierFocal = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231647);
                                                                                                      if (llMagnifierFocal != null) {
                                                                                                         id = 2131231651;
                                                                                                         LinearLayout llMenu = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231651);
                                                                                                         if (llMenu != null) {
                                                                                                            id = 2131231656;
                                                                                                            LinearLayout llMorePatType = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131231656);
                                                                                                            if (llMorePatType != null) {
                                                                                                               // This id is read from the imported R class rather
                                                                                                               // than written as a number. It must resolve to the
                                                                                                               // same id the layout gives this view, or the lookup
                                                                                                               // returns null and bind fails here.
                                                                                                               id = R.id.progress_circular;
                                                                                                               CircularProgressView progressCircular = (CircularProgressView)ViewBindings.findChildViewById(rootView, R.id.progress_circular);
                                                                                                               if (progressCircular != null) {
                                                                                                                  id = 2131231948;
                                                                                                                  RecyclerView rcList = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131231948);
                                                                                                                  if (rcList != null) {
                                                                                                                     id = 2131232032;
                                                                                                                     SeekBarFilterView sbfvFilterIntensity = (SeekBarFilterView)ViewBindings.findChildViewById(rootView, 2131232032);
                                                                                                                     if (sbfvFilterIntensity != null) {
                                                                                                                        id = 2131232084;
                                                                                                                        SeekBar seekBar = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232084);
                                                                                                                        if (seekBar != null) {
                                                                                                                           id = 2131232085;
                                                                                                                           SeekBar seekBarAe = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232085);
                                                                                                                           if (seekBarAe != null) {
                                                                                                                              id = 2131232086;
                                                                                                                              SeekBar seekBarFocus = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232086);
                                                                                                                              if (seekBarFocus != null) {
                                                                                                                                 id = 2131232087;
                                                                                                                                 SeekBar seekBarMagnifierFocalFocus = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232087);
                                                                                                                                 if (seekBarMagnifierFocalFocus != null) {
                                                                                                                                    id = 2131232169;
                                                                                                                                    TabLayout tbMoreType = (TabLayout)ViewBindings.findChildViewById(rootView, 2131232169);
                                                                                                                                    if (tbMoreType != null) {
                                                                                                                                       id = 2131232286;
                                                                                                                                       TextView tvAeValue = (TextView)ViewBindings.findChildViewById(rootView, 2131232286);
                                                                                                                                       if (tvAeValue != null) {
                                                                                                                                          id = 2131232243;
                                                                                                                                          TextView tvBracketTips = (TextView)ViewBindings.findChildViewById(rootView, 2131232243);
                                                                                                                                          if (tvBracketTips != null) {
                                                                                                                                             id = 2131232359;
                                                                                                                                             TextView tvDebugInfo = (TextView)ViewBindings.findChildViewById(rootView, 2131232359);
                                                                                                                                             if (tvDebugInfo != null) {
                                                                                                                                                id = 2131232392;
                                                                                                                                                TextView tvFilterSetting = (TextView)ViewBindings.findChildViewById(rootView, 2131232392);
                                                                                                                                                if (tvFilterSetting != null) {
                                                                                                                                                   id = 2131232398;
                                                                                                                                                   TextView tvFocusValue = (TextView)ViewBindings.findChildViewById(rootView, 2131232398);
                                                                                                                                                   if (tvFocusValue != null) {
                                                                                                                                                      id = 2131232449;
                                                                                                                                                      TextView tvMagnifierFocusValue = (TextView)ViewBindings.findChildViewById(rootView, 2131232449);
                                                                                                                                                      if (tvMagnifierFocusValue != null) {
                                                                                                                                                         id = 2131232517;
                                                                                                                                                         TextView tvPatFilterName = (TextView)ViewBindings.findChildViewById(rootView, 2131232517);
                                                                                                                                                         if (tvPatFilterName != null) {
                                                                                                                                                            id = 2131232518;
                                                                                                                                                            // The type is ImageView even though the name starts
                                                                                                                                                            // with tv. The cast has to follow the layout's view
                                                                                                                                                            // type, not the name.
                                                                                                                                                            ImageView tvPatPhotoAlbum = (ImageView)ViewBindings.findChildViewById(rootView, 2131232518);
                                                                                                                                                            if (tvPatPhotoAlbum != null) {
                                                                                                                                                               id = 2131232527;
                                                                                                                                                               TextView tvPlan = (TextView)ViewBindings.findChildViewById(rootView, 2131232527);
                                                                                                                                                               if (tvPlan != null) {
                                                                                                                                                                  id = 2131232608;
                                                                                                                                                                  TextView tvScaleValue = (TextView)ViewBindings.findChildViewById(rootView, 2131232608);
                                                                                                                                                                  if (tvScaleValue != null) {
                                                                                                                                                                     id = 2131232627;
                                                                                                                                                                     TextView tvShowBokeh = (TextView)ViewBindings.findChildViewById(rootView, 2131232627);
                                                                                                                                                                     if (tvShowBokeh != null) {
                                                                                                                                                                        id = 2131232624;
                                                                                                                                                                        TextView tvShowFilter = (TextView)ViewBindings.findChildViewById(rootView, 2131232624);
                                                                                                                                                                        if (tvShowFilter != null) {
                                                                                                                                                                           id = 2131232628;
                                                                                                                                                                           TextView tvShowHint = (TextView)ViewBindings.findChildViewById(rootView, 2131232628);
                                                                                                                                                                           if (tvShowHint != null) {
                                                                                                                                                                              id = 2131232625;
                                                                                                                                                                              TextView tvShowMenuAiExpert = (TextView)ViewBindings.findChildViewById(rootView, 2131232625);
                                                                                                                                                                              if (tvShowMenuAiExpert != null) {
                                                                                                                                                                                 id = 2131232626;
                                                                                                                                                                                 TextView tvShowMenuAiGuide = (TextView)ViewBindings.findChildViewById(rootView, 2131232626);
                                                                                                                                                                                 if (tvShowMenuAiGuide != null) {
                                                                                                                                                                                    id = 2131232643;
                                                                                                                                                                                    TextView tvTakePicture = (TextView)ViewBindings.findChildViewById(rootView, 2131232643);
                                                                                                                                                                                    if (tvTakePicture != null) {
                                                                                                                                                                                       id = 2131232651;
                                                                                                                                                                                       TextView tvTimeTip = (TextView)ViewBindings.findChildViewById(rootView, 2131232651);
                                                                                                                                                                                       if (tvTimeTip != null) {
                                                                                                                                                                                          id = 2131232653;
                                                                                                                                                                                          TextView tvTip = (TextView)ViewBindings.findChildViewById(rootView, 2131232653);
                                                                                                                                                                                          if (tvTip != null) {
                                                                                                                                                                                             id = 2131232754;
                                                                                                                                                                                             SeekBar vSeekBar = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232754);
                                                                                                                                                                                             if (vSeekBar != null) {
                                                                                                                                                                                                id = 2131232755;
                                                                                                                                                                                                SeekBar vSeekBarAe = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232755);
                                                                                                                                                                                                if (vSeekBarAe != null) {
                                                                                                                                                                                                   id = 2131232756;
                                                                                                                                                                                                   SeekBar vSeekBarFocus = (SeekBar)ViewBindings.findChildViewById(rootView, 2131232756);
                                                                                                                                                                                                   if (vSeekBarFocus != null) {
                                                                                                                                                                                                      id = 2131232775;
                                                                                                                                                                                                      // The four lines and the point are taken as plain
                                                                                                                                                                                                      // View with no cast, so any view type in the layout
                                                                                                                                                                                                      // is accepted for them.
                                                                                                                                                                                                      View viewLine1 = ViewBindings.findChildViewById(rootView, 2131232775);
                                                                                                                                                                                                      if (viewLine1 != null) {
                                                                                                                                                                                                         id = 2131232776;
                                                                                                                                                                                                         View viewLine2 = ViewBindings.findChildViewById(rootView, 2131232776);
                                                                                                                                                                                                         if (viewLine2 != null) {
                                                                                                                                                                                                            id = 2131232777;
                                                                                                                                                                                                            View viewLine3 = ViewBindings.findChildViewById(rootView, 2131232777);
                                                                                                                                                                                                            if (viewLine3 != null) {
                                                                                                                                                                                                               id = 2131232778;
                                                                                                                                                                                                               View viewLine4 = ViewBindings.findChildViewById(rootView, 2131232778);
                                                                                                                                                                                                               if (viewLine4 != null) {
                                                                                                                                                                                                                  id = 2131232785;
                                                                                                                                                                                                                  View viewPoint = ViewBindings.findChildViewById(rootView, 2131232785);
                                                                                                                                                                                                                  if (viewPoint != null) {
                                                                                                                                                                                                                     id = 2131232825;
                                                                                                                                                                                                                     ZoomCameraView zcvBar = (ZoomCameraView)ViewBindings.findChildViewById(rootView, 2131232825);
                                                                                                                                                                                                                     if (zcvBar != null) {
                                                                                                                                                                                                                        // Reached only when all lookups returned non-null.
                                                                                                                                                                                                                        // Adding a required view means adding one more
                                                                                                                                                                                                                        // nested lookup, a field, a constructor parameter
                                                                                                                                                                                                                        // and an argument here, all in the same order.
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

      // getResourceName turns the numeric id into its package:type/name form for the message. If
      // the id has no name in the given resources, this call itself throws
      // Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException so that a layout missing a required view fails at bind
      // time, not later at first use of the field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
