package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;

/**
 * Cancel for RemoveBgManager: sets keepLoading and aborts its status request.
 */
public final class CancelRequestLambda extends kq.m_2 implements jq.a_2 {
      public final RemoveBgManager controller;

      public CancelRequestLambda(RemoveBgManager controller) {
         super(0);
         this.controller = controller;
      }

      @Override
      public final Object u() {
         RemoveBgManager manager = this.controller;
         manager.keepLoading = true;
         bs.b_2<EncodeResponseBody> call = manager.statusCall;
         if (call != null) {
            call.cancel();
         }

         return wp.n_2.a;
      }
   }
