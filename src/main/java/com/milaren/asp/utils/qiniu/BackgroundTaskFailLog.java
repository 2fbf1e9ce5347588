/*
 * Supplies a fixed failure log message lazily through a shared singleton that Logger2.logLazy
 * evaluates only when logging.
 */
package com.milaren.asp.utils.qiniu;

public final class BackgroundTaskFailLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
      public static final BackgroundTaskFailLog INSTANCE = new BackgroundTaskFailLog();

      public BackgroundTaskFailLog() {
         super(0);
      }

      @Override
      public final Object invoke() {
         return "转后台任务执行失败";
      }
   }
