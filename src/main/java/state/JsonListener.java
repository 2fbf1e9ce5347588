package state;

import org.json.JSONObject;

/**
 * A listener of the phone's state changes: getFlags names the changes it wants (1 location
 * providers and mode, 2 airplane mode, 4 connectivity, 8 Wi-Fi state, 16 Wi-Fi connection, 32 screen,
 * 64 shutdown, 128 Wi-Fi scan setting, 256 Bluetooth), notifyStateChanged gets each with its flag.
 */
public interface JsonListener {
    long getFlags();

    void notifyStateChanged(JSONObject data, long flag);
}
