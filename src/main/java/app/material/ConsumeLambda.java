package app.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Result callback for the preview screen; the result is ignored.
public final class ConsumeLambda extends Lambda implements Function1 {
    public static final ConsumeLambda INSTANCE = new ConsumeLambda();

    public ConsumeLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
