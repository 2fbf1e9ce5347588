package cells;

/** An LTE cell (always from the platform's cell info): area code, cell id, physical id, channel and signal quality. */
public final class LteCellRecord extends CellRecord {
    public int tac;
    public int ci;
    public int pci;
    public int earfcn;
    public int timingAdvance;
    public int rsrp;
    public int rsrq;
    public int rssnr;

    public LteCellRecord(boolean registered) {
        super(registered, true);
    }
}
