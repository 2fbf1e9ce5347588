/*
 * Mutable inputs for one GNSS algorithm run. Gnss3DmaProcessor.process passes epochs, ephemerides,
 * timeBase, startLocation and endTime to the solver and delivers any fix to listener. satellites
 * starts as an empty list.
 */
package app.gnss4;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import app.gnss.GnssSampleRecord;
import gnss.algo.TimedFeatures;
import gnss.rtk.GnssMeasurementsEvent;

public final class GnssRequest {
    public List<GnssMeasurementsEvent> epochs;
    public List<GnssSampleRecord> ephemerides;
    public long timeBase;
    public ResultListener listener;
    public int type;
    public long startTime;
    public long endTime;
    public double[] thresholds = {-0.75d, 30.0d};
    public boolean rtkEnabled;
    public String sourceName;
    public long timeOffset;
    public List<TimedFeatures> satellites = new ArrayList<>();
    public AmapLocation startLocation;
    public AmapLocation endLocation;
}
