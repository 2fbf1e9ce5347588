/*
 * Describes a labelled, prioritised provider of cell records that works with a Callback and
 * reports its count and readiness.
 */
package app.source;

import cells.CellRecord;
import threading.AppContext;

import java.util.List;

public interface Source {

    String getLabel();
    int getPriority();
    int getCapacity();
    boolean accept(Callback cb);
    boolean handle(Callback cb, AppContext cx);
    List<CellRecord> getItems();
    int getCount();
    boolean isReady();

}
