/*
 * Helpers for cell records: a numeric code per radio technology, range checks on area codes and
 * cell IDs, and a comparator for ranking. The comparator sorts newest records first, then stronger
 * signal, then higher technology code.
 */
package ble.ranking;

import cell.CdmaCellRecord;
import cell.CellRecord;
import cell.GsmCellRecord;
import cell.LteCellRecord;
import cell.NrCellRecord;
import cell.WcdmaCellRecord;

import java.util.Comparator;

public final class BeaconUtil
{

    public static final ResultComparator COMPARATOR = new ResultComparator();

    /**
     * Codes: 1 CDMA, 2 GSM, 3 WCDMA, 4 LTE, 5 NR, and 0 for any other record type, including null.
     */
    public static int typeOf( CellRecord cellrecord )
    {
        if( cellrecord instanceof WcdmaCellRecord )
        {
            return 3;
        }
        if( cellrecord instanceof LteCellRecord )
        {
            return 4;
        }
        if( cellrecord instanceof CdmaCellRecord )
        {
            return 1;
        }
        if( cellrecord instanceof GsmCellRecord )
        {
            return 2;
        }
        if( cellrecord instanceof NrCellRecord )
        {
            return 5;
        } else
        {
            return 0;
        }
    }

    /**
     * Checks IDs against per-type ranges; LTE, WCDMA and GSM need an area code of 1..65534, and
     * other types fall back to the record's own isValid.
     */
    public static boolean isInRange( CellRecord cellrecord )
    {
        boolean flag = true;
        if( cellrecord instanceof LteCellRecord )
        {
            LteCellRecord lte = (LteCellRecord)cellrecord;
            // For example an LTE cellId of 0xFFFFF is below 0x100000 and fails, while 0x100000
            // passes.
            if( lte.areaCode < 1 || lte.areaCode >= 65535 || lte.cellId < 0x100000 || lte.cellId >= 0x10000000 )
            {
                flag = false;
            }
            return flag;
        }
        if( cellrecord instanceof NrCellRecord )
        {
            NrCellRecord nr = (NrCellRecord)cellrecord;
            // NR uses long bounds: area code 0x10000..0xFFFFFF inclusive and cellId from
            // 0x80000000 up to but excluding 0x1000000000.
            if( nr.areaCode < 0x10000 || nr.areaCode > 0xffffff || nr.cellId < 0x80000000L || nr.cellId >= 0x1000000000L )
            {
                flag = false;
            }
            return flag;
        }
        if( cellrecord instanceof WcdmaCellRecord )
        {
            WcdmaCellRecord wcdma = (WcdmaCellRecord)cellrecord;
            if( wcdma.areaCode < 1 || wcdma.areaCode >= 65535 || wcdma.cellId < 0x10000 || wcdma.cellId >= 0x10000000 )
            {
                flag = false;
            }
            return flag;
        }
        if( cellrecord instanceof GsmCellRecord )
        {
            GsmCellRecord gsm = (GsmCellRecord)cellrecord;
            if( gsm.areaCode < 1 || gsm.areaCode >= 65535 || gsm.cellId < 256 || gsm.cellId >= 65536 )
            {
                flag = false;
            }
            return flag;
        }
        return cellrecord.isValid();
    }

    public static final class ResultComparator
        implements Comparator
    {

        @Override
        public final int compare( Object obj, Object obj1 )
        {
            CellRecord cellrecord = (CellRecord)obj;
            CellRecord cellrecord1 = (CellRecord)obj1;
            // Arguments are swapped in every comparison, so larger time, level and type code sort
            // first.
            int i = Long.compare( cellrecord1.time, cellrecord.time );
            if( i == 0 )
            {
                // a level of 99 is ranked as -999
                int level1 = cellrecord1.signalLevel == 99 ? -999 : cellrecord1.signalLevel;
                int level = cellrecord.signalLevel == 99 ? -999 : cellrecord.signalLevel;
                // With equal times, levels -80 and 99 compare as -80 against -999, so the -80
                // record comes first.
                i = Integer.compare( level1, level );
            }
            if( i == 0 )
            {
                i = Integer.compare( BeaconUtil.typeOf( cellrecord1 ), BeaconUtil.typeOf( cellrecord ) );
            }
            return i;
        }
    }

}
