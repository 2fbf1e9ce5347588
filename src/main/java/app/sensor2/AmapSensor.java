/*
 * Holds one sensor's description in public mutable fields that any code can set directly, and
 * renders all of them on one line through toString; implementing Serializable lets it be written
 * with Java object serialization.
 */
package app.sensor2;


import java.io.Serializable;

public final class AmapSensor implements Serializable {

    public int sensorId;
    public String name;
    public String vendor;
    public int version;
    public int type;
    public float maxRange;
    public float resolution;
    public float power;
    public int minDelay;
    public int fifoReservedEventCount;
    public int fifoMaxEventCount;
    public String stringType;
    public int maxDelay;

    /**
     * String fields are wrapped in single quotes and print as null when unset, while numeric
     * fields print bare, so a float maxRange of 1 shows as 1.0.
     */
    @Override
    public final String toString() {
        // The id is printed last, after all other fields, followed by the closing brace.
        return new StringBuilder("AmapSensor{name='").append(name).append("', vendor='").append(vendor)
                .append("', version=").append(version).append(", type=").append(type).append(", maxRange=").append(maxRange)
                .append(", resolution=").append(resolution).append(", power=").append(power).append(", minDelay=").append(minDelay)
                .append(", fifoReservedEventCount=").append(fifoReservedEventCount).append(", fifoMaxEventCount=").append(fifoMaxEventCount)
                .append(", stringType='").append(stringType).append("', maxDelay=").append(maxDelay).append(", id=").append(sensorId).append('}').toString();
    }

}
