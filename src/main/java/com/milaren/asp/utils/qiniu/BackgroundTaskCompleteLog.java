/*
 * Supplies a fixed log message lazily through a shared singleton. invoke returns the same text as
 * BackgroundTaskSuccessLog.
 */
package com.milaren.asp.utils.qiniu;

public final class BackgroundTaskCompleteLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
      public static final BackgroundTaskCompleteLog INSTANCE = new BackgroundTaskCompleteLog();

      public BackgroundTaskCompleteLog() {
         super(0);
      }

      @Override
      public final Object invoke() {
         return "转后台任务执行成功";
      }
   }
