package app.wifi;

import java.util.List;

/** Told of each Wi-Fi scan's results by app.wifi.WifiProvider; success is false when the scan brought no new results. */
public interface WifiListener {
    void onScanResults(List<WifiInfo2> scanResults, boolean success);
}
