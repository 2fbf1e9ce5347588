/*
 * Turns the delayed state messages posted by StateMonitor into listener calls. Each state code is
 * mapped back to the event bit StateMonitor used to decide what to watch, and the JSON payload, if
 * any, goes along with it.
 */
package ble.scan;

import logging.Logger2;

import app.json.JsonListener;
import threading.MessageCallback;

import org.json.JSONObject;

public final class StateChangeCallback implements MessageCallback {
    // 状态监听器
    public final StateMonitor monitor;

    @Override
    public final void onMessage(Object data, int state, int arg1, int arg2) {
        Logger2.logInfo("systemphnprd", "phone state changed:" + state);

        long k;
        JSONObject d;

        // Codes 1 to 6 map to bits 1 to 32, and codes 7 and 8 map to 128 and 256. Bit 64 is absent
        // because shutdown reaches the listener directly. Any other code is dropped, and a payload
        // that is not a JSONObject becomes null.
        switch (state) {
            case 6:
                k = 32L;
                d = data instanceof JSONObject ? (JSONObject) data : null;
                break;
            case 7:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 128;
                break;
            case 8:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 256;
                break;
            case 5:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 16;
                break;
            case 4:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 8;
                break;
            case 3:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 4;
                break;
            case 2:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 2;
                break;
            case 1:
                d = data instanceof JSONObject ? (JSONObject) data : null;
                k = 1;
                break;
            default:
                return;
        }
        // 获取监听器
        JsonListener l = monitor.listener;

        l.onMessage(d, k);
    }

    public StateChangeCallback(StateMonitor systemStateMonitor) {
        monitor = systemStateMonitor;
    }
}
