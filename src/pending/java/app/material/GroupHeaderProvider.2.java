package app.material;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.ViewHolderFactory;
import com.milaren.asp.R;
import com.milaren.asp.bean.ResourceGroup;

/**
 * Binds a ResourceGroup title into a header row that spans the full grid width.
 */
public final class GroupHeaderProvider implements ue.a_2.c_2<Object, af.a_2> {
    // Group headers span the full row.
    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final af.a_2 a(Context context, RecyclerView parent) {
        return ViewHolderFactory.inflate(parent, "parent", parent, R.layout.item_group_header);
    }

    @Override
    public final void c(RecyclerView.ViewHolder viewHolder, Object obj) {
        af.a_2 holder = (af.a_2) viewHolder;
        ResourceGroup resourceGroup = obj instanceof ResourceGroup ? (ResourceGroup) obj : null;
        if (resourceGroup != null) {
            holder.c(R.id.tv_title, resourceGroup.getTitle());
        }
    }
}
