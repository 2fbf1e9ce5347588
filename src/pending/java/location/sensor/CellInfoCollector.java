/*
 * Keeps the latest list of cell records and submits it for observation while enabled is false. The
 * cell source's item callback replaces the list and, on API level 29 and above, re-arms a 15 s
 * RefreshTask; its progress callback stores three per-type percentages that getCellList writes as
 * a weight onto one cell. A config message of type 2 refreshes enabled from config. getCellList
 * re-reads the source itself when the held list is missing or older than 20 s.
 */
package location.sensor;

import location.SdkServices;
import android.os.SystemClock;

import app.cache.SnapshotCache;
import app.cell.CdmaCellRecord;
import app.cell.CellRecord;
import app.cell.GsmCellRecord;
import app.cell.LteCellRecord;
import app.json.JsonListener;
import app.launch.CoroutineLauncher;
import app.rtk.RtkConfigProvider;
import app.sdkinfo.SdkInfo;
import app.source.Callback;
import logging.Logger2;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import threading.AppContext;
import net.ixletra.cache.ObservationUpdater;

import java.util.List;

import org.json.JSONObject;

public final class CellInfoCollector {
    public final HandlerWrapper handler;
    /**
     * Read from config; while true, cell lists are cached but not submitted.
     */
    public boolean enabled;
    public final CellTypeCounts counts;
    /**
     * Replaced by the source callback or by getCellList; may be null before the first load.
     */
    public List<CellRecord> cells;
    /**
     * Taken from elapsedRealtime, so wall-clock changes do not affect the 20 s age check in
     * getCellList.
     */
    public long lastUpdateTime;
    public final JsonListener cellListener;
    public final Callback cellsListener;
    public final RefreshTask refreshTask;

    public CellInfoCollector(AppContext context) {
        this.counts = new CellTypeCounts();
        this.cellListener = new JsonListener() {
            @Override
            public long getMessageType() {
                return 2L;
            }

            @Override
            public void onMessage(JSONObject data, long type) {
                if (type == 2) {
                    enabled = ((RtkConfigProvider) CoroutineLauncher.services.getConfig()).isEnabled();
                }
            }
        };
        this.cellsListener = new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onItemsLoaded(List<CellRecord> cells) {
                SnapshotCache.getInstance().cacheCells(cells);
                if (!enabled) {
                    ObservationUpdater.submitCells(cells);
                }

                CellInfoCollector.this.cells = cells;
                lastUpdateTime = SystemClock.elapsedRealtime();
                // Pushing the refresh back by 15 s on every delivery means RefreshTask runs only
                // after 15 s without new items.
                if (handler != null && SdkInfo.getOsApiLevel() >= 29) {
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 15000L);
                }
            }

            @Override
            public void onProgress(int gsmPercent, int cdmaPercent, int lteWcdmaPercent) {
                counts.firstWeight = gsmPercent;
                counts.secondWeight = cdmaPercent;
                counts.thirdWeight = lteWcdmaPercent;
                // Called so the new percentages are written onto the current list before it is
                // submitted.
                List<CellRecord> list = getCellList();
                if (!enabled) {
                    ObservationUpdater.submitCells(list);
                }
            }
        };
        this.refreshTask = new RefreshTask();

        this.handler = SdkServices.handlerFactory.createHandlerWrapper(context);
    }

    public List<CellRecord> getCellList() {
        long now = SystemClock.elapsedRealtime();
        // Example: lastUpdateTime 100000 and now 121000 give an age of 21000 > 20000, so the list
        // is fetched again; an age of exactly 20000 keeps the held list.
        if (cells == null || now - lastUpdateTime > 20000) {
            cells = CoroutineLauncher.services.getCell().getItems();
            lastUpdateTime = now;
            CoroutineLauncher.services.getCell().isReady();
            Logger2.info("cellcl", "col getCellList from this");
        }
        List<CellRecord> list = cells;
        SnapshotCache.getInstance().cacheCells(list);
        if (list != null) {
            // Only the first usable cell gets the weight of its type.
            for (CellRecord cell : list) {
                if (cell != null && cell.valid && !cell.excluded) {
                    int weight;
                    if (cell instanceof GsmCellRecord) {
                        weight = counts.firstWeight;
                    } else if (cell instanceof CdmaCellRecord) {
                        weight = counts.secondWeight;
                    } else if (cell instanceof LteCellRecord) {
                        weight = counts.thirdWeight;
                    } else {
                        // A usable cell of an unrecognised type ends the search with no weight
                        // set.
                        return list;
                    }
                    cell.weight = weight;
                    break;
                }
            }
        }
        return list;
    }

    public final class CellTypeCounts {
        public int firstWeight;
        public int secondWeight;
        public int thirdWeight;
    }
}
