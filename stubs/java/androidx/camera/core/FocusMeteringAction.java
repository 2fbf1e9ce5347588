package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): the points a focus and
 * metering request is for.
 */
public final class FocusMeteringAction {
    private final List<MeteringPoint> points;

    FocusMeteringAction(Builder builder) {
        this.points = Collections.unmodifiableList(new ArrayList<>(builder.points));
    }

    public List<MeteringPoint> getMeteringPointsAf() {
        return points;
    }

    public static final class Builder {
        private final List<MeteringPoint> points = new ArrayList<>();

        public Builder(MeteringPoint point) {
            points.add(point);
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
