/*
 * Runs the controller's focus timeout only if timeoutId still equals the timestamp captured when
 * this check was created. A check with a stale timestamp does nothing.
 */
package app.listeners2;

public final class TimestampCheckRunnable implements Runnable {
    public final FocusMeteringController owner;
    public final long timestamp;

    public TimestampCheckRunnable(FocusMeteringController owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        FocusMeteringController that = owner;
        if (this.timestamp == owner.timeoutId) {
            that.onFocusTimeout();
        }
    }
}
