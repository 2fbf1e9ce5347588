/*
 * Holds typed references to the views of the activity_photo_adjust layout, along with a bindable
 * PhotoAdjustViewModel, on top of the ViewDataBinding base class. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * the base bind with the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so what callers receive is a
 * concrete subclass, which also supplies setVm. The view fields are final and set once in the
 * constructor, while mVm can change over the binding's life.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLTextView;
import com.milaren.asp.R;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.AdjustRGBView;
import com.milaren.asp.ui.photo.view.AnnotationView;
import com.milaren.asp.ui.photo.view.BlurBackgroundView;
import com.milaren.asp.ui.photo.view.BodyView;
import com.milaren.asp.ui.photo.view.BrushView;
import com.milaren.asp.ui.photo.view.LocalView;
import com.milaren.asp.ui.photo.view.ReflectionView;
import com.milaren.asp.ui.photo.view.ShadowView;
import com.milaren.asp.ui.photo.view.StickerView;
import com.milaren.asp.ui.photo.view.WatermarkView;
import com.milaren.asp.view.ZoomImageBgView;
import com.milaren.asp.view.ZoomImageView;

/**
 * {@code ActivityPhotoAdjustBinding} 是一个抽象类，用于绑定 {@code R.layout.activity_photo_adjust} 布局对应的视图模型。
 * 它提供了一系列方法来获取和操作视图绑定实例，使得可以方便地访问布局中的视图元素。
 */
public abstract class ActivityPhotoAdjustBinding extends ViewDataBinding {
  /**
   * AnnotationView 是一个用于注释的自定义视图。
   */
  @NonNull
  public final AnnotationView annotationView;

  /**
   * BlurBackgroundView 是一个用于模糊背景的自定义视图。
   */
  @NonNull
  public final BlurBackgroundView blurBackgroundView;

  /**
   * BodyView 主体自定义视图。
   */
  @NonNull
  public final BodyView bodyView;

  /**
   * 套索工具的提示弹窗布局容器。
   */
  @NonNull
  public final ConstraintLayout clPopupLassoHint;

  /**
   * GLSurfaceView 的容器。
   */
  @NonNull
  public final FrameLayout flGlsurfaceview;

  /**
   * 布局中的图片显示容器。
   */
  @NonNull
  public final FrameLayout flImage;

  /**
   * 布局容器。
   */
  @NonNull
  public final FrameLayout flLayout;

  /**
   * 菜单容器。
   */
  @NonNull
  public final FrameLayout flMenu;

  /**
   * 可缩放的主图片视图。
   */
  @NonNull
  public final ZoomImageView im1;

  /**
   * 可缩放的背景图片视图。
   */
  @NonNull
  public final ZoomImageBgView imBg;

  /**
   * 蒙板视图。
   */
  @NonNull
  public final WatermarkView imMask;

  /**
   * ImageView 的添加按钮。
   */
  @NonNull
  public final ImageView ivAdd;

  /**
   * ImageView 的下载按钮。
   */
  @NonNull
  public final ImageView ivDown;

  /**
   * ImageView 的眼睛图标按钮。
   */
  @NonNull
  public final ImageView ivEye;

  /**
   * ImageView 的快速裁剪按钮。
   */
  @NonNull
  public final ImageView ivFastCropping;

  /**
   * ImageView 的套索按钮。
   */
  @NonNull
  public final ImageView ivLasso;

  /**
   * ImageView 的套索提示关闭按钮。
   */
  @NonNull
  public final ImageView ivLassoHintClose;

  /**
   * ImageView 的切换结果按钮。
   */
  @NonNull
  public final ImageView ivResultSwitch;

  /**
   * ImageView 的回退一步按钮。
   */
  @NonNull
  public final ImageView ivStepBack;

  /**
   * ImageView 的前进一步按钮。
   */
  @NonNull
  public final ImageView ivStepForward;

  /**
   * 套索工具的提示信息容器。
   */
  @NonNull
  public final LinearLayout llLassoHint;

  /**
   * 面板布局容器，用于调整 HSL/RGB。
   */
  @NonNull
  public final LinearLayout llPanelAdjustHslRgb;

  /**
   * LocalView 自定义视图。
   */
  @NonNull
  public final LocalView localView;

  /**
   * 用于显示菜单列表的 RecyclerView。
   */
  @NonNull
  public final RecyclerView rcListMenu;

  /**
   * 自定义的阴影效果视图。
   */
  @NonNull
  public final ShadowView shadowView;

  /**
   * 贴纸视图。
   */
  @NonNull
  public final StickerView stickerView;

  /**
   * 注释移除按钮。
   */
  @NonNull
  public final BLTextView tvAnnotationRemove;

  /**
   * 抠图调整按钮。
   */
  @NonNull
  public final BLTextView tvCutoutAdjust;

  /**
   * 更多菜单按钮。
   */
  @NonNull
  public final BLTextView tvMoreMenu;

  /**
   * 分享提示文本。
   */
  @NonNull
  public final TextView tvShareHint;

  /**
   * 用于调整 RGB 的视图
   */
  @NonNull
  public final AdjustRGBView viewAdjustRgb;

  /**
   * 画笔视图。
   */
  @NonNull
  public final BrushView viewBrush;

  /**
   * 实现倒影的自定义视图。
   */
  @NonNull
  public final ReflectionView viewReflection;

  /**
   * ViewModel 实例，用于管理视图的数据和业务逻辑。
   */
  @androidx.databinding.Bindable
  protected PhotoAdjustViewModel mVm;

  /**
   * 构造函数，用于初始化 ActivityPhotoAdjustBinding 实例。
   *
   * @param _bindingComponent
   *            用于提供绑定功能的组件
   * @param _root
   *            布局的根视图
   * @param _localFieldCount
   *            本地字段的数量
   * @param annotationView
   *            用于注释的自定义视图
   * @param blurBackgroundView
   *            用于模糊背景的自定义视图
   * @param bodyView
   *            主体自定义视图
   * @param clPopupLassoHint
   *            套索提示弹窗的布局容器
   * @param flGlsurfaceview
   *            GLSurfaceView 的容器
   * @param flImage
   *            图片显示容器
   * @param flLayout
   *            布局容器
   * @param flMenu
   *            菜单容器
   * @param im1
   *            主图片视图
   * @param imBg
   *            背景图片视图
   * @param imMask
   *            蒙板视图
   * @param ivAdd
   *            添加按钮
   * @param ivDown
   *            下载按钮
   * @param ivEye
   *            眼睛图标按钮
   * @param ivFastCropping
   *            快速裁剪按钮
   * @param ivLasso
   *            套索按钮
   * @param ivLassoHintClose
   *            关闭套索提示的按钮
   * @param ivResultSwitch
   *            切换结果的按钮
   * @param ivStepBack
   *            回退一步的按钮
   * @param ivStepForward
   *            前进一步的按钮
   * @param llLassoHint
   *            套索提示容器
   * @param llPanelAdjustHslRgb
   *            面板布局容器，用于调整 HSL/RGB。
   * @param localView
   *            LocalView 自定义视图
   * @param rcListMenu
   *            显示菜单列表的 RecyclerView
   * @param shadowView
   *            自定义的阴影视图
   * @param stickerView
   *            贴纸视图
   * @param tvAnnotationRemove
   *            移除注释的按钮
   * @param tvCutoutAdjust
   *            调整抠图的按钮
   * @param tvMoreMenu
   *            更多菜单按钮
   * @param tvShareHint
   *            分享提示文本
   * @param viewAdjustRgb
   *            调整 RGB 的视图
   * @param viewBrush
   *            画笔视图
   * @param viewReflection
   *            倒影效果视图
   */
  public ActivityPhotoAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnnotationView annotationView, BlurBackgroundView blurBackgroundView, BodyView bodyView,
      ConstraintLayout clPopupLassoHint, FrameLayout flGlsurfaceview, FrameLayout flImage, FrameLayout flLayout,
      FrameLayout flMenu, ZoomImageView im1, ZoomImageBgView imBg, WatermarkView imMask, ImageView ivAdd,
      ImageView ivDown, ImageView ivEye, ImageView ivFastCropping, ImageView ivLasso, ImageView ivLassoHintClose,
      ImageView ivResultSwitch, ImageView ivStepBack, ImageView ivStepForward, LinearLayout llLassoHint,
      LinearLayout llPanelAdjustHslRgb, LocalView localView, RecyclerView rcListMenu, ShadowView shadowView,
      StickerView stickerView, BLTextView tvAnnotationRemove, BLTextView tvCutoutAdjust, BLTextView tvMoreMenu,
      TextView tvShareHint, AdjustRGBView viewAdjustRgb, BrushView viewBrush, ReflectionView viewReflection) {
    // The base class keeps the binding component and the root view. _localFieldCount sizes its
    // table of observed local fields, so it has to match the number of observable fields the
    // concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Views arrive already located by the caller. This constructor only stores them, each in a
    // final field that cannot be re-pointed later, so replacing a view means building a new
    // binding.
    this.annotationView = annotationView;
    this.blurBackgroundView = blurBackgroundView;
    this.bodyView = bodyView;
    this.clPopupLassoHint = clPopupLassoHint;
    this.flGlsurfaceview = flGlsurfaceview;
    this.flImage = flImage;
    this.flLayout = flLayout;
    this.flMenu = flMenu;
    this.im1 = im1;
    this.imBg = imBg;
    this.imMask = imMask;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivEye = ivEye;
    this.ivFastCropping = ivFastCropping;
    this.ivLasso = ivLasso;
    this.ivLassoHintClose = ivLassoHintClose;
    this.ivResultSwitch = ivResultSwitch;
    this.ivStepBack = ivStepBack;
    this.ivStepForward = ivStepForward;
    this.llLassoHint = llLassoHint;
    this.llPanelAdjustHslRgb = llPanelAdjustHslRgb;
    this.localView = localView;
    this.rcListMenu = rcListMenu;
    this.shadowView = shadowView;
    this.stickerView = stickerView;
    this.tvAnnotationRemove = tvAnnotationRemove;
    this.tvCutoutAdjust = tvCutoutAdjust;
    this.tvMoreMenu = tvMoreMenu;
    this.tvShareHint = tvShareHint;
    this.viewAdjustRgb = viewAdjustRgb;
    this.viewBrush = viewBrush;
    this.viewReflection = viewReflection;
  }

  /**
   * Abstract, so the concrete subclass decides how a view model is stored and applied. mVm stays
   * null until that implementation assigns it.
   */
  public abstract void setVm(@Nullable PhotoAdjustViewModel vm);

  @Nullable
  public PhotoAdjustViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates a fresh tree with the default component. It routes through the two-argument overload,
   * so the root gets a null parent, is not attached and has no parent layout params.
   */
  @NonNull
  public static ActivityPhotoAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload, with the default component filled in. That default is null
   * unless DataBindingUtil.setDefaultComponent was called earlier.
   */
  @NonNull
  public static ActivityPhotoAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still delegates here. inflateInternal handles
   * attaching to parent according to attachToParent.
   */
  @Deprecated
  public static ActivityPhotoAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The explicit type argument lets inflateInternal's generic result come back as
    // ActivityPhotoAdjustBinding with no cast. The layout id passed here selects the concrete
    // binding the library builds.
    return ViewDataBinding.<ActivityPhotoAdjustBinding>inflateInternal(inflater, R.layout.activity_photo_adjust, parent, attachToParent, bindingComponent);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  public static ActivityPhotoAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPhotoAdjustBinding>inflateInternal(inflater, R.layout.activity_photo_adjust, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one, again using the default
   * component.
   */
  @NonNull
  public static ActivityPhotoAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAdjustBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind is given this layout's id and returns a general ViewDataBinding, hence the
    // cast. The view passed in should be the root of an inflated activity_photo_adjust tree.
    return (ActivityPhotoAdjustBinding)bind(bindingComponent, view, R.layout.activity_photo_adjust);
  }
}
