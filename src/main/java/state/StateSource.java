package state;

import app.json.JsonListener;
import threading.AppContext;

/**
 * The phone's state as the location stack reads it: location access and permissions, location
 * switched on, airplane mode, screen, metered network, and the listeners of its changes.
 */
public interface StateSource {
    boolean hasLocationAccess();

    int getDefaultPriority();

    boolean registerListeners(JsonListener listener, AppContext context);

    boolean isLocationEnabled2();

    boolean isAirplaneModeOn();

    boolean stopMonitoring(JsonListener listener);

    boolean isScreenInteractive();

    boolean hasLocationPermission();

    boolean hasFineLocationPermission();

    boolean hasCoarseLocationPermission();

    boolean isNetworkMetered();

    boolean hasStoragePermission();

    boolean hasPhoneStatePermission();
}
