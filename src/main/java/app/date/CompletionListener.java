/*
 * Callback with one no-argument notification that an operation has completed.
 */
package app.date;

public interface CompletionListener {
    void onComplete();
}
