package app.device2;

import android.content.Context;

/**
 * Base of the device requests: holds the context and the request object they were built with.
 */
public abstract class RequestBase<T, V> {
   public final Context context;
   public final T request;

   public RequestBase(Context context, T request) {
      this.context = context;
      this.request = request;
   }
}
