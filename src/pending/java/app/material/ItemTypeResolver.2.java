package app.material;

import com.milaren.asp.bean.UserResourceHistory;

import java.util.List;

public final class ItemTypeResolver implements ue.a_2.a_3<Object> {
    public static final ItemTypeResolver INSTANCE = new ItemTypeResolver();

    // Pictures use type 1, group headers type 2.
    @Override
    public final int a(List list, int position) {
        // Anything that is not a picture is treated as a header.
        return list.get(position) instanceof UserResourceHistory ? 1 : 2;
    }
}
