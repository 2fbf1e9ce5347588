package cells;

/** A GSM cell: area code, cell id, and the radio channel, base station code and timing advance. */
public final class GsmCellRecord extends CellRecord {
    public int lac;
    public int cid;
    public int psc;
    public int arfcn;
    public int bsic;
    public int timingAdvance;

    public GsmCellRecord(boolean registered, boolean fromCellInfo) {
        super(registered, fromCellInfo);
    }
}
