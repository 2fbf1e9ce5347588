/*
 * Builds a lazy log line naming the task id. For example, taskId "42" gives "getBitmap :   42",
 * and a null id is appended as "null".
 */
package com.milaren.asp.utils.qiniu;

public final class BitmapLogMessage extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
      public final String taskId;

      public BitmapLogMessage(String taskId) {
         super(0);
         this.taskId = taskId;
      }

      @Override
      public final Object invoke() {
         StringBuilder builder = (new StringBuilder()).append("getBitmap :   ");
         String id = this.taskId;
         return builder.append(id).toString();
      }
   }
