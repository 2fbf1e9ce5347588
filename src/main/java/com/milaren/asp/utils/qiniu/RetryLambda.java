package com.milaren.asp.utils.qiniu;

/**
 * Bridges an int callback to retryTask, fixing the other arguments at construction time.
 */
public final class RetryLambda extends kq.m_2 implements jq.l_2 {
   public final QiniuUploader owner;
   public final String taskId;
   public final QiniuUploader.ProcessType processType;
   public final jq.l_2<String, wp.n_2> callback;
   public final jq.a_2<wp.n_2> onDone;

   public RetryLambda(QiniuUploader owner, String taskId, QiniuUploader.ProcessType processType,
         jq.l_2<? super String, wp.n_2> callback, jq.a_2<wp.n_2> onDone) {
      super(1);
      this.owner = owner;
      this.taskId = taskId;
      this.processType = processType;
      this.callback = (jq.l_2<String, wp.n_2>) callback;
      this.onDone = onDone;
   }

   @Override
   public final Object P(Object o) {
      int intValue = ((Number) o).intValue();
      this.owner.retryTask(this.taskId, this.processType, this.callback, this.onDone, intValue);
      return wp.n_2.a;
   }
}
