package cells;

/**
 * One cell the phone sees, as the location stack's cell collector records it: its network codes,
 * its signal (dBm and ASU level), whether the phone is registered on it, whether it came from the
 * platform's cell info (rather than the legacy cell location), and when it was seen (timestamp on
 * the elapsed-realtime clock, ms; ageMillis the capture time computed from the platform's stamp).
 */
public abstract class CellRecord {
    public final boolean registered;
    public final boolean fromCellInfo;
    public String mcc = "";
    public String mnc = "";
    public int dbm = Integer.MAX_VALUE;
    public int asu = Integer.MAX_VALUE;
    public long timestamp;
    public long ageMillis;

    protected CellRecord(boolean registered, boolean fromCellInfo) {
        this.registered = registered;
        this.fromCellInfo = fromCellInfo;
    }
}
