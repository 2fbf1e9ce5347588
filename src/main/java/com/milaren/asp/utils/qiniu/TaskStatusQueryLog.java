package com.milaren.asp.utils.qiniu;

/**
 * Lazy log message, built only when the logger asks for it.
 */
public final class TaskStatusQueryLog extends kq.m_2<Object> implements jq.a_2<Object> {
      public static final TaskStatusQueryLog INSTANCE = new TaskStatusQueryLog();

      public TaskStatusQueryLog() {
         super(0);
      }

      @Override
      public final Object u() {
         return "tasksStatusQuery        查询任务是否完成 ";
      }
   }
