/*
 * Abstract request base that hands a context and request to its parent and treats null, "" or "[]"
 * as empty.
 */
package app.device2;

import android.content.Context;

public abstract class ParamRequest<T, V> extends RequestBase<T, V> {
   public ParamRequest(Context context, T request) {
      super(context, request);
   }

   public static boolean isEmptyValue(String value) {
      return value == null || "".equals(value) || "[]".equals(value);
   }
}
