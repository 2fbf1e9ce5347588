/*
 * A random source backed by RandomThreadLocal, so each thread that calls getRandom draws from its
 * own Random instance.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomProviderBase {
    public final RandomThreadLocal threadLocalRandom = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Object obj = this.threadLocalRandom.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
