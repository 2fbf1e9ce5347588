/*
 * A LocationConfig subclass whose constructor passes nine of its ten arguments to super; extraFlag
 * is accepted but not passed on.
 */
package app.gnss;

import app.config.LocationConfig;

public final class GnssSampleRecord extends LocationConfig {
    public GnssSampleRecord(int type, int index, float accuracy, boolean enabled, float maxRange, float minRange, boolean active, boolean flagged, boolean extraFlag, float ratio) {
        super(type, index, accuracy, enabled, maxRange, minRange, active, flagged, ratio);
    }
}
