/*
 * Selection, edit-mode, delete and grouping operations offered by a history list of items of type
 * T.
 */
package app.material;

import java.util.ArrayList;

public interface WearHistoryActions<T> {
    void setAllSelected(boolean selected);
    ArrayList<T> getSelectedItems();
    boolean toggleEditMode();
    void deleteSelected();
    void setPageType(int page_type);
}
