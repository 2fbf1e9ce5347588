/*
 * Turns scan records, a location fix and a cell snapshot into FlatBuffers tables on the shared
 * builder, and returns each top-level offset unfinished so a caller can embed or finish it.
 * encodeRecords and encodeReport each work in two passes. The first pass stamps every record with
 * an age read from ObservationCache while holding the ObservationUpdater class lock. The second
 * builds leaf tables, gathers their offsets into vectors and closes a parent table. Child strings,
 * tables and vectors are completed before the table that refers to them is started, and both list
 * encoders can return -1 instead of an offset.
 */
package app.encode;

import com.amap.location.support.bean.location.AmapLocation;

import app.cell.CellCollector;
import app.cellinfo.CdmaCellRecord;
import app.cellinfo.CellRecord;
import app.cellinfo.GsmCellRecord;
import app.cellinfo.ItemKindD;
import app.cellinfo.ItemKindE;
import app.cellinfo.ItemKindF;
import app.config.RemoteConfig;
import com.google.flatbuffers.FlatBufferBuilder;
import app.report.CellEntryTable;
import app.report.CellTable;
import app.report.DeviceInfoTable;
import app.report.HistoryCellTable;
import app.report.LocationTable;
import app.report.NrCellTable;
import app.scan.WifiListTable;
import app.scan.WifiTable;
import app.wifi.WifiInfo2;
import net.ixletra.cache.ObservationCache;
import net.ixletra.cache.ObservationUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportEncoder extends BufferWriterBase {
   /**
    * Loaded from the remote "newapicol" flag on the first ItemKindD or ItemKindE cell, then reused
    * by every instance for the life of the process, so a later config change is not seen. When
    * true, those cells' quality slot holds a packed int instead of raw signalQuality.
    */
   public static Boolean newApiEnabled;

   public ReportEncoder() {
      super(2048);
   }

   /**
    * Sets freshness on each record, emits one table per record and wraps the resulting vector in a
    * one-slot list table. connectedMac picks out the matching record. Returns -1 for an empty
    * list, and in that case nothing is written to the builder.
    */
   public final int encodeRecords(long connectedMac, ArrayList records) {
      Iterator iterator = records.iterator();

      while(iterator.hasNext()) {
         WifiInfo2 record = (WifiInfo2)iterator.next();
         long mac = record.mac;
         synchronized(ObservationUpdater.class) {
            // Freshness comes from the secondary map, keyed by MAC, and is read under the
            // ObservationUpdater class monitor, so the read is serialized with any other code
            // holding that lock.
            record.freshness = ObservationCache.getAgeSeconds(ObservationCache.getInstance().secondaryMap, mac);
         }
      }

      int size = records.size();
      if(size > 0) {
         int[] recordOffsets = new int[size];
         int index = 0;

         while(index < size) {
            WifiInfo2 record = (WifiInfo2)records.get(index);
            // The SSID string must exist before startTable, because the builder cannot write a
            // string while a table is open; a failing string falls back to empty through
            // SafeFlatBufferBuilder.
            int ssidOffset = this.builder.createString(record.ssid);
            long mac = record.mac;
            // A mac of -1 never counts as connected, so passing -1 for connectedMac leaves every
            // record unflagged.
            boolean isConnected = mac == connectedMac && mac != -1L;
            FlatBufferBuilder fb = this.builder;
            // These values are narrowed to short, so for example a frequency of 40000 wraps to
            // -25536.
            short rssi = (short)record.rssi;
            short freshness = (short)record.freshness;
            short frequency = (short)record.frequency;
            int schemaVersion = WifiTable.schemaVersion;
            fb.startTable(6);
            fb.addLong(1, mac, 0L);
            fb.addOffset(3, ssidOffset, 0);
            fb.addShort(5, frequency, 0);
            fb.addShort(4, freshness, 0);
            fb.addShort(2, rssi, 0);
            // Slot 0 is written by hand only for the connected record, so every other record omits
            // it even though forceDefaults is on.
            if(isConnected) {
               fb.addByte((byte)1);
               fb.slot(0);
            }

            recordOffsets[index] = fb.endTable();
            index++;
         }

         FlatBufferBuilder fb = this.builder;
         int schemaVersion = WifiListTable.schemaVersion;
         fb.startVector(4, size, 4);
         // Offsets are pushed last to first because the builder writes backwards; the finished
         // vector then reads in list order.
         for(int i = size - 1; i >= 0; i--) {
            fb.addOffset(recordOffsets[i]);
         }

         int recordsVector = fb.endVector();
         fb = this.builder;
         fb.startTable(1);
         fb.addOffset(0, recordsVector, 0);
         return fb.endTable();
      } else {
         return -1;
      }
   }

   /**
    * Writes d into slots 0 and 1 and the g and f fields, scaled by a million, into slots 2 and 3.
    * Slot 4 receives f truncated to an int without scaling, and slot 9 is not written. A g of
    * 12.25 becomes 12250000.
    */
   public final int encodeLocation(AmapLocation location) {
      long time = location.d;
      int latE6 = (int)(location.g * 1000000.0D);
      double lon = location.f;
      int lonE6 = (int)(1000000.0D * lon);
      int speed = (int)location.k;
      int accu = (int)location.i;
      short bear = (short)((int)location.j);
      byte svnum = (byte)location.c(0, "satelliteCount");
      int schemaVersion = LocationTable.schemaVersion;
      this.builder.startTable(10);
      this.builder.addLong(1, time, 0L);
      this.builder.addLong(0, time, 0L);
      this.builder.addInt(6, accu, 0);
      this.builder.addInt(5, speed, 0);
      this.builder.addInt(4, (int)lon, 0);
      this.builder.addInt(3, lonE6, 0);
      this.builder.addInt(2, latE6, 0);
      this.builder.addShort(7, bear, 0);
      this.builder.addByte(8, svnum, 0);
      return this.builder.endTable();
   }

   /**
    * Refreshes each current cell's age, then encodes every current cell as a type-specific leaf
    * table wrapped in an entry table. It encodes the history cells the same way, with ages taken
    * from their timestamps. Finally it closes a report table holding the operator name, network
    * type and both vectors. Returns -1 as soon as a current cell matches none of the five known
    * classes.
    */
   public final int encodeReport(CellCollector.Snapshot report) {
      CopyOnWriteArrayList<CellRecord> normalCells = report.cells;
      // The age pass skips a null or empty list, and cells of any other class keep their existing
      // age.
      if(normalCells != null && normalCells.size() != 0) {
         for(CellRecord cell : normalCells) {
            int areaCode;
            int cellId;
            if(cell instanceof GsmCellRecord) {
               GsmCellRecord gsm = (GsmCellRecord)cell;
               areaCode = gsm.areaCode;
               cellId = gsm.cellId;
            } else if(cell instanceof ItemKindD) {
               ItemKindD kindD = (ItemKindD)cell;
               areaCode = kindD.areaCode;
               cellId = kindD.cellId;
            } else if(cell instanceof ItemKindF) {
               ItemKindF kindF = (ItemKindF)cell;
               areaCode = kindF.areaCode;
               cellId = kindF.cellId;
            } else if(cell instanceof CdmaCellRecord) {
               CdmaCellRecord cdma = (CdmaCellRecord)cell;
               areaCode = cdma.networkId;
               cellId = cdma.baseStationId;
            } else {
               if(!(cell instanceof ItemKindE)) {
                  continue;
               }
               ItemKindE kindE = (ItemKindE)cell;
               areaCode = kindE.areaCode;
               // ItemKindE's long cellId is narrowed to its low 32 bits before it goes into the
               // key.
               cellId = (int)kindE.cellId;
            }

            // Area code in the high 32 bits, cell id in the low 32 bits
            long cellKey = 0xffffffffL & cellId | (areaCode & 0xffffffffL) << 32;
            // Masking both halves keeps a negative cellId from sign-extending into the area bits,
            // so areaCode 4660 with cellId -1 gives 0x00001234FFFFFFFF. The key indexes the
            // primary map, unlike the MAC-keyed secondary map used for scan records.
            short age;
            synchronized(ObservationUpdater.class) {
               age = ObservationCache.getAgeSeconds(ObservationCache.getInstance().primaryMap, cellKey);
            }
            // Stored on the cell so the second pass can write it into that cell's entry table.
            cell.age = age;
         }
      }

      int size = report.cells.size();
      // Holds one entry-table offset per current cell, in list order, for the vector built after
      // the loop.
      int[] cellOffsets = new int[size];
      for(int i = 0; i < size; i++) {
         CellRecord cell = report.cells.get(i);
         int cellOffset;
         int cellType;
         if(cell instanceof GsmCellRecord) {
            GsmCellRecord gsm = (GsmCellRecord)cell;
            // A GsmCellRecord not marked detailed gets a smaller table with only slots 2, 3, 4 and
            // 8 set; the detailed form fills all ten slots, including MCC and MNC.
            if(!gsm.detailed) {
               FlatBufferBuilder fb = this.builder;
               int areaCode = gsm.areaCode;
               int cellId = gsm.cellId;
               int signalStrength = gsm.signalStrength;
               int channel = gsm.channel;
               int schemaVersion = WifiTable.schemaVersion;
               fb.startTable(9);
               fb.addInt(4, signalStrength, 0);
               fb.addInt(3, cellId, 0);
               fb.addInt(2, areaCode, 0);
               fb.addInt(8, channel, 0);
               cellOffset = fb.endTable();
            } else {
               FlatBufferBuilder fb = this.builder;
               int mcc = gsm.getMcc();
               int mnc = gsm.getMnc();
               int areaCode = gsm.areaCode;
               int cellId = gsm.cellId;
               int signalStrength = gsm.signalStrength;
               int identityCode = gsm.identityCode;
               int timingAdvance = gsm.timingAdvance;
               int quality = gsm.signalQuality;
               int channel = gsm.channel;
               int scramblingCode = gsm.scramblingCode;
               int schemaVersion = WifiTable.schemaVersion;
               fb.startTable(10);
               fb.addInt(9, scramblingCode, 0);
               fb.addInt(8, channel, 0);
               fb.addInt(7, quality, 0);
               fb.addInt(6, timingAdvance, 0);
               fb.addInt(5, identityCode, 0);
               fb.addInt(4, signalStrength, 0);
               fb.addInt(3, cellId, 0);
               fb.addInt(2, areaCode, 0);
               fb.addInt(1, mnc, 0);
               fb.addInt(0, mcc, 0);
               cellOffset = fb.endTable();
            }

            cellType = 1;
         } else if(cell instanceof ItemKindD) {
            ItemKindD kindD = (ItemKindD)cell;
            FlatBufferBuilder fb = this.builder;
            int mcc = kindD.getMcc();
            int mnc = kindD.getMnc();
            int areaCode = kindD.areaCode;
            int cellId = kindD.cellId;
            int physicalCellId = kindD.physicalCellId;
            int signalStrength = kindD.signalStrength;
            int channel = kindD.channel;
            int rsrp = kindD.rsrp;
            int rsrq = kindD.rsrq;
            int sinr = kindD.sinr;
            int quality = kindD.signalQuality;
            // The remote flag is fetched only when the first cell that needs it arrives; see
            // newApiEnabled.
            if(newApiEnabled == null) {
               newApiEnabled = RemoteConfig.Holder.INSTANCE.getBoolean("newapicol", false);
            }
            if(newApiEnabled) {
               // Clamp each value to its range and pack all four into one int
               if(rsrp < -140) {
                  rsrp = -141;
               } else if(rsrp > -43) {
                  rsrp = -42;
               }
               // Each value is clamped to one step past its bound and then shifted to start at 1:
               // rsrp to 1..100, rsrq to 1..50, sinr to 1..73 and quality to 1..102. Each result
               // therefore fits a byte, and 1 marks a reading below the range.
               rsrp += 142;
               if(rsrq < -44) {
                  rsrq = -45;
               } else if(rsrq > 3) {
                  rsrq = 4;
               }
               rsrq += 46;
               if(sinr < -30) {
                  sinr = -31;
               } else if(sinr > 40) {
                  sinr = 41;
               }
               int sinrByte = sinr + 32;
               if(quality < 0) {
                  quality = -1;
               } else if(quality > 99) {
                  quality = 100;
               }
               quality += 2;
               // The bytes from high to low are rsrp, rsrq, sinr and quality. For example, rsrp
               // -100, rsrq -10, sinr 5 and quality 50 become 42, 36, 37 and 52, packed as
               // 0x2A242534. With the flag off, raw signalQuality goes into slot 7 instead.
               quality = rsrq << 16 | rsrp << 24 | sinrByte << 8 | quality;
            }
            int bandwidth = kindD.bandwidth;
            int schemaVersion = CellTable.schemaVersion;
            fb.startTable(9);
            fb.addInt(8, bandwidth, 0);
            fb.addInt(7, quality, 0);
            fb.addInt(6, channel, 0);
            fb.addInt(5, signalStrength, 0);
            fb.addInt(4, physicalCellId, 0);
            fb.addInt(3, cellId, 0);
            fb.addInt(2, areaCode, 0);
            fb.addInt(1, mnc, 0);
            fb.addInt(0, mcc, 0);
            cellOffset = fb.endTable();
            cellType = 3;
         } else if(cell instanceof CdmaCellRecord) {
            CdmaCellRecord cdma = (CdmaCellRecord)cell;
            // Both CdmaCellRecord forms use a seven-slot table; only the detailed form writes
            // signalQuality into slot 6, so the basic form leaves that slot absent.
            if(!cdma.detailed) {
               FlatBufferBuilder fb = this.builder;
               int systemId = cdma.systemId;
               int networkId = cdma.networkId;
               int baseStationId = cdma.baseStationId;
               int latitude = cdma.latitude;
               int longitude = cdma.longitude;
               int signalStrength = cdma.signalStrength;
               int schemaVersion = CellTable.schemaVersion;
               fb.startTable(7);
               fb.addInt(5, signalStrength, 0);
               fb.addInt(4, longitude, 0);
               fb.addInt(3, latitude, 0);
               fb.addInt(2, baseStationId, 0);
               fb.addInt(1, networkId, 0);
               fb.addInt(0, systemId, 0);
               cellOffset = fb.endTable();
            } else {
               FlatBufferBuilder fb = this.builder;
               int systemId = cdma.systemId;
               int networkId = cdma.networkId;
               int baseStationId = cdma.baseStationId;
               int latitude = cdma.latitude;
               int longitude = cdma.longitude;
               int signalStrength = cdma.signalStrength;
               int quality = cdma.signalQuality;
               int schemaVersion = CellTable.schemaVersion;
               fb.startTable(7);
               fb.addInt(6, quality, 0);
               fb.addInt(5, signalStrength, 0);
               fb.addInt(4, longitude, 0);
               fb.addInt(3, latitude, 0);
               fb.addInt(2, baseStationId, 0);
               fb.addInt(1, networkId, 0);
               fb.addInt(0, systemId, 0);
               cellOffset = fb.endTable();
            }

            cellType = 2;
         } else if(cell instanceof ItemKindF) {
            ItemKindF kindF = (ItemKindF)cell;
            FlatBufferBuilder fb = this.builder;
            int mcc = kindF.getMcc();
            int mnc = kindF.getMnc();
            int areaCode = kindF.areaCode;
            int cellId = kindF.cellId;
            int scramblingCode = kindF.scramblingCode;
            int signalStrength = kindF.signalStrength;
            int channel = kindF.channel;
            int quality = kindF.signalQuality;
            int schemaVersion = LocationTable.schemaVersion;
            // ItemKindF has no packed form, so its raw signalQuality always goes to slot 7.
            fb.startTable(8);
            fb.addInt(7, quality, 0);
            fb.addInt(6, channel, 0);
            fb.addInt(5, signalStrength, 0);
            fb.addInt(4, scramblingCode, 0);
            fb.addInt(3, cellId, 0);
            fb.addInt(2, areaCode, 0);
            fb.addInt(1, mnc, 0);
            fb.addInt(0, mcc, 0);
            cellOffset = fb.endTable();
            cellType = 4;
         } else if(cell instanceof ItemKindE) {
            ItemKindE kindE = (ItemKindE)cell;
            FlatBufferBuilder fb = this.builder;
            int mcc = kindE.getMcc();
            int mnc = kindE.getMnc();
            int areaCode = kindE.areaCode;
            int physicalCellId = kindE.physicalCellId;
            long cellId = kindE.cellId;
            int signalStrength = kindE.signalStrength;
            int rsrp = kindE.rsrp;
            int sinr = kindE.sinr;
            int quality = kindE.signalQuality;
            if(newApiEnabled == null) {
               newApiEnabled = RemoteConfig.Holder.INSTANCE.getBoolean("newapicol", false);
            }
            if(newApiEnabled) {
               // Clamp each value to its range and pack all three into one int
               if(rsrp < -140) {
                  rsrp = -141;
               } else if(rsrp > 100) {
                  rsrp = -42;
               }
               // The shifted ranges are: rsrp below -140 becomes 1, sinr maps -24..101 to 1..126,
               // and quality maps -1..98 to 1..100. Each result fits a byte.
               rsrp += 142;
               if(sinr < -23) {
                  sinr = -24;
               } else if(sinr > 100) {
                  sinr = 101;
               }
               sinr += 25;
               if(quality < 0) {
                  quality = -1;
               } else if(quality > 97) {
                  quality = 98;
               }
               // rsrp goes in bits 16-23, sinr in bits 8-15 and quality in the low byte. For
               // example, rsrp -100, sinr 10 and quality 50 give 42, 35 and 52, packed as
               // 0x2A2334.
               quality = quality + 2 | (rsrp << 16 | sinr << 8);
            }
            int channel = kindE.channel;
            int schemaVersion = NrCellTable.schemaVersion;
            fb.startTable(8);
            // This cell id is a long, so it is added first as the widest field, into slot 4.
            fb.addLong(4, cellId, 0L);
            fb.addInt(7, channel, 0);
            fb.addInt(6, quality, 0);
            fb.addInt(5, signalStrength, 0);
            fb.addInt(3, physicalCellId, 0);
            fb.addInt(2, areaCode, 0);
            fb.addInt(1, mnc, 0);
            fb.addInt(0, mcc, 0);
            cellOffset = fb.endTable();
            cellType = 5;
         } else {
            // An unrecognized cell class gets no table, and the check below then returns -1 for
            // the whole report.
            cellOffset = -1;
            cellType = 0;
         }

         if(cellOffset == -1) {
            return -1;
         }

         // Every current cell is wrapped in a five-slot entry table holding the primary and
         // detailed flags, the age from the first pass, the type tag and the leaf offset.
         byte primaryFlag = (byte)(cell.primary ? 1 : 0);
         byte detailedFlag = (byte)(cell.detailed ? 1 : 0);
         FlatBufferBuilder fb = this.builder;
         short age = (short)cell.age;
         int schemaVersion = CellEntryTable.schemaVersion;
         fb.startTable(5);
         fb.addOffset(4, cellOffset, 0);
         fb.addShort(2, age, 0);
         // The tag tells which leaf layout slot 4 points to: 1 for GsmCellRecord, 2 for
         // CdmaCellRecord, 3 for ItemKindD, 4 for ItemKindF and 5 for ItemKindE.
         fb.addByte(3, (byte)cellType, 0);
         fb.addByte(1, detailedFlag, 0);
         fb.addByte(0, primaryFlag, 0);
         cellOffsets[i] = fb.endTable();
      }

      // The operator name is created after all cell tables are closed and before the vector
      // starts, because no object may be built inside an open vector.
      int operatorOffset = this.builder.createString(report.operatorName);
      FlatBufferBuilder cellsBuilder = this.builder;
      int vectorSchemaVersion = DeviceInfoTable.schemaVersion;
      cellsBuilder.startVector(4, size, 4);
      for(int i = size - 1; i >= 0; i--) {
         cellsBuilder.addOffset(cellOffsets[i]);
      }

      int cellsVector = cellsBuilder.endVector();
      int historySize = report.historyCells.size();
      int[] historyOffsets = new int[historySize];
      for(int i = 0; i < historySize; i++) {
         CellRecord cell = report.historyCells.get(i);
         // History ages come from each cell's timestamp, not from the observation cache. Elapsed
         // milliseconds become whole seconds, capped at 32767 so they fit a short, and a future
         // timestamp also becomes 32767. A cell seen 40000 s ago is stored as 32767.
         long ageSeconds = (System.currentTimeMillis() - cell.timestamp) / 1000L;
         if(ageSeconds > 32767L || ageSeconds < 0L) {
            ageSeconds = 32767L;
         }

         int entryOffset;
         int entryType;
         // GsmCellRecord, ItemKindD and ItemKindF history cells share HistoryCellTable.create with
         // kind byte 1 and an int cell id. CdmaCellRecord and ItemKindE are built inline with kind
         // bytes 2 and 3, and ItemKindE keeps its long cell id.
         if(cell instanceof GsmCellRecord) {
            GsmCellRecord gsm = (GsmCellRecord)cell;
            entryType = 1;
            entryOffset = HistoryCellTable.create(this.builder, (byte)1, gsm.areaCode, gsm.cellId, (short)((int)ageSeconds));
         } else if(cell instanceof ItemKindD) {
            ItemKindD kindD = (ItemKindD)cell;
            entryOffset = HistoryCellTable.create(this.builder, (byte)1, kindD.areaCode, kindD.cellId, (short)((int)ageSeconds));
            entryType = 1;
         } else if(cell instanceof CdmaCellRecord) {
            CdmaCellRecord cdma = (CdmaCellRecord)cell;
            FlatBufferBuilder fb = this.builder;
            int systemId = cdma.systemId;
            int networkId = cdma.networkId;
            int baseStationId = cdma.baseStationId;
            fb.startTable(5);
            fb.addInt(3, baseStationId, 0);
            fb.addInt(2, networkId, 0);
            fb.addInt(1, systemId, 0);
            fb.addShort(4, (short)((int)ageSeconds), 0);
            fb.addByte(0, (byte)2, 0);
            entryOffset = fb.endTable();
            entryType = 2;
         } else if(cell instanceof ItemKindF) {
            ItemKindF kindF = (ItemKindF)cell;
            entryOffset = HistoryCellTable.create(this.builder, (byte)1, kindF.areaCode, kindF.cellId, (short)((int)ageSeconds));
            entryType = 1;
         } else if(cell instanceof ItemKindE) {
            ItemKindE kindE = (ItemKindE)cell;
            FlatBufferBuilder fb = this.builder;
            int areaCode = kindE.areaCode;
            long cellId = kindE.cellId;
            int schemaVersion = CellEntryTable.schemaVersion;
            fb.startTable(4);
            fb.addLong(2, cellId, 0L);
            fb.addInt(1, areaCode, 0);
            fb.addShort(3, (short)((int)ageSeconds), 0);
            fb.addByte(0, (byte)3, 0);
            entryOffset = fb.endTable();
            entryType = 3;
         } else {
            // An unrecognized history cell does not abort the report; it gets entry offset 0 and
            // type 0.
            entryOffset = 0;
            entryType = 0;
         }

         FlatBufferBuilder fb = this.builder;
         int schemaVersion = HistoryCellTable.schemaVersion;
         // Each history cell is wrapped in a two-slot table: the type tag in slot 0 tells which
         // inner layout slot 1 holds.
         fb.startTable(2);
         fb.addOffset(1, entryOffset, 0);
         fb.addByte(0, (byte)entryType, 0);
         historyOffsets[i] = fb.endTable();
      }

      FlatBufferBuilder historyBuilder = this.builder;
      historyBuilder.startVector(4, historySize, 4);
      for(int i = historySize - 1; i >= 0; i--) {
         historyBuilder.addOffset(historyOffsets[i]);
      }

      int historyVector = historyBuilder.endVector();
      FlatBufferBuilder reportBuilder = this.builder;
      byte networkType = report.networkType;
      // The report table is opened only after both vectors and the operator string exist. Its
      // slots are 0 for operator name, 1 for network type, 2 for current cells and 3 for history
      // cells.
      reportBuilder.startTable(4);
      reportBuilder.addOffset(3, historyVector, 0);
      reportBuilder.addOffset(2, cellsVector, 0);
      reportBuilder.addOffset(0, operatorOffset, 0);
      reportBuilder.addByte(1, networkType, 0);
      return reportBuilder.endTable();
   }
}
