/*
 * A zero-argument function that does nothing and returns Unit. Its shared instance can stand in
 * wherever a callback is required.
 */
package app.blur;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final NoOpAction instance = new NoOpAction();

   public NoOpAction() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return kotlin.Unit.INSTANCE;
   }
}
