package com.milaren.asp.utils.qiniu;

/**
 * Forwards a non-null path string to the wrapped callback.
 */
public final class PathCallbackWrapper extends kq.m_2 implements jq.l_2 {
   public final jq.l_2<String, wp.n_2> callback;

   public PathCallbackWrapper(jq.l_2<? super String, wp.n_2> callback) {
      super(1);
      this.callback = (jq.l_2<String, wp.n_2>) callback;
   }

   @Override
   public final Object P(Object o) {
      String path = (String) o;
      // Rejects a null path before it reaches the callback.
      kq.l_2.f(path, "path");
      this.callback.P(path);
      return wp.n_2.a;
   }
}
