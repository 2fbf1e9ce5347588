package cells;

/** A CDMA cell: its system, network and base station ids and the base station's position. */
public final class CdmaCellRecord extends CellRecord {
    public int systemId;
    public int networkId;
    public int baseStationId;
    public int latitude;
    public int longitude;

    public CdmaCellRecord(boolean registered, boolean fromCellInfo) {
        super(registered, fromCellInfo);
    }
}
