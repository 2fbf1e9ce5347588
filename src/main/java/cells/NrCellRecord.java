package cells;

/** A 5G NR cell (always from the platform's cell info): area code, cell id, physical id, channel and signal quality. */
public final class NrCellRecord extends CellRecord {
    public int tac;
    public long nci;
    public int pci;
    public int nrarfcn;
    public int ssRsrq;
    public int ssSinr;

    public NrCellRecord(boolean registered) {
        super(registered, true);
    }
}
