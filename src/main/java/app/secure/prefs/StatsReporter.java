package app.secure.prefs;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import platform.compat.SystemServiceHelper;

/**
 * The location stack's event statistics: every report counts one occurrence of an event code, and
 * a report with a payload also keeps that payload with its time among the most recent records
 * (at most MAX_RECORDS, oldest dropped first). Nothing is uploaded from here.
 */
public final class StatsReporter {
    public static final int MAX_RECORDS = 200;

    /** Occurrences per event code since the process started. */
    public static final Map<Integer, AtomicInteger> counts = new ConcurrentHashMap<Integer, AtomicInteger>();

    /** The most recent payload reports, oldest first. */
    public static final ArrayDeque<Record> records = new ArrayDeque<Record>();

    /** One payload report: the event code, its payload and when it was reported (elapsedRealtime). */
    public static final class Record {
        public final int code;
        public final byte[] data;
        public final long time;

        public Record(int code, byte[] data, long time) {
            this.code = code;
            this.data = data;
            this.time = time;
        }
    }

    /** Where reports with a value also go when set (code, value, payload); null drops them. */
    public static volatile Sink sink;

    public interface Sink {
        void report(int code, int value, Object payload);
    }

    private StatsReporter() {
    }

    /** Whether the stack's optional lookups (such as the hidden 5G area code) are switched on. */
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    /** The device maker's modes of the location stack (which maker's location extras apply). */
    /** True when the active network is metered. */
    public static boolean isMetered() {
        return SystemServiceHelper.getConnectivityManager().isActiveNetworkMetered();
    }

    /** True when the active network is a roaming one. */
    public static boolean isRoaming() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
    }

    /** True when the active network is Wi-Fi. */
    public static boolean isWifiConnected() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static NetworkCapabilities activeCapabilities() {
        ConnectivityManager manager = SystemServiceHelper.getConnectivityManager();
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    public static boolean isModeA() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isModeB() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isModeC() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isModeD() {
        return "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void report(int code) {
        AtomicInteger count = counts.get(code);
        if (count == null) {
            AtomicInteger created = new AtomicInteger();
            count = ((ConcurrentHashMap<Integer, AtomicInteger>) counts).putIfAbsent(code, created);
            if (count == null) {
                count = created;
            }
        }
        count.incrementAndGet();
    }

    public static void report(int code, byte[] data) {
        report(code);
        synchronized (records) {
            if (records.size() >= MAX_RECORDS) {
                records.pollFirst();
            }
            records.addLast(new Record(code, data, SystemClock.elapsedRealtime()));
        }
    }
}
