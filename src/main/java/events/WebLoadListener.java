package events;

/**
 * Load state of a WebFragment page.
 */
public interface WebLoadListener {
    void onStart();

    void onComplete();

    void onError();
}
