/*
 * A serializable holder for location settings, kept as public fields. Unset fields carry
 * sentinels: -1 for level, accuracy and bearing, 9999 for maxSpeed and maxDistance, and zero or
 * false for the rest.
 */
package app.config;

import java.io.Serializable;

public class LocationConfig implements Serializable {
    public int level;
    public int count;
    public float accuracy;
    public boolean enabled;
    public float maxSpeed;
    public float maxDistance;
    public boolean checkSpeed;
    public boolean checkDistance;
    public float bearing;

    /**
     * Count, enabled, checkSpeed and checkDistance keep Java's zero and false.
     */
    public LocationConfig() {
        this.level = -1;
        this.accuracy = -1.0F;
        this.maxSpeed = 9999.0F;
        this.maxDistance = 9999.0F;
        this.bearing = -1.0F;
    }

    public LocationConfig(int level, int count, float accuracy, boolean enabled, float maxSpeed, float maxDistance, boolean checkSpeed, boolean checkDistance, float bearing) {
        // Every field is overwritten below, so these sentinel assignments do not change the
        // result.
        this.level = -1;
        this.accuracy = -1.0F;
        this.maxSpeed = 9999.0F;
        this.maxDistance = 9999.0F;
        this.bearing = -1.0F;
        this.level = level;
        this.count = count;
        this.accuracy = accuracy;
        this.enabled = enabled;
        this.maxSpeed = maxSpeed;
        this.maxDistance = maxDistance;
        this.checkSpeed = checkSpeed;
        this.checkDistance = checkDistance;
        this.bearing = bearing;
    }
}
