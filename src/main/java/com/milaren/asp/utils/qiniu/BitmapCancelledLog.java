package com.milaren.asp.utils.qiniu;

/**
 * Lazy log message for a cancelled bitmap download.
 */
public final class BitmapCancelledLog extends kq.m_2<Object> implements jq.a_2<Object> {
      public static final BitmapCancelledLog INSTANCE = new BitmapCancelledLog();

      public BitmapCancelledLog() {
         super(0);
      }

      @Override
      public final Object u() {
         return "取消了流程getBitmap";
      }
   }
