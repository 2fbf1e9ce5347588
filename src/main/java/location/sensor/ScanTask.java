/*
 * Runnable that refreshes a WifiScanner's last scan id when posted to its handler.
 */
package location.sensor;

public final class ScanTask implements Runnable {
    public final WifiScanner owner;

    public ScanTask(WifiScanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WifiScanner.loadLastScanId(this.owner);
    }
}
