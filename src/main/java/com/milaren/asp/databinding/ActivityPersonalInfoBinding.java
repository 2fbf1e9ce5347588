/*
 * Binds the views of the activity_personal_info layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through an inflate overload, which
 * hands the new view tree to bind, or call bind directly on an existing tree. bind looks up each
 * required child by id in a fixed order. It then either builds an instance holding every reference
 * or throws, naming the first id it could not find. Once built, an instance never changes.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBinding;

/**
 * {@code ActivityPersonalInfoBinding} 是一个视图绑定类，用于在Android应用程序中绑定布局中的视图元素。
 * 该类通过各个成员变量来获取布局文件中的视图控件，便于后续的操作。
 *
 *         该类包含了多个视图控件的引用，包括图片视图 {@code ImageView} 和线性布局 {@code LinearLayout}。
 *         同时，也包含了文本视图 {@code TextView} 的引用。
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图片视图，用于显示用户头像
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * 线性布局，用于包裹用户头像部分
   */
  @NonNull
  public final LinearLayout llHead;

  /**
   * 线性布局，表示退出登录操作的区域
   */
  @NonNull
  public final LinearLayout llLoginOut;

  /**
   * 线性布局，用于展示用户的手机信息部分
   */
  @NonNull
  public final LinearLayout llMobile;

  /**
   * 线性布局，用于包裹用户昵称相关内容
   */
  @NonNull
  public final LinearLayout llNickName;

  /**
   * 线性布局，用于包裹个性签名相关内容
   */
  @NonNull
  public final LinearLayout llSlogan;

  /**
   * 线性布局，用于包裹用户地址相关内容
   */
  @NonNull
  public final LinearLayout llUserAddress;

  /**
   * 线性布局，用于包裹用户资料相关内容
   */
  @NonNull
  public final LinearLayout llUserProfile;

  /**
   * 文本视图，显示用户手机号码
   */
  @NonNull
  public final TextView tvMobile;

  /**
   * 文本视图，显示用户的个性签名
   */
  @NonNull
  public final TextView tvSlogan;

  /**
   * 文本视图，显示用户地址
   */
  @NonNull
  public final TextView tvUserAddress;

  /**
   * 文本视图，显示用户名
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * 文本视图，显示用户资料
   */
  @NonNull
  public final TextView tvUserProfile;

  /**
   * ActivityPersonalInfoBinding的构造函数，初始化各个视图元素的引用。
   *
   * @param rootView
   *            根视图，通常是布局文件的根元素。
   * @param ivHead
   *            头像图片视图。
   * @param llHead
   *            头像布局。
   * @param llLoginOut
   *            退出登录布局。
   * @param llMobile
   *            手机号布局。
   * @param llNickName
   *            用户昵称布局。
   * @param llSlogan
   *            个性签名布局。
   * @param llUserAddress
   *            用户地址布局。
   * @param llUserProfile
   *            用户资料布局。
   * @param tvMobile
   *            手机号文本视图。
   * @param tvSlogan
   *            个性签名文本视图。
   * @param tvUserAddress
   *            用户地址文本视图。
   * @param tvUserName
   *            用户昵称文本视图。
   * @param tvUserProfile
   *            用户资料文本视图。
   */
  private ActivityPersonalInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivHead, @androidx.annotation.NonNull LinearLayout llHead,
      @androidx.annotation.NonNull LinearLayout llLoginOut,
      @androidx.annotation.NonNull LinearLayout llMobile,
      @androidx.annotation.NonNull LinearLayout llNickName,
      @androidx.annotation.NonNull LinearLayout llSlogan,
      @androidx.annotation.NonNull LinearLayout llUserAddress,
      @androidx.annotation.NonNull LinearLayout llUserProfile, @androidx.annotation.NonNull TextView tvMobile,
      @androidx.annotation.NonNull TextView tvSlogan,
      @androidx.annotation.NonNull TextView tvUserAddress,
      @androidx.annotation.NonNull TextView tvUserName,
      @androidx.annotation.NonNull TextView tvUserProfile) {
    // Each reference is stored once in a final field. The constructor is private and its only
    // caller is bind, which passes it only views that were actually found.
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llHead = llHead;
    this.llLoginOut = llLoginOut;
    this.llMobile = llMobile;
    this.llNickName = llNickName;
    this.llSlogan = llSlogan;
    this.llUserAddress = llUserAddress;
    this.llUserProfile = llUserProfile;
    this.tvMobile = tvMobile;
    this.tvSlogan = tvSlogan;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserProfile = tvUserProfile;
  }

  /**
   * 返回与该绑定类关联的根视图。
   *
   * @return 与该绑定类关联的根视图。
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the exact root object bind received, not a copy; every field of this instance points
    // into this same tree.
    return rootView;
  }

  /**
   * 根据给定的 {@code LayoutInflater} 实例化 {@link ActivityPersonalInfoBinding} 对象。
   *
   * @param inflater
   *            用于实例化布局的 {@link LayoutInflater} 对象。
   * @return 实例化后的 {@link ActivityPersonalInfoBinding} 对象。
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * 根据给定的 {@code LayoutInflater} 实例化 {@link ActivityPersonalInfoBinding} 对象，并决定是否将其附加到父视图组。
   *
   * @param inflater
   *            用于实例化布局的 {@link LayoutInflater} 对象。
   * @param parent
   *            父视图组，即布局将被添加到的容器。
   * @param attachToRoot
   *            是否将布局添加到父视图组中。
   * @return 实例化后的 {@link ActivityPersonalInfoBinding} 对象。
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // The parent is passed only so the inflater can build layout params from it. The false
    // argument keeps the inflater from attaching anything; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // When attachToRoot is true, parent must be non-null because addView is called on it directly;
    // when it is false, parent may be null.
    if (attachToRoot) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * 将给定的视图绑定到 {@link ActivityPersonalInfoBinding} 对象。
   *
   * @param rootView
   *            布局的根视图。
   * @return 绑定后的 {@link ActivityPersonalInfoBinding} 对象。
   * @throws NullPointerException
   *             如果有任何必需的视图缺失，则抛出此异常。
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break out of the block, it still holds the id
    // of the view that was not found.
    int id;
    // The labelled block is a single failure exit: any null lookup breaks out, skipping the return
    // and falling through to the throw below.
    missingId: {
      id = R.id.iv_head;
      // Lookups run in a fixed order and stop at the first miss. For example, if iv_head, ll_head
      // and ll_login_out are found but ll_mobile is not, the fourth check breaks with id equal to
      // R.id.ll_mobile, and the later views are never searched.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_login_out;
      LinearLayout llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_nickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_slogan;
      LinearLayout llSlogan = ViewBindings.findChildViewById(rootView, id);
      if (llSlogan == null) {
        break missingId;
      }

      id = R.id.ll_userAddress;
      LinearLayout llUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.ll_userProfile;
      LinearLayout llUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (llUserProfile == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_userAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      // This id is written tvUserName, without the underscore form used by the ids around it, and
      // the lookup only succeeds if the layout uses exactly that id.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userProfile;
      TextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view; the root is cast to LinearLayout
      // as it is passed in.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, ivHead, llHead, llLoginOut, llMobile, llNickName,
          llSlogan, llUserAddress, llUserProfile, tvMobile, tvSlogan, tvUserAddress, tvUserName, tvUserProfile);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name. In the
    // ll_mobile case above, the message therefore ends in id/ll_mobile instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is the only exit from bind that returns no binding, so a partially bound instance
    // is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
