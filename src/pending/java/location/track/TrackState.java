/*
 * Groups tracking state: a sample cache, a location buffer, a report encoder, a placeholder no-fix
 * location, the last location and a counter.
 */
package location.track;

import com.amap.location.support.bean.location.AmapLocation;

import app.encode.ReportEncoder;
import cell.CellRecord;

import java.util.ArrayList;
import java.util.List;

public final class TrackState {
    public static final Object lock = new Object();
    /**
     * volatile, so a value written here is seen by other threads without further synchronization.
     */
    public static volatile TrackState instance;
    public final SampleCache sampleCache;
    public final LocationBuffer buffer;

    public final ReportEncoder encoder;
    public final AmapLocation noFixLocation;
    public AmapLocation lastLocation;
    public int count;

    /**
     * One recorded segment: start and end times, cell records, quality byte, provider, location,
     * points, and valid and ready flags.
     */
    public static final class Sample {
        public long startTime;
        public long endTime;
        public List<CellRecord> satellites;
        public byte quality;
        public String provider;
        public AmapLocation location;
        public ArrayList points;
        public boolean valid;
        public boolean ready;
    }

    public TrackState() {
        // Built with the same arguments as TrackBuilder's reusable output location.
        this.noFixLocation = new AmapLocation("gps", 0, -999);
        this.sampleCache = new SampleCache();
        this.buffer = new LocationBuffer();
        this.encoder = new ReportEncoder();
    }

}
