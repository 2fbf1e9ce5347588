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
            double[] fromFirst = new double[list.size() - 1];
            for (int i = 0; i < fromFirst.length; i++) {
                fromFirst[i] = list.get(i + 1).h(list.get(0));
            }
            double[] steps = new double[list.size() - 1];
            // Index 0 stays 0, and index i holds the step from point i to point i+1. For example,
            // with 4 points, steps[1] is the distance from point 2 to point 1.
            for (int i = 1; i < steps.length; i++) {
                steps[i] = list.get(i + 1).h(list.get(i));
            }
            for (int i = 1; i < fromFirst.length; i++) {
                // Each distance from the first point must not shrink and must be at least the
                // latest step.
                if (fromFirst[i] < fromFirst[i - 1] || fromFirst[i] < steps[i]) {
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
            float type3Count = 0.0f;
            Iterator<AmapLocation> it = this.locations.iterator();
            while (it.hasNext()) {
                if (it.next().subType == 3) {
                    type3Count += 1.0f;
                }
            }
            // The kind of fix with subType == 3 dominates when it is over 60% of the window. For
            // example, 7 of 11 gives 0.64.
            boolean mostlyType3 = type3Count / this.locations.size() > 0.6d;
            // Newest samples of the dominant kind, at least 20 s apart
            ArrayList<AmapLocation> samples = new ArrayList<>();
            // Indexes 0 and 1 are never sampled. Spacing is measured from the last sample taken,
            // even when that fix is skipped for being the wrong kind.
            for (int size = this.locations.size() - 1; size > 1; size--) {
                if (samples.size() <= 0 || samples.get(samples.size() - 1).d - this.locations.get(size).d >= 20000) {
                    if ((this.locations.get(size).subType == 3) == mostlyType3) {
                        samples.add(this.locations.get(size));
                    }
                    if (samples.size() >= 4) {
                        break;
                    }
                }
            }
            // With fewer than 4 samples, moving and lastCheckTime stay unchanged.
            if (samples.size() > 3) {
                int longSteps = 0;
                for (int i = 1; i < samples.size(); i++) {
                    double step = samples.get(i).h(samples.get(i - 1));
                    if (step > 200.0d) {
                        longSteps++;
                    } else if (samples.size() > 3 && mostlyType3 && step < 30.0d) {
                        longSteps = 0;
                        break;
                    }
                }
                // Steps over 200 m in at least half the samples, for example 2 of 4, mean moving.
                if (longSteps >= samples.size() / 2) {
                    this.moving = true;
                } else {
                    this.moving = isMovingAway(samples);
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
