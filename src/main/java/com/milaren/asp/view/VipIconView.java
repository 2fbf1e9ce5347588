/*
 * Shows a membership badge made of an icon, a label and a background image from an inflated
 * layout. setMemberType takes the icon from the member icon URL in the shared
 * FindAuthorityRepository.userInfo rather than from its argument. The argument picks only the
 * label color and the background. setText stores the label and writes it into the same text view.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.milaren.asp.R;
import com.milaren.asp.response.FindAuthority;

import app.authority.FindAuthorityRepository;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.screen.ResourceUtils;

public final class VipIconView extends LinearLayout {
   private String memberType;
   private String text = "";

   public VipIconView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      LayoutInflater.from(context).inflate(R.layout.layout_vip_icon_view_1de, this);
   }

   public final String getMemberType() {
      return this.memberType;
   }

   public final void setMemberType(String memberType) {
      this.memberType = memberType;
      // userInfo is read on each call, so the icon only follows later user-info changes when
      // setMemberType is called again.
      FindAuthority userInfo = FindAuthorityRepository.userInfo;
      String memberIcon = userInfo != null ? userInfo.getMemberIcon() : null;
      String iconUrl;
      if (memberIcon != null) {
         iconUrl = memberIcon;
      } else {
         iconUrl = "";
      }

      boolean isEmpty = false;
      // A null user, a null icon or an empty string all fall back to the bundled gold icon; any
      // other string is loaded as a URL through ImageLoader at normal Glide priority.
      if (iconUrl.length() == 0) {
         isEmpty = true;
      }

      int resId;
      if (isEmpty) {
         ((ImageView)this.findViewById(R.id.iv_vip)).setImageResource(R.mipmap.ic_user_dengji_gold);
      } else {
         View iconView = this.findViewById(R.id.iv_vip);
         Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
         ImageView imageView = (ImageView)iconView;
         ImageLoader.loadWithPriority(iconUrl, imageView, Priority.NORMAL, -1, -1);
      }

      // areEqual is null-safe: only the exact string "1" selects white text and the bg_vip_lv2
      // background. Any other value, null included, gets the vip color and bg_vip.
      if (Intrinsics.areEqual(memberType, "1")) {
         View view = this.findViewById(R.id.tv_vip);
         int color = ResourceUtils.getAppColor(R.color.num_color_white);
         ((TextView)view).setTextColor(color);
         view = this.findViewById(R.id.iv_vip_bg);
         resId = R.drawable.bg_vip_lv2;
         ((ImageView)view).setImageResource(resId);
      } else {
         View view = this.findViewById(R.id.tv_vip);
         resId = ResourceUtils.getAppColor(R.color.num_color_vip);
         ((TextView)view).setTextColor(resId);
         view = this.findViewById(R.id.iv_vip_bg);
         resId = R.drawable.bg_vip;
         ((ImageView)view).setImageResource(resId);
      }

   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String value) {
      // A null value throws here, before the field or the view changes.
      Intrinsics.checkNotNullParameter(value, "value");
      this.text = value;
      ((TextView)this.findViewById(R.id.tv_vip)).setText(value);
   }
}
