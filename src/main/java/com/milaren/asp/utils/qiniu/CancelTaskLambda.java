package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;

/**
 * User cancel: sets the flag and aborts any request in flight.
 */
public final class CancelTaskLambda extends kq.m_2 implements jq.a_2 {
      public final PollingImageTask controller;

      public CancelTaskLambda(PollingImageTask controller) {
         super(0);
         this.controller = controller;
      }

      @Override
      public final Object u() {
         PollingImageTask task = this.controller;
         task.cancelled = true;
         bs.b_2<EncodeResponseBody> call = task.pendingCall;
         if (call != null) {
            call.cancel();
         }

         return wp.n_2.a;
      }
   }
