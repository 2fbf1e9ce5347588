package app.material;

import com.milaren.asp.bean.IxlaLorHistoryRecordItem;

import java.util.List;

public final class ItemTypeResolver implements ue.a_2.a_3<Object> {
    public static final ItemTypeResolver INSTANCE = new ItemTypeResolver();

    @Override
    public final int a(List source, int position) {
        final Object item = source.get(position);
        if (item instanceof IxlaLorHistoryRecordItem) {
            return 0x1; // Custom view type for cards
        } else {
            return 0x2; // Custom view type for group headers
        }
    }
}
