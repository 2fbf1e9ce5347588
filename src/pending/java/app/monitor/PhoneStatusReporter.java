package app.monitor;

import android.os.Looper;

import app.secure.prefs.StatsReporter;
import logging.Logger2;
import app.thread.LooperScheduler;
import core.CoroutineLauncher;
import events.JsonListener;
import org.json.JSONObject;
import util.cache.TimeUtils;

public final class PhoneStatusReporter {
    public final PhoneStatus status = new PhoneStatus();
    public StatusHandler handler = null;

    public final JsonListener callback = new JsonListener() {
        @Override
        public final void onAction(JSONObject jSONObject, long j) {
            // Only actions 1, 8, 16, 128 and 256 trigger a report. Every other action is ignored.
            if (j == 1 || j == 16 || j == 256 || j == 8 || j == 128) {
                PhoneStatusReporter.report(PhoneStatusReporter.this, j);
            }
        }

        @Override
        public final long getType() {
            // Listener type this callback registers for with the status provider.
            return 409L;
        }
    };

    public PhoneStatusReporter(Looper looper) {
        LooperScheduler looperScheduler = new LooperScheduler(looper);
        StatusHandler statusHandler = new StatusHandler(this, looper, looperScheduler);
        this.handler = statusHandler;
        // Hardware info is collected once, on the handler's looper, right after construction.
        statusHandler.post(new HardwareInfoTask());
    }

    /**
     * Refreshes the snapshot, then uploads "phone status:<status>,action=<j>". An action of -1
     * marks the report sent on registration. Errors are only logged.
     */
    public static void report(PhoneStatusReporter phoneStatusReporter, long j) {
        try {
            phoneStatusReporter.refreshStatus();
            StatsReporter.upload(110131, ("phone status:" + phoneStatusReporter.status.toString() + ",action=" + j).getBytes());
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /**
     * Boolean flags are stored as 1 or 0 in the shared status object, which is overwritten on each
     * call.
     */
    public final void refreshStatus() {
        PhoneStatus phoneStatus = this.status;
        phoneStatus.enabled = CoroutineLauncher.modules.status().isEnabled() ? 1 : 0;
        PhoneStatus phoneStatus2 = this.status;
        phoneStatus2.networkAvailable = CoroutineLauncher.modules.network().isAvailable() ? 1 : 0;
        PhoneStatus phoneStatus3 = this.status;
        phoneStatus3.featureEnabled = TimeUtils.isFeatureEnabled() ? 1 : 0;
        this.status.mode = CoroutineLauncher.modules.settings().getMode();
        // Fully active gives 2, else partly active gives 1, else 0.
        int i2 = CoroutineLauncher.modules.status().isFullyActive() ? 2 : CoroutineLauncher.modules.status().isPartlyActive() ? 1 : 0;
        PhoneStatus phoneStatus4 = this.status;
        phoneStatus4.activeLevel = i2;
        PhoneStatus phoneStatus5 = this.status;
        phoneStatus5.deviceConnected = CoroutineLauncher.modules.device().isConnected() ? 1 : 0;
        PhoneStatus phoneStatus6 = this.status;
        phoneStatus6.foreground = CoroutineLauncher.modules.status().isForeground() ? 1 : 0;
    }
}
