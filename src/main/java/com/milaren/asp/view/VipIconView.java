package com.milaren.asp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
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
      LayoutInflater.from(context).inflate(2131427806, this);
   }

   public final String getMemberType() {
      return this.memberType;
   }

   /**
    * The icon comes from the cached user info. A null user, a null icon or an empty URL all fall
    * back to a local image.
    */
   public final void setMemberType(String memberType) {
      this.memberType = memberType;
      FindAuthority userInfo = FindAuthorityRepository.userInfo;
      String memberIcon = userInfo != null ? userInfo.getMemberIcon() : null;
      String iconUrl;
      if (memberIcon != null) {
         iconUrl = memberIcon;
      } else {
         iconUrl = "";
      }

      boolean isEmpty = false;
      if (iconUrl.length() == 0) {
         isEmpty = true;
      }

      int resId;
      if (isEmpty) {
         ((ImageView)this.findViewById(2131231487)).setImageResource(2131493438);
      } else {
         View iconView = this.findViewById(2131231487);
         Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
         ImageView imageView = (ImageView)iconView;
         ImageLoader.loadWithPriority(iconUrl, imageView, Priority.NORMAL, -1, -1);
      }

      // Only "1" selects the first text colour and badge. Any other value, including null, gets
      // the second.
      if (Intrinsics.areEqual(memberType, "1")) {
         View view = this.findViewById(2131232700);
         int color = ResourceUtils.getAppColor(2131034511);
         ((TextView)view).setTextColor(color);
         view = this.findViewById(2131231488);
         resId = 2131165311;
         ((ImageView)view).setImageResource(resId);
      } else {
         View view = this.findViewById(2131232700);
         resId = ResourceUtils.getAppColor(2131034305);
         ((TextView)view).setTextColor(resId);
         view = this.findViewById(2131231488);
         resId = 2131165306;
         ((ImageView)view).setImageResource(resId);
      }

   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String value) {
      // Value must be non-null.
      Intrinsics.checkNotNullParameter(value, "value");
      this.text = value;
      ((TextView)this.findViewById(2131232700)).setText(value);
   }
}
