/*
 * Keeps one process-wide store of heading, position, altitude, speed and sample values, built
 * lazily by getInstance with double-checked locking. Callers write most fields directly. Only the
 * heading has a setter, updateHeading, which normalises an azimuth, stores it and then calls each
 * non-null HeadingListener. Listeners receive no arguments, so they must read heading back from
 * the hub.
 */
package app.location6;

import java.util.ArrayList;
import java.util.Iterator;

public final class SensorHub {

    /**
     * Told when updateHeading stores a new heading.
     */
    public interface HeadingListener {
        void onHeadingChanged();
    }

    /**
     * Volatile so the unlocked read in getInstance sees a fully built hub.
     */
    public static volatile SensorHub instance = null;

    public final float baseAltitude;
    /**
     * Raw list read as HeadingListener in updateHeading, so any other element type throws
     * ClassCastException there.
     */
    public final ArrayList listeners;
    public float heading;
    public double latitude;

    public double longitude;

    public double altitude;

    public double speed;

    public double bias;

    public final double[] samples;

    public volatile double lastValue;
    public long lastTimeMs;
    public long startTimeMs;

    /**
     * 单例模式
     */
    public static SensorHub getInstance() {
        if (instance == null) {
            synchronized (SensorHub.class) {
                if (instance == null) {
                    instance = new SensorHub();
                }
            }
        }
        return instance;
    }

    public SensorHub() {
        this.listeners = new ArrayList();
        this.bias = 0.0;
        this.baseAltitude = 1013.25f;
        // 默认指向北方（0度）
        this.heading = 0.0f;
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.altitude = 0.0;
        this.speed = 0.0;
        this.samples = new double[3];
        this.lastValue = 0.0;
        this.lastTimeMs = 0L;
        this.startTimeMs = 0L;
    }

    /**
     * 将方位角规整为航向（非正值加 360 度后向下取整），并通知监听器
     */
    public final void updateHeading(long timeMs, float azimuth) {
        // Example: -30.7 is not above zero, so it becomes 329.3 and floors to 329. Exactly 0
        // becomes 360. A positive 45.9 floors to 45.
        float deg = (float) Math.floor(!(azimuth > 0.0F) ? azimuth + 360.0F : azimuth);

        this.heading = deg;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            HeadingListener listener = (HeadingListener) iterator.next();
            if (listener != null) {
                listener.onHeadingChanged();
            }
        }

    }
}
