/*
 * Supplies, through a singleton, the lazy log message that BitmapDownloadCallback uses when a
 * bitmap arrives after the loading dialog was cancelled.
 */
package com.milaren.asp.utils.qiniu;

public final class BitmapCancelledLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
      public static final BitmapCancelledLog INSTANCE = new BitmapCancelledLog();

      public BitmapCancelledLog() {
         super(0);
      }

      @Override
      public final Object invoke() {
         return "取消了流程getBitmap";
      }
   }
