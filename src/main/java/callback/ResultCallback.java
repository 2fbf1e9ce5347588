package callback;

/**
 * One-shot result callback: a dialog or screen hands its chosen value back through onResult.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
