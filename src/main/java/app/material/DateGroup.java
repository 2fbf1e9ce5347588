/*
 * One header row: its label text and the records shown beneath it.
 */
package app.material;

import com.milaren.asp.bean.IxlaLorHistoryRecordItem;

import java.util.ArrayList;

public final class DateGroup {
    public String date = "";
    public final ArrayList<IxlaLorHistoryRecordItem> group_items = new ArrayList<>();

}
