/*
 * Stateless singleton Function0 that returns a fixed log message. DismissOnSuccess passes it to
 * Logger2.logLazy.
 */
package app.dialog2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UiCallbackTag extends Lambda<Object> implements Function0<Object> {
 public static final UiCallbackTag INSTANCE = new UiCallbackTag();

 public UiCallbackTag() {
     super(0);
 }

 @Override
 public final Object invoke() {
  return "收到界面回调 ";
 }
}
