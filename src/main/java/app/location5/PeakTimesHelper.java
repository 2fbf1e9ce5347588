/*
 * Stores peak-time window lists in the "sp_picktimes_cloud" preferences as base64 text and parses
 * them into start and end pairs. It also checks whether a timestamp falls in any window and
 * returns random delays. updatePeakTimes stores the value and then parses it, while loadPeakTimes
 * parses the stored copy.
 */
package app.location5;

import logging.Logger2;

import android.util.Base64;
import prefs.PrefStore;
import store.KeyValueStore;
import android.text.TextUtils;

import java.util.Random;

public final class PeakTimesHelper {
    public static final Random random = new Random();
    public static PrefStore settings;

    public PeakTimesHelper() {
    }

    public static KeyValueStore getSettings() {
        if (settings == null) {
            settings = new PrefStore("sp_picktimes_cloud");
        }
        return settings;
    }

    // value is base64 of "start,end;start,end;..." in seconds of the day
    public static synchronized int[][] parsePeakTimes(String key, String val, boolean shouldPersist) {
        // The value is stored before the empty check, so an empty value also overwrites the stored
        // one.
        if (shouldPersist) {
            ((PrefStore)getSettings()).putString(key, val);
            ((PrefStore)getSettings()).commit();
        }
        if (TextUtils.isEmpty(val)) {
            return (int[][]) null;
        }
        int[][] times = null;
        // A failed base64 decode returns null. A failed number returns the array built so far,
        // with later rows left at {0,0}, and a record with fewer than two fields also stays {0,0}.
        try {
            String[] byRecords = (new String(Base64.decode(val.getBytes(), Base64.NO_WRAP))).split(";");
            times = new int[byRecords.length][2];
            for (int i = 0; i < byRecords.length; i++) {
                String[] s = byRecords[i].split(",");
                if (s.length > 1) {
                    times[i][0] = Integer.parseInt(s[0]);
                    times[i][1] = Integer.parseInt(s[1]);
                }
            }
        } catch (Exception e) {
            Logger2.warn("peaktimes", e);
        }
        return times;
    }

    public static synchronized int randomDelayMs(int maxDelaySeconds) {
        // Example: 5 gives 1000 to 5000 ms in whole seconds; 0 or a negative value gives 0.
        return 1000 * (maxDelaySeconds > 0 ? random.nextInt(maxDelaySeconds) + 1 : 0);
    }

    public static synchronized int getIntSetting(String key) {
        return ((PrefStore)getSettings()).getInt(key, 0);
    }

    public static synchronized int[][] updatePeakTimes(String key, String val) {
        return parsePeakTimes(key, val, true);
    }

    public static synchronized int[][] loadPeakTimes(String key) {
        return parsePeakTimes(key, ((PrefStore)getSettings()).getString(key, ""), false);
    }

    public static synchronized boolean isInPeakTime(long timestamp, int[][] times) {
        if (times != null && times.length != 0) {
            try {
                // seconds since midnight in UTC+8
                int timeOfDay = (int) ((((long)28800) + (timestamp / 1000)) % ((long)86400));
                for (int[] i : times) {
                    if (Integer.compare(timeOfDay, i[0]) >= 0 && Integer.compare(timeOfDay, i[1]) <= 0) {
                        return true;
                    }
                }
            } catch (Exception e) {
                Logger2.warn("peaktimes", e);
            }
            return false;
        }
        return false;
    }

    public static synchronized void saveValue(int value, String key) {
        ((PrefStore)getSettings()).putInt(key, value);
        ((PrefStore)getSettings()).commit();
    }
}
