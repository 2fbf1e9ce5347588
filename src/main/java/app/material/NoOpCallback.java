/*
 * A shared one-argument function that ignores its input and returns Unit. It is passed where a
 * result callback is required but unused.
 */
package app.material;

public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public NoOpCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object result) {
            return kotlin.Unit.INSTANCE;
        }

        public static final NoOpCallback INSTANCE = new NoOpCallback();
    }
