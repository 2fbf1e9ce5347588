/*
 * Holds one process-wide random source, chosen when the class loads, and exposes it through the
 * Default companion.
 */
package random;

import java.io.Serializable;

public abstract class RandomHolder {
    public static final Companion Default = new Companion();
    public static final RandomProviderBase randomSource;

    public static final class Companion extends RandomHolder implements Serializable {
        public final int nextInt() {
            return RandomHolder.randomSource.nextRandomInt();
        }

        public final int nextPositiveInt() {
            // Returns a value from 0 up to, but not including, 2147418112.
            return randomSource.getRandom().nextInt(2147418112);
        }
    }

    static {
        // The result of getClass() is discarded; the call only throws if eq.b_2.a is null.
        eq.b_2.a.getClass();
        Integer sdkVersion = gq.a_2.a_3.a;
        // an unknown or 34+ SDK version picks oq.a_2, older ones the thread-local source
        randomSource = (sdkVersion == null || sdkVersion.intValue() >= 34) ? new oq.a_2() : new ThreadLocalRandomSource();
    }
}
