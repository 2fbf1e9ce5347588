package location.motion;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Decides movement from spaced-out samples of the recent fix window.
 */
public final class MotionDetector implements LocationFilter {
    public long lastCheckTime = 0L;
    public final LinkedList<AmapLocation> locations = new LinkedList<>();
    public boolean moving;

    // True when every step is at least 50 m and the points keep getting farther from the first one
    private static boolean isMovingAway(List<AmapLocation> list) {
        // Fewer than 3 points never count as moving away.
        if (list.size() >= 3) {
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).h(list.get(i - 1)) < 50.0d) {
                    return false;
                }
            }
            double[] dArr = new double[list.size() - 1];
            for (int i2 = 0; i2 < dArr.length; i2++) {
                dArr[i2] = list.get(i2 + 1).h(list.get(0));
            }
            double[] dArr2 = new double[list.size() - 1];
            // Index 0 stays 0, and index i holds the step from point i to point i+1. For example,
            // with 4 points, dArr2[1] is the distance from point 2 to point 1.
            for (int i3 = 1; i3 < dArr2.length; i3++) {
                dArr2[i3] = list.get(i3 + 1).h(list.get(i3));
            }
            for (int i4 = 1; i4 < dArr.length; i4++) {
                // Each distance from the first point must not shrink and must be at least the
                // latest step.
                if (dArr[i4] < dArr[i4 - 1] || dArr[i4] < dArr2[i4]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final synchronized void addLocation(AmapLocation amapLocation) {
        // A gap of more than 120 s since the last fix discards the stale window.
        if (this.locations.size() > 0 && amapLocation.d - this.locations.peekLast().d > 120000) {
            this.locations.clear();
        }
        // The window holds at most 30 fixes, and the oldest is dropped.
        if (this.locations.size() >= 30) {
            this.locations.poll();
        }
        this.locations.add(amapLocation);
        // The check runs at most every 20 s. It needs more than 10 fixes spanning more than 60 s.
        if (amapLocation.d - this.lastCheckTime > 20000 && this.locations.size() > 10 && this.locations.peekLast().d - this.locations.peekFirst().d > 60000) {
            float f = 0.0f;
            Iterator<AmapLocation> it = this.locations.iterator();
            while (it.hasNext()) {
                if (it.next().subType == 3) {
                    f += 1.0f;
                }
            }
            // The kind of fix with subType == 3 dominates when it is over 60% of the window. For
            // example, 7 of 11 gives 0.64.
            boolean z = f / this.locations.size() > 0.6d;
            // Newest samples of the dominant kind, at least 20 s apart
            ArrayList<AmapLocation> arrayList = new ArrayList<>();
            // Indexes 0 and 1 are never sampled. Spacing is measured from the last sample taken,
            // even when that fix is skipped for being the wrong kind.
            for (int size = this.locations.size() - 1; size > 1; size--) {
                if (arrayList.size() <= 0 || arrayList.get(arrayList.size() - 1).d - this.locations.get(size).d >= 20000) {
                    if ((this.locations.get(size).subType == 3) == z) {
                        arrayList.add(this.locations.get(size));
                    }
                    if (arrayList.size() >= 4) {
                        break;
                    }
                }
            }
            // With fewer than 4 samples, moving and lastCheckTime stay unchanged.
            if (arrayList.size() > 3) {
                int i = 0;
                for (int i2 = 1; i2 < arrayList.size(); i2++) {
                    double h = ((AmapLocation) arrayList.get(i2)).h((AmapLocation) arrayList.get(i2 - 1));
                    if (h > 200.0d) {
                        i++;
                    } else if (arrayList.size() > 3 && z && h < 30.0d) {
                        i = 0;
                        break;
                    }
                }
                // Steps over 200 m in at least half the samples, for example 2 of 4, mean moving.
                if (i >= arrayList.size() / 2) {
                    this.moving = true;
                } else {
                    this.moving = isMovingAway(arrayList);
                }
                this.lastCheckTime = amapLocation.d;
            }
        }
    }

    @Override
    public final boolean isMoving() {
        return this.moving;
    }

    @Override
    public final synchronized void reset() {
        this.locations.clear();
        this.lastCheckTime = 0L;
        this.moving = false;
    }
}
