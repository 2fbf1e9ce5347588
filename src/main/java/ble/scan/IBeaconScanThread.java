/*
 * Runs a background looper that processes BLE scan results for one BeaconScanCallback. Once the
 * looper is ready, the thread either quits, when the callback is no longer running, or installs a
 * Handler on the callback and schedules its restartTask. Messages with what == 1 carry a
 * ScanResult, which is appended to a per-address list in the callback's seenDevices map. The same
 * handler throttles reporting of the current device list and periodically prunes stale results.
 * The state is shared through the callback's fields: running, handler, seenDevices, lastScanTime
 * and lastRestart.
 */
package ble.scan;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import beacon.BeaconReporter;
import bluetooth.device.BluetoothDevice2;
import app.signal.SignalDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class IBeaconScanThread extends HandlerThread {
    public final BleScanner.BeaconScanCallback state;

    @Override
    public final void onLooperPrepared() {
        // running is checked only here; if it is already false, no handler is created and the
        // thread ends.
        if(!this.state.running) {
            this.quit();
        } else {
            // The handler is stored on the shared callback, where code holding the callback can
            // post messages to this looper.
            this.state.handler = new Handler(this.getLooper()) {
                @Override
                public final void handleMessage(Message msg) {
                    // Only messages with what == 1 and a non-null obj are processed; any other
                    // message is ignored.
                    switch(msg.what) {
                        case 1:
                            Object obj = msg.obj;
                            if(obj != null) {
                                BleScanner.BeaconScanCallback callback = IBeaconScanThread.this.state;
                                ScanResult result = (ScanResult)obj;
                                try {
                                    long now = System.currentTimeMillis();
                                    ConcurrentHashMap resultsByAddress = callback.seenDevices;
                                    if (result.getDevice() != null && !TextUtils.isEmpty(result.getDevice().getAddress())) {
                                        List list = (List) resultsByAddress.get(result.getDevice().getAddress());
                                        if (list == null) {
                                            // Lists are synchronized, and the pruning pass walks a
                                            // copy of each, so removals do not disturb iteration.
                                            list = Collections.synchronizedList(new ArrayList<>());
                                        }
                                        list.add(result);
                                        resultsByAddress.put(result.getDevice().getAddress(), list);
                                    }
                                    BleScanner scanner = callback.scanner;
                                    BeaconReporter reporter = scanner.listener;
                                    // report at most once per second
                                    if (reporter != null && now - callback.lastScanTime > 1000L) {
                                        // The argument 1000 is passed through to getDevices
                                        // unchanged.
                                        List<BluetoothDevice2> devices = scanner.getDevices(1000);
                                        reporter.report(devices, 2);
                                        SignalDispatcher.dispatch(32L, 10, devices);
                                        // The time is updated only after a report. Example: last
                                        // report at 10000 ms, so a result at 10900 is skipped and
                                        // one at 11001 reports.
                                        callback.lastScanTime = now;
                                    }
                                    // every 6 seconds drop results older than 5 seconds
                                    if (now - callback.lastRestart > 6000L) {
                                        // The keys are copied so entries can be removed from the
                                        // map during the loop.
                                        HashSet<String> addresses = new HashSet<String>(resultsByAddress.keySet());
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        for (String address : addresses) {
                                            List list = (List) resultsByAddress.get(address);
                                            if (list != null) {
                                                ArrayList<ScanResult> snapshot = new ArrayList<ScanResult>(list);
                                                for (ScanResult old : snapshot) {
                                                    // ScanResult timestamps count from boot, so they are
                                                    // compared with elapsedRealtimeNanos. Example: at 20
                                                    // s since boot, a result stamped 14.9 s is 5.1 s old
                                                    // and is removed.
                                                    if (elapsedRealtimeNanos - old.getTimestampNanos() > 5000000000L) {
                                                        list.remove(old);
                                                    }
                                                }
                                                snapshot.clear();
                                                if (list.size() == 0) {
                                                    // Addresses whose lists become empty are dropped, so
                                                    // the map keeps only addresses with recent results.
                                                    resultsByAddress.remove(address);
                                                }
                                            }
                                        }
                                        addresses.clear();
                                        // The interval between prunes uses wall-clock
                                        // milliseconds, while result age uses the boot-based
                                        // clock.
                                        callback.lastRestart = now;
                                    }
                                } catch (Exception ignored) {
                                    // errors are ignored
                                }
                            }
                        default:
                    }
                }
            };
            // restartTask is posted once, 10 seconds after the handler is installed, and it runs
            // on this looper.
            this.state.handler.postDelayed(this.state.restartTask, 10000L);
        }
    }

    /**
     * onLooperPrepared runs only after start() is called on this thread.
     */
    public IBeaconScanThread(BleScanner.BeaconScanCallback callback) {
        super("IBeaconScanCallback");
        this.state = callback;
    }
}
