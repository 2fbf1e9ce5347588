/*
 * Runnable that hands a TimestampCheckRunnable carrying the same timestamp to the controller's
 * executor. The timeout check then runs on that executor.
 */
package app.listeners2;

public final class DelayedCheckRunnable implements Runnable {
    public final FocusMeteringController owner;
    public final long timestamp;

    public DelayedCheckRunnable(FocusMeteringController owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        FocusMeteringController that = owner;
        Runnable timeoutRunnable = new TimestampCheckRunnable(that, timestamp);
        that.executor.execute(timeoutRunnable);
    }

}
