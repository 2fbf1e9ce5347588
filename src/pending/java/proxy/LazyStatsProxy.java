/*
 * Shared StatsProvider that forwards all eight methods to one StatsCollector, creating it on the
 * first call of any of them and returning its results as they are.
 */
package proxy;

import app.wifi.WifiInfo2;
import ble.scan.StatsCollector;
import threading.AppContext;
import location.SdkServices;
import stats.StatRecord;
import stats.StatsProvider;

import java.util.List;

public final class LazyStatsProxy extends LazyDelegate<StatsCollector> implements StatsProvider {

    public static final LazyStatsProxy INSTANCE = new LazyStatsProxy();

    @Override
    public final StatsCollector create() {
        // A NullPointerException here, while providerFactory is null, stops the collector from
        // being built; instance stays null and the next call retries.
        SdkServices.providerFactory.getClass();
        return new StatsCollector();
    }

    @Override
    public final boolean hasStats() {
        return getDelegate().hasStats();
    }

    @Override
    public final boolean isStarted() {
        return getDelegate().isStarted();
    }

    @Override
    public final WifiInfo2 getStats() {
        return getDelegate().getStats();
    }

    @Override
    public final boolean recordStat(StatRecord stat) {
        // recordStat and recordStatWith differ only in the AppContext passed along; both forward
        // the record unchanged.
        return getDelegate().recordStat(stat);
    }

    @Override
    public final boolean isPaused() {
        return getDelegate().isPaused();
    }

    @Override
    public final int getStatCount() {
        return getDelegate().getStatCount();
    }

    @Override
    public final boolean recordStatWith(StatRecord stat, AppContext context) {
        return getDelegate().recordStatWith(stat, context);
    }

    @Override
    public final List<WifiInfo2> listStats() {
        return getDelegate().listStats();
    }
}
