/*
 * Holds one host-path's limit rules, both as the raw header strings and as derived values.
 * parseConfig turns the ranges into [start, end] second-of-day buckets, the expiry hours into an
 * absolute expiration time measured from updateTimeMillis, and the interval seconds into
 * milliseconds. update stores new strings, stamps the time, parses them and saves a JSON copy
 * under "GATEWAY_STRATEGY_" plus urlKey. load reads that copy back with its saved update time, so
 * expiry does not move, and destroy clears the fields and removes the key. With no valid expiry,
 * getRemainingMillis is 0 and LocalGateway treats the strategy as expired.
 */
package gateway.limit;

import android.content.SharedPreferences;

import logging.Logger2;

import android.text.TextUtils;

import app.location5.SharedUtil;

import prefs.PrefStore;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class TimeLimitStrategy {
    public final String urlKey;
    public String timeRanges;
    public String expireHours;
    public String limitInterval;
    /**
     * Stays 0 when LIMIT-E is missing or out of range, which makes the strategy count as expired.
     */
    public long expirationTimeMillis;
    public long updateTimeMillis;
    public int limitIntervalMillis;
    /**
     * Kept in memory only; neither reset nor load touches it.
     */
    public long lastPassTime = 0;
    /**
     * Used only by toString.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Holds int[2] pairs. Copy-on-write lets checkLimit iterate over a snapshot while parseConfig
     * clears and refills the list.
     */
    public final CopyOnWriteArrayList validTimeBuckets = new CopyOnWriteArrayList();

    public TimeLimitStrategy(String urlKey) {
        this.urlKey = urlKey;
        reset();
    }

    /**
     * Example: 3725 gives "1:2:5", with no zero padding.
     */
    public static String formatSeconds(int seconds) {
        return (seconds / 3600) + ":" + ((seconds % 3600) / 60) + ":" + (seconds % 60);
    }

    public final void reset() {
        this.timeRanges = "";
        this.expireHours = "";
        this.limitInterval = "";
        this.updateTimeMillis = 0L;
        this.expirationTimeMillis = 0L;
        this.limitIntervalMillis = 0;
        this.validTimeBuckets.clear();
    }

    public final void parseConfig() {
        this.validTimeBuckets.clear();
        // Ranges are "start-length" pairs in seconds of the day, joined by '_'.
        if (!TextUtils.isEmpty(this.timeRanges)) {
            try {
                // Example: "3600-1800_72000-600" gives [3600,5400] and [72000,72600], because the
                // second number is a length added to the start. A bad range throws and stops
                // parsing, but the buckets already added are kept.
                for (String range : this.timeRanges.split("_")) {
                    String[] parts = range.split("-");
                    int start = Integer.parseInt(parts[0]);
                    int end = Integer.parseInt(parts[1]) + start;
                    // Out-of-range buckets are dropped without any error.
                    if (start >= 0 && end >= start && end <= 86400) {
                        this.validTimeBuckets.add(new int[]{start, end});
                    }
                }
            } catch (Exception e) {
            }
        }
        this.expirationTimeMillis = 0L;
        if (!TextUtils.isEmpty(this.expireHours)) {
            try {
                long hours = Long.parseLong(this.expireHours);
                // Allowed expiry is 1 to 720 hours; for example, 2 hours gives updateTimeMillis +
                // 7,200,000.
                if (hours > 0 && hours <= 720) {
                    this.expirationTimeMillis = this.updateTimeMillis + (hours * 3600) * 1000;
                }
            } catch (Exception e) {
            }
        }
        this.limitIntervalMillis = 0;
        if (!TextUtils.isEmpty(this.limitInterval)) {
            try {
                int seconds = Integer.parseInt(this.limitInterval);
                // Allowed interval is 1 to 86400 seconds; anything else leaves the interval off.
                if (seconds > 0 && seconds <= 86400) {
                    this.limitIntervalMillis = seconds * 1000;
                }
            } catch (Exception e) {
            }
        }
    }

    public final void update(String timeRanges, String expireHours, String limitInterval) {
        this.timeRanges = timeRanges;
        this.expireHours = expireHours;
        this.limitInterval = limitInterval;

        // The time must be stamped before parseConfig runs, because the expiry is computed from
        // updateTimeMillis.
        this.updateTimeMillis = System.currentTimeMillis();
        parseConfig();
        try {
            JSONObject json = new JSONObject();
            json.put("LIMIT-T", this.timeRanges);
            json.put("LIMIT-E", this.expireHours);
            json.put("LIMIT-I", this.limitInterval);
            // Saving the update time keeps the expiry of a reloaded strategy the same as before.
            json.put("UPDATE-TIME", this.updateTimeMillis);
            ((PrefStore) SharedUtil.getSettings()).putString("GATEWAY_STRATEGY_" + this.urlKey, json.toString());
            ((PrefStore) SharedUtil.getSettings()).commit();
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public final void load() {
        // Resetting first means a missing stored entry leaves an empty, expired strategy.
        reset();
        String key = "GATEWAY_STRATEGY_" + this.urlKey;
        String stored = ((PrefStore) SharedUtil.getSettings()).getString(key, "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONObject json = new JSONObject(stored);
                this.timeRanges = json.optString("LIMIT-T", "");
                this.expireHours = json.optString("LIMIT-E", "");
                this.limitInterval = json.optString("LIMIT-I", "");
                this.updateTimeMillis = json.optLong("UPDATE-TIME", 0);
                parseConfig();
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }

    public final void destroy() {
        Logger2.info("LimitStrategy", this.urlKey + " strategy destory");
        reset();
        String key = "GATEWAY_STRATEGY_" + this.urlKey;
        PrefStore prefStore = (PrefStore) SharedUtil.getSettings();
        prefStore.edit();
        // The key is removed through the editor that prefStore.edit() prepares; if that editor is
        // null, nothing is removed.
        SharedPreferences.Editor editor = prefStore.editor;
        if (editor != null) {
            editor.remove(key);
        }
    }

    public final long getRemainingMillis() {
        // Clamped so that past expiry and no expiry both read as 0.
        return Math.max(this.expirationTimeMillis - System.currentTimeMillis(), 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mUrlKey:");
        sb.append(this.urlKey);
        sb.append("\nvalid:");
        sb.append(getRemainingMillis() > 0);
        sb.append("\nmUpdateTimeMillis:");
        sb.append(this.dateFormat.format(Long.valueOf(this.updateTimeMillis)));
        sb.append("\nmExpirationTimeMillis:");
        sb.append(this.dateFormat.format(Long.valueOf(this.expirationTimeMillis)));
        sb.append("\nmLimitIntervalMillis:");
        sb.append(this.limitIntervalMillis);
        sb.append("\nmLastPassTime:");
        sb.append(this.lastPassTime);
        sb.append("\nmValidTimeBuckets:");
        Iterator it = this.validTimeBuckets.iterator();
        while (it.hasNext()) {
            int[] bucket = (int[]) it.next();
            sb.append("[");
            sb.append(formatSeconds(bucket[0]));
            sb.append(",");
            sb.append(formatSeconds(bucket[1]));
            sb.append("] ");
        }
        sb.append("\n");
        return sb.toString();
    }
}
