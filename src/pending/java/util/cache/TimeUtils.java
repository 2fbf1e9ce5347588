package util.cache;

import core.CoroutineLauncher;
import cell.CellRecord;

import java.util.Comparator;

/**
 * 职责：按配置开关判断功能是否启用，并提供按时间排序的比较器。
 */
public final class TimeUtils {

    public static final TimeComparator TIME_COMPARATOR = new TimeComparator();

    public static boolean isFeatureEnabled() {
        // Enabled if either switch is on; the config is fetched twice, so the two reads may see
        // different snapshots.
        return CoroutineLauncher.configProvider.getConfig().isPrimaryEnabled()
                || CoroutineLauncher.configProvider.getConfig().isSecondaryEnabled();
    }

    public TimeUtils() {
    }

    public static final class TimeComparator implements Comparator<CellRecord> {

        @Override
        public final int compare(CellRecord a, CellRecord b) {
            // Ascending by timestamp; Long.compare avoids the overflow of subtracting longs.
            return Long.compare(a.getTimestamp(), b.getTimestamp());
        }
    }
}
