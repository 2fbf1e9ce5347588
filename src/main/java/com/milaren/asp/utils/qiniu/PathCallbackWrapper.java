/*
 * Adapts a String callback into an untyped one-argument Kotlin function. invoke casts its argument
 * to String and rejects null with an exception before calling. It then forwards the path and
 * returns Unit.
 */
package com.milaren.asp.utils.qiniu;

public final class PathCallbackWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

   public PathCallbackWrapper(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
      super(1);
      this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
   }

   @Override
   public final Object invoke(Object o) {
      String path = (String) o;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
      this.callback.invoke(path);
      return kotlin.Unit.INSTANCE;
   }
}
