package app.wifi;

/** The location stack's Wi-Fi source as its services hand it out (app.wifi.WifiProvider). */
public interface WifiSource {
    /** The Wi-Fi network the phone is connected to, or null. */
    WifiInfo2 getLastWifi();

    /** Whether a scan can run now. */
    boolean isWifiReady();

    /** Asks the platform for a scan; its results reach the registered listeners. */
    boolean startScan();
}
