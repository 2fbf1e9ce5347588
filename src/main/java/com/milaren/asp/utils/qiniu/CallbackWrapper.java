package com.milaren.asp.utils.qiniu;

/**
 * Forwards a no-argument call to the wrapped callback.
 */
public final class CallbackWrapper extends kq.m_2 implements jq.a_2 {
      public final jq.a_2<wp.n_2> callback;

      public CallbackWrapper(jq.a_2<wp.n_2> callback) {
         super(0);
         this.callback = callback;
      }

      @Override
      public final Object u() {
         this.callback.u();
         return wp.n_2.a;
      }
   }
