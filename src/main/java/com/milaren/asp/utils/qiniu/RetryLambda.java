/*
 * Deferred retry step for QiniuUploader. It holds the task id, process type and both callbacks.
 * When invoked with a retry count, it calls owner.retryTask with them, so the caller supplies only
 * the count.
 */
package com.milaren.asp.utils.qiniu;

public final class RetryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final QiniuUploader owner;
   public final String taskId;
   public final QiniuUploader.ProcessType processType;
   public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;
   public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

   public RetryLambda(QiniuUploader owner, String taskId, QiniuUploader.ProcessType processType,
         kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
      super(1);
      this.owner = owner;
      this.taskId = taskId;
      this.processType = processType;
      this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument may be any Number: an Integer 2 and a Long 2 both become 2. A non-Number
      // argument throws ClassCastException.
      int retryCount = ((Number) o).intValue();
      this.owner.retryTask(this.taskId, this.processType, this.callback, this.onDone, retryCount);
      return kotlin.Unit.INSTANCE;
   }
}
