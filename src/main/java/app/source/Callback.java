/*
 * Declares hooks for a start signal, a loaded list of cell records and progress counts.
 */
package app.source;

import cells.CellRecord;

import java.util.List;

public interface Callback {

    void onStart();
    void onItemsLoaded(List<CellRecord> source);
    void onProgress(int prePro, int progress, int count);

}
