/*
 * Debounces position fixes against a list of rectangles and reports when a fence is entered and
 * left. When no fence is tracked, checkFences adopts the first listed fence that contains the
 * point. check then counts consecutive inside fixes up to limit to confirm entry, and after that
 * consecutive outside fixes up to maxOutside to confirm exit. Latitude is passed as RectFence's x
 * and longitude as y.
 */
package app.fence;

import app.secure.prefs.StatsReporter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FenceChecker {
    public RectFence currentFence;
    public final CopyOnWriteArrayList<RectFence> fences;
    public int insideCount;
    public int limit;
    public final int maxOutside;
    public final String name;
    public int outsideCount;
    /**
     * Whenever tracking ends, limit is reset to this value, so an outside change to limit lasts
     * only until the fence is dropped.
     */
    public final int defaultLimit;

    public FenceChecker() {
        this.insideCount = 0;
        this.outsideCount = 0;
        this.fences = new CopyOnWriteArrayList();
        this.name = "GnssAs";
        this.limit = 1;
        this.maxOutside = 1;
        this.defaultLimit = 1;
    }

    public FenceChecker(String name, int maxOutside) {
        this.insideCount = 0;
        this.outsideCount = 0;
        this.fences = new CopyOnWriteArrayList();
        this.name = name;
        this.limit = 2;
        this.maxOutside = maxOutside;
        this.defaultLimit = 2;
    }

    // 0: no fence tracked, 1-3: inside (2 once confirmed), 4-5: outside (5 once confirmed)
    public final int check(double lat, double lon) {
        RectFence rectFence = this.currentFence;
        if (rectFence != null) {
            String name = this.name;
            if (rectFence.contains(lat, lon)) {
                this.outsideCount = 0;
                // Saturating increment: at Integer.MAX_VALUE the count stops growing instead of
                // wrapping negative.
                this.insideCount += this.insideCount < Integer.MAX_VALUE ? 1 : 0;
                if (this.insideCount > this.limit) {
                    return 3;
                }
                // Example with limit 2: the first inside fix returns 1, the second reports the
                // entry once and returns 2, and every later inside fix returns 3.
                if (this.insideCount == this.limit) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(name);
                    sb.append(":");
                    sb.append(this.currentFence);
                    sb.append(" in");
                    StatsReporter.report(110138, sb.toString().getBytes());
                    return 2;
                }
                return 1;
            }
            // An inside fix zeroes outsideCount, so exit needs consecutive outside fixes. With
            // maxOutside 3 after a confirmed entry, two outside fixes return 4 and the third
            // reports the exit and returns 5.
            this.outsideCount++;
            if (this.insideCount >= this.limit) {
                if (this.outsideCount >= this.maxOutside) {
                    StatsReporter.report(110138, (name + " out").getBytes());
                    this.insideCount = 0;
                    this.outsideCount = 0;
                    this.currentFence = null;
                    this.limit = this.defaultLimit;
                    return 5;
                }
                return 4;
            }
            // Leaving before entry is confirmed drops the fence without a report, and check
            // returns 0.
            this.insideCount = 0;
            this.outsideCount = 0;
            this.currentFence = null;
            this.limit = this.defaultLimit;
        }
        return 0;
    }

    public final int checkFences(double lat, double lon) {
        CopyOnWriteArrayList fences = this.fences;
        if (fences.size() == 0) {
            return 0;
        }
        RectFence it;
        if (this.currentFence != null) {
            int check = check(lat, lon);
            // A result of 0 means the tracked fence was just dropped, so the point is matched
            // against the whole list for a new fence.
            if (check != 0) {
                return check;
            }
            Iterator it2 = fences.iterator();
            do {
                if (!it2.hasNext()) {
                    return 0;
                }
                it = (RectFence) it2.next();
            } while (!it.contains(lat, lon));
        } else {
            Iterator it2 = fences.iterator();
            do {
                if (!it2.hasNext()) {
                    return 0;
                }
                it = (RectFence) it2.next();
            } while (!it.contains(lat, lon));
        }
        currentFence = it;
        return check(lat, lon);
    }

    /**
     * checkFences iterates a snapshot of the copy-on-write list, so a concurrent replacement does
     * not disturb its loop.
     */
    public final void setFences(List<? extends RectFence> list) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.fences;
        try {
            copyOnWriteArrayList.clear();
            copyOnWriteArrayList.addAll(list);
        } catch (Exception unused) {
        }
    }
}
