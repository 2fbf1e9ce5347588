package app.monitor;

import android.os.Build;

import app.secure.prefs.StatsReporter;
import platform.compat.SystemServiceHelper;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public final class HardwareInfoTask implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The GNSS model name exists only on API 28 and above. An empty name is not recorded.
            if (Build.VERSION.SDK_INT >= 28) {
                String gnssHardwareModelName = SystemServiceHelper.getLocationManager().getGnssHardwareModelName();
                if (!StringUtils.isEmpty(gnssHardwareModelName)) {
                    StatsReporter.record(102133, gnssHardwareModelName.getBytes());
                }
            }
            // If no line contains "Hardware", nothing is recorded. The GNSS record, if any, still
            // stands.
            ArrayList lines = StringUtils.readLines(new File("/proc/cpuinfo"));
            int size = lines.size();
            String line;
            // Last "Hardware" line of cpuinfo, searched from the end
            do {
                size--;
                if (size < 0) {
                    return;
                }
                line = (String) lines.get(size);
            } while (!line.contains("Hardware"));
            StatsReporter.record(102134, line.getBytes());
        } catch (Exception unused) {
        }
    }
}
