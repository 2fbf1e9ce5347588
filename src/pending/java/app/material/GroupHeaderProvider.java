package app.material;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import viewholder.ViewHolderFactory;

/**
 * Binds the date header row, showing DateGroup.date in the label.
 */
public final class GroupHeaderProvider implements ue.a_2.c_2<Object, af.a_2> {
    @Override
    public final af.a_2 a(Context context, RecyclerView parent) {
        return ViewHolderFactory.create(
                parent,
                "parent",
                parent,
                R.layout.item_material_preview_title
        );
    }

    @Override
    public final void c(RecyclerView.c0_2 holder, Object data) {
        af.a_2 viewHolder = (af.a_2) holder;

        DateGroup dateGroup = data instanceof DateGroup ? (DateGroup) data : null;
        if (dateGroup == null) return;

        viewHolder.c(R.id.tv_label, dateGroup.date);
    }

    @Override
    public final boolean d() {
        // Returns true, unlike the card binder, so the header spans the full grid width.
        return true;
    }
}
