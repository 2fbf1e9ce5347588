/*
 * Finishes one row of JoinVipActivity's privilege list once its icon bitmap has loaded. It looks
 * up the item's id in the adapter's privilege set and styles the row from the result. A hit shows
 * the icon in full colour with the description in vip_yellow, and a miss shows it desaturated with
 * a faded text colour. A failed load leaves the row as it was.
 */
package com.milaren.asp.ui.user.vip;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.response.Privileges;

import app.image.ImageLoader;

public final class PrivilegeImageCallback implements ImageLoader.LoadCallback {
   public final JoinVipActivity.PrivilegeAdapter adapter;
   public final BaseViewHolder holder;
   public final Privileges item;

   public PrivilegeImageCallback(JoinVipActivity.PrivilegeAdapter adapter, Privileges item, BaseViewHolder holder) {
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      ColorMatrix matrix = new ColorMatrix();
      new ColorMatrixColorFilter(matrix);
      Object privilege = this.adapter.getPrivilegeSet().get(this.item.getId());
      ColorMatrixColorFilter filter;

      // privileges not in the adapter's set are shown greyed out
      if (privilege == null) {
         this.holder.setTextColorRes(R.id.tv_desc, R.color.txt_color_60);
         // Saturation 0 turns the icon greyscale, while 1 keeps its original colours.
         matrix.setSaturation(0.0f);
         filter = new ColorMatrixColorFilter(matrix);
      } else {
         this.holder.setTextColorRes(R.id.tv_desc, R.color.vip_yellow);
         matrix.setSaturation(1.0f);
         filter = new ColorMatrixColorFilter(matrix);
      }

      ((ImageView)this.holder.getView(R.id.img_privilege)).setImageBitmap(bitmap);
      ((ImageView)this.holder.getView(R.id.img_privilege)).setColorFilter(filter);
   }

   @Override
   public final void onLoadFailed() {
   }
}
