/*
 * Process-wide map from locator code to GnssSoftLocator2, letting fences that name the same code
 * reuse one instance.
 */
package location.fence;

import java.util.concurrent.ConcurrentHashMap;

import locator.GnssSoftLocator2;

public final class LocatorRegistry extends ConcurrentHashMap<String, GnssSoftLocator2> {
    public static final LocatorRegistry instance;

    static {
        instance = new LocatorRegistry();
    }
}
