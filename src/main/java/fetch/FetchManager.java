/*
 * Holds a static FetchManager slot and lock, and the Callback that receives a fetch's result code
 * and response text.
 */
package fetch;

public final class FetchManager {
    public static volatile FetchManager instance = null;
    public static final Object lock = new Object();

    public static abstract class Callback {
        public abstract void onResult(int resultCode, String responseData);
    }
}
