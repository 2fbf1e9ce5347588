package net.ixletra.cache;

import app.wifi.WifiInfo2;
import cells.CdmaCellRecord;
import cells.CellRecord;
import cells.GsmCellRecord;
import cells.LteCellRecord;
import cells.NrCellRecord;
import cells.WcdmaCellRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 职责：网络扫描数据归一化更新与提交调度。
 *       统一将数据归一化并推送至底层 {@link ObservationCache} 双缓冲缓存。
 *       各方法均为 synchronized，确保多扫描线程下的安全写入。
 */
public final class ObservationUpdater {

    /**
     * 提交新基站扫描数据，自动进行数据封装与缓存刷新。
     */
    public static synchronized void submitCells(List<CellRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }

        int len = records.size();
        ArrayList<CellObservation> converted = new ArrayList<>(len);

        for (CellRecord cell : records) {
            int area;
            int station;
            int signal;
            long time;

            // Each known record type maps its own area and cell fields onto the common pair;
            // unknown types are skipped.
            if (cell instanceof GsmCellRecord) {
                GsmCellRecord g = (GsmCellRecord) cell;
                area = g.lac;
                station = g.cid;
                signal = g.dbm;
                time = g.timestamp;
            } else if (cell instanceof LteCellRecord) {
                LteCellRecord d = (LteCellRecord) cell;
                area = d.tac;
                station = d.ci;
                signal = d.dbm;
                time = d.timestamp;
            } else if (cell instanceof WcdmaCellRecord) {
                WcdmaCellRecord f = (WcdmaCellRecord) cell;
                area = f.lac;
                station = f.cid;
                signal = f.dbm;
                time = f.timestamp;
            } else if (cell instanceof CdmaCellRecord) {
                CdmaCellRecord c = (CdmaCellRecord) cell;
                // For CDMA, the network id and base station id stand in for area and cell.
                area = c.networkId;
                station = c.baseStationId;
                signal = c.dbm;
                time = c.timestamp;
            } else if (cell instanceof NrCellRecord) {
                NrCellRecord e = (NrCellRecord) cell;
                area = e.tac;
                // Narrowing cast: the high 32 bits of this cell id are lost and may collide with
                // other cells.
                station = (int) e.nci;
                signal = e.dbm;
                time = e.timestamp;
            } else {
                continue;
            }

            converted.add(new CellObservation(time, area, station, signal));
        }

        // If every record was skipped the list is empty and refreshPrimary leaves the cache as it
        // was.
        ObservationCache.getInstance().refreshPrimary(converted);
    }

    /**
     * 提交新 Wi-Fi 扫描数据，自动进行 MAC、RSSI 与采集时间封装。
     */
    public static synchronized void submitWifi(ArrayList<WifiInfo2> records) {
        if (records == null || records.isEmpty()) {
            return;
        }

        int len = records.size();
        ArrayList<WifiObservation> converted = new ArrayList<>(len);

        for (WifiInfo2 wifi : records) {
            // The MAC value becomes the cache key, so duplicate MACs in one scan keep only the
            // last entry.
            converted.add(new WifiObservation(wifi.rssi, wifi.mac, wifi.lastUpdateUtcMills));
        }

        ObservationCache.getInstance().refreshSecondary(converted);
    }

    /**
     * 清除两组缓存的当前记录。
     */
    public static synchronized void clearCaches() {
        ObservationCache cache = ObservationCache.getInstance();

        // Clearing only the current maps; the back maps are already empty after each swap.
        synchronized (cache.primaryLock) {
            cache.primaryMap.clear();
        }

        synchronized (cache.secondaryLock) {
            cache.secondaryMap.clear();
        }
    }

    /**
     * Wi-Fi 扫描观测记录的实现类。
     */
    public static final class WifiObservation implements Observation {

        public final long bssid;

        public final int signal;

        public final long time;

        public WifiObservation(int level, long mac, long timestamp) {
            this.bssid = mac;
            this.signal = level;
            this.time = timestamp;
        }

        @Override
        public final long getKey() {
            return bssid;
        }

        @Override
        public final int getLevel() {
            return signal;
        }

        @Override
        public final long getTime() {
            return time;
        }
    }

    /**
     * 基站扫描观测记录的实现类。
     */
    public static final class CellObservation implements Observation {

        public final int areaCode;

        public final int cellId;

        public final int signal;

        public final long time;

        public CellObservation(long timestamp, int area, int station, int level) {
            this.areaCode = area;
            this.cellId = station;
            this.signal = level;
            this.time = timestamp;
        }

        @Override
        public final long getKey() {
            // Area in the high 32 bits and cell id in the low 32; masking stops negative ids from
            // sign-extending. Example: area 1, cell 2 gives 0x0000000100000002.
            return ((areaCode & 0xFFFFFFFFL) << 32) | (cellId & 0xFFFFFFFFL);
        }

        @Override
        public final int getLevel() {
            return signal;
        }

        @Override
        public final long getTime() {
            return time;
        }
    }
}
