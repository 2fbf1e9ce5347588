/*
 * Supplies a fixed status-query log message lazily through a shared singleton that Logger2.logLazy
 * evaluates only when logging.
 */
package com.milaren.asp.utils.qiniu;

public final class TaskStatusQueryLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
      public static final TaskStatusQueryLog INSTANCE = new TaskStatusQueryLog();

      public TaskStatusQueryLog() {
         super(0);
      }

      @Override
      public final Object invoke() {
         return "tasksStatusQuery        查询任务是否完成 ";
      }
   }
