package com.milaren.asp.utils.qiniu;

/**
 * Upload cancelled or failed: finishes the polling task.
 */
public final class ExquisiteCancelLambda extends kq.m_2 implements jq.a_2 {
      public final PollingImageTask controller;

      public ExquisiteCancelLambda(PollingImageTask controller) {
         super(0);
         this.controller = controller;
      }

      @Override
      public final Object u() {
         this.controller.finish();
         return wp.n_2.a;
      }
   }
