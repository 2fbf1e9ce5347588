/*
 * Maps each list entry to a grid view type: 1 for record cards (IxlaLorHistoryRecordItem or
 * UserResourceHistory), and 2 for anything else, such as DateGroup headers. The numbers must match
 * the addItemType calls in the fragment's Adapter.
 */
package app.material;

import com.milaren.asp.bean.IxlaLorHistoryRecordItem;
import com.milaren.asp.bean.UserResourceHistory;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

public final class ItemTypeResolver implements BaseMultiItemAdapter.OnItemViewTypeListener<Object> {
    public static final ItemTypeResolver INSTANCE = new ItemTypeResolver();

    @Override
    public final int onItemViewType(int position, List source) {
        final Object item = source.get(position);
        if (item instanceof IxlaLorHistoryRecordItem || item instanceof UserResourceHistory) {
            return 0x1; // Custom view type for cards
        } else {
            return 0x2; // Custom view type for group headers
        }
    }
}
