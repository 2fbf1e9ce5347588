/*
 * A zero-argument action that either retries with the next attempt number or, once three attempts
 * are used, runs the fallback.
 */
package app.ai.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryWithCountAction extends Lambda implements Function0 {
    public final int count;
    public final Function0<Unit> retry;
    public final Function1<Integer, Unit> retryWithCount;

    public RetryWithCountAction(int count, Function0<Unit> retry, Function1<? super Integer, Unit> function1) {
        super(0);
        this.count = count;
        this.retry = retry;
        this.retryWithCount = (Function1<Integer, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.count;
        // count 0 calls retryWithCount(1), count 2 calls retryWithCount(3), and count 3 or more
        // calls retry instead.
        if (i >= 3) {
            this.retry.invoke();
        } else {
            this.retryWithCount.invoke(Integer.valueOf(i + 1));
        }
        return Unit.INSTANCE;
    }
}
