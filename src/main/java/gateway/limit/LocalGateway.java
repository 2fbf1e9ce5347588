/*
 * Gates outgoing requests before they are sent. checkLimit may first rewrite the request's host
 * through hostMap. When limiting is on, it tags the request and looks up the TimeLimitStrategy for
 * the URL's host-path, then returns null to let the request through or a LimitResult saying how
 * long to wait. applyServerLimit reads the LIMIT-T, LIMIT-E and LIMIT-I response headers and
 * creates or updates that host-path's strategy, or removes and destroys it when neither time
 * ranges nor an interval arrive. The strategies map is the state the two methods share, and
 * expired strategies are only dropped when checkLimit next meets them.
 */
package gateway.limit;

import android.text.TextUtils;

import app.download.HttpRequest;

import app.state.HttpResponse;

import logging.Logger2;

import app.location5.SharedUtil;

import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalGateway {
    public boolean enabled;
    public boolean limitEnabled;
    public boolean hostRewriteEnabled;
    /**
     * Maps an original host to its replacement host; it is read only when hostRewriteEnabled is
     * set.
     */
    public final ConcurrentHashMap hostMap = new ConcurrentHashMap();
    /**
     * Keyed by the SharedUtil.getUrlHostPath string of a request URL, with TimeLimitStrategy
     * values.
     */
    public final ConcurrentHashMap strategies = new ConcurrentHashMap();
    public boolean strategiesLoaded;

    public final LimitResult checkLimit(HttpRequest httpRequest) {
        if (this.enabled && httpRequest != null) {
            if (this.hostRewriteEnabled) {
                String url = httpRequest.url;
                String host = "";
                // If the URL cannot be parsed, host stays empty and no rewrite happens.
                try {
                    host = new URL(url).getHost();
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(host)) {
                    String mappedHost = (String) this.hostMap.get(host);
                    if (!TextUtils.isEmpty(mappedHost)) {
                        // String.replace changes every occurrence of the host text anywhere in the
                        // URL, not only in the host part.
                        httpRequest.url = httpRequest.url.replace(host, mappedHost);
                    }
                }
            }
            if (this.limitEnabled) {
                // The header is added to every checked request, whether or not a strategy exists
                // for it.
                httpRequest.headers.put("LIMIT-S", "TI");
                String urlHostPath = SharedUtil.getUrlHostPath(httpRequest.url);
                if (!TextUtils.isEmpty(urlHostPath)) {
                    TimeLimitStrategy timeLimitStrategy = (TimeLimitStrategy) this.strategies.get(urlHostPath);
                    // A missing or expired strategy lets the request pass; an expired one is also
                    // deleted from storage and from the map.
                    if (timeLimitStrategy == null || timeLimitStrategy.getRemainingMillis() <= 0) {
                        if (timeLimitStrategy != null) {
                            Logger2.info("LocalGateway", "strategy delete as timeout of " + timeLimitStrategy.urlKey);
                            timeLimitStrategy.destroy();
                            this.strategies.remove(urlHostPath);
                        }
                    } else {
                        long currentTimeMillis = System.currentTimeMillis();
                        long bucketWait = 0;
                        // An empty bucket list means there is no time-of-day restriction, so only
                        // the interval check applies.
                        if (!timeLimitStrategy.validTimeBuckets.isEmpty()) {
                            // Seconds of the day in UTC+8; inside a bucket no wait applies,
                            // otherwise wait until the nearest bucket starts.
                            int secondOfDay = (int) (((28800 + (currentTimeMillis / 1000)) + 86400) % 86400);
                            // Example: at 00:00 UTC secondOfDay is 28800; with one bucket [32400,
                            // 36000], delta is 3600, so bucketWait becomes 3,600,000 ms.
                            Iterator it = timeLimitStrategy.validTimeBuckets.iterator();
                            // Only buckets that start later on the same day count (delta > 0). If
                            // none does, the wait stays a full day (86,400,000 ms) before the cap
                            // is applied.
                            int nearestStart = 86400;
                            loop1:
                            while (true) {
                                if (!it.hasNext()) {
                                    bucketWait = nearestStart * 1000;
                                    break loop1;
                                }
                                int[] bucket = (int[]) it.next();
                                // Null or malformed bucket entries are skipped.
                                if (bucket != null && bucket.length == 2) {
                                    if (bucket[0] <= secondOfDay && secondOfDay <= bucket[1]) {
                                        // Being inside any bucket leaves bucketWait at 0, so the
                                        // request goes on to the interval check.
                                        break;
                                    }
                                    int delta = bucket[0] - secondOfDay;
                                    if (delta > 0 && delta < nearestStart) {
                                        nearestStart = delta;
                                    }
                                }
                            }
                        }
                        if (bucketWait > 0) {
                            LimitResult limitResult = new LimitResult(1);
                            // The wait is capped by the strategy's remaining lifetime, because the
                            // strategy expires after that anyway.
                            limitResult.waitMillis = Math.min(bucketWait, timeLimitStrategy.getRemainingMillis());
                            return limitResult;
                        }
                        // Example: an interval of 10000 ms with the last pass 4000 ms ago gives a
                        // wait of 6000 ms.
                        long intervalWait = timeLimitStrategy.limitIntervalMillis - (currentTimeMillis - timeLimitStrategy.lastPassTime);
                        if (timeLimitStrategy.limitIntervalMillis <= 0 || intervalWait <= 0) {
                            intervalWait = 0;
                        }
                        if (intervalWait <= 0) {
                            // The pass time is recorded only when a request is let through. The
                            // first request always passes because lastPassTime starts at 0.
                            timeLimitStrategy.lastPassTime = currentTimeMillis;
                            return null;
                        }
                        LimitResult intervalResult = new LimitResult(2);
                        intervalResult.waitMillis = Math.min(intervalWait, timeLimitStrategy.getRemainingMillis());
                        return intervalResult;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Called with a finished response to refresh this request's strategy from the server headers.
     * Any exception is swallowed, leaving the map as it was at that point.
     */
    public final void applyServerLimit(HttpResponse httpResponse, HttpRequest httpRequest) {
        TimeLimitStrategy timeLimitStrategy;
        if (!this.enabled || httpRequest == null || httpResponse == null || !this.limitEnabled) {
            return;
        }
        try {
            String timeRanges = httpResponse.getHeader("LIMIT-T");
            String expireHours = httpResponse.getHeader("LIMIT-E");
            String limitInterval = httpResponse.getHeader("LIMIT-I");
            String urlHostPath = SharedUtil.getUrlHostPath(httpRequest.url);
            // LIMIT-E alone does not keep a strategy; at least time ranges or an interval must be
            // sent.
            if (!TextUtils.isEmpty(timeRanges) || !TextUtils.isEmpty(limitInterval)) {
                // An existing strategy is reused so that its in-memory lastPassTime survives the
                // update.
                TimeLimitStrategy existing = (TimeLimitStrategy) this.strategies.get(urlHostPath);
                if (existing == null) {
                    TimeLimitStrategy created = new TimeLimitStrategy(urlHostPath);
                    this.strategies.put(urlHostPath, created);
                    timeLimitStrategy = created;
                } else {
                    timeLimitStrategy = existing;
                }
                // update also persists the new headers, so load can restore them later.
                timeLimitStrategy.update(timeRanges, expireHours, limitInterval);
                return;
            }
            // Without LIMIT-T or LIMIT-I the limit is lifted: the strategy leaves the map and its
            // stored copy is removed.
            TimeLimitStrategy removed = (TimeLimitStrategy) this.strategies.remove(urlHostPath);
            if (removed != null) {
                Logger2.info("LocalGateway", "strategy delete as server of " + removed.urlKey);
                removed.destroy();
            }
        } catch (Exception e) {
        }
    }
}
