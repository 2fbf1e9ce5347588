/*
 * Serializable, mutable holder for one GNSS measurement. Each field starts at a fixed default such
 * as -9999.0, -1, 0 or its type's MAX_VALUE, and any field that is never assigned prints that
 * default.
 */
package app.gnss;

import java.io.Serializable;

public final class GnssMeasurement implements Serializable {
    public double accumulatedDeltaRangeMeters = -9999.0d;
    public int accumulatedDeltaRangeState = 0;
    public double accumulatedDeltaRangeUncertaintyMeters = -1.0d;
    public double automaticGainControlLevelDb = -9999.0d;
    public long carrierCycles = Long.MAX_VALUE;
    public float carrierFrequencyHz = -1.0f;
    public double carrierPhase = Double.MAX_VALUE;
    public double carrierPhaseUncertainty = Double.MAX_VALUE;
    /**
     * An int field defaulting to Integer.MAX_VALUE; toString prints it first.
     */
    public int describeContents = Integer.MAX_VALUE;
    /**
     * Unlike the numeric fields, this one is a String with the default "0".
     */
    public String codeType = "0";
    public int constellationType = -1;
    public int multipathIndicator = -1;
    public double pseudorangeRateMetersPerSecond = -9999.0d;
    public double pseudorangeRateUncertaintyMetersPerSecond = -1.0d;
    public long receivedSvTimeNanos = -1;
    public long receivedSvTimeUncertaintyNanos = -1;
    public double snrInDb = -9999.0d;
    public int state = 0;
    public int svid = -1;
    public double timeOffsetNanos = -9999.0d;
    public double cn0DbHz = -1;
    /**
     * A bitmask that only addFlags changes.
     */
    public int flags = 0;

    /**
     * Bits are ORed in and never cleared; for example flags 1 followed by addFlags(4) gives 5.
     */
    public final void addFlags(int flag) {
        this.flags |= flag;
    }

    @Override
    public final String toString() {
        // Lists every field except flags.
        return "AmapGnssMeasurement{describeContents=" + this.describeContents + ", accumulatedDeltaRangeMeters=" + this.accumulatedDeltaRangeMeters + ", accumulatedDeltaRangeState=" + this.accumulatedDeltaRangeState + ", accumulatedDeltaRangeUncertaintyMeters=" + this.accumulatedDeltaRangeUncertaintyMeters + ", automaticGainControlLevelDb=" + this.automaticGainControlLevelDb + ", carrierFrequencyHz=" + this.carrierFrequencyHz + ", carrierCycles=" + this.carrierCycles + ", carrierPhase=" + this.carrierPhase + ", carrierPhaseUncertainty=" + this.carrierPhaseUncertainty + ", cn0DbHz=" + this.cn0DbHz + ", codeType='" + this.codeType + '\'' + ", constellationType=" + this.constellationType + ", multipathIndicator=" + this.multipathIndicator + ", pseudorangeRateMetersPerSecond=" + this.pseudorangeRateMetersPerSecond + ", pseudorangeRateUncertaintyMetersPerSecond=" + this.pseudorangeRateUncertaintyMetersPerSecond + ", receivedSvTimeNanos=" + this.receivedSvTimeNanos + ", receivedSvTimeUncertaintyNanos=" + this.receivedSvTimeUncertaintyNanos + ", snrInDb=" + this.snrInDb + ", state=" + this.state + ", svid=" + this.svid + ", timeOffsetNanos=" + this.timeOffsetNanos + '}';
    }
}
