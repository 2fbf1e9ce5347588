/*
 * Builds one delegate lazily: getDelegate checks instance, rechecks it under lock, then calls
 * create, and the volatile field publishes the result to other threads. If create throws, instance
 * stays null and a later call retries.
 */
package proxy;

public abstract class LazyDelegate<T> {
    public volatile T instance;
    public final Object lock = new Object();

    public abstract T create();

    // created once, on first use
    public final T getDelegate() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
