package cells;

/** A WCDMA cell: area code, cell id, scrambling code and channel. */
public final class WcdmaCellRecord extends CellRecord {
    public int lac;
    public int cid;
    public int psc;
    public int uarfcn;

    public WcdmaCellRecord(boolean registered, boolean fromCellInfo) {
        super(registered, fromCellInfo);
    }
}
