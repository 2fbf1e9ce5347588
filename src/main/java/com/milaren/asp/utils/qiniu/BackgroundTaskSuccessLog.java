/*
 * Supplies a fixed log message lazily through a shared singleton. The text is identical to the one
 * BackgroundTaskCompleteLog returns.
 */
package com.milaren.asp.utils.qiniu;

public final class BackgroundTaskSuccessLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
      public static final BackgroundTaskSuccessLog INSTANCE = new BackgroundTaskSuccessLog();

      public BackgroundTaskSuccessLog() {
         super(0);
      }

      @Override
      public final Object invoke() {
         return "转后台任务执行成功";
      }
   }
