/*
 * Base for random sources: subclasses supply getRandom, and nextRandomInt draws a full-range int
 * from it.
 */
package random;

import java.util.Random;

public abstract class RandomProviderBase extends RandomHolder {
    public abstract Random getRandom();

    public final int nextRandomInt() {
        return getRandom().nextInt();
    }
}
