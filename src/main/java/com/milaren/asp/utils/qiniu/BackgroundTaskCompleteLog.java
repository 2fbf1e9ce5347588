package com.milaren.asp.utils.qiniu;

/**
 * Lazy log message for a completed background task.
 */
public final class BackgroundTaskCompleteLog extends kq.m_2<Object> implements jq.a_2<Object> {
      public static final BackgroundTaskCompleteLog INSTANCE = new BackgroundTaskCompleteLog();

      public BackgroundTaskCompleteLog() {
         super(0);
      }

      @Override
      public final Object u() {
         return "转后台任务执行成功";
      }
   }
