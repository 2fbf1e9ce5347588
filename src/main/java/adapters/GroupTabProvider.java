/*
 * Adds horizontal insets to the thumbnail strip of a product group. It works as a divider
 * decoration whose per-position style is built on demand. It borrows the owning
 * ProductGroupAdapter only for a Context to resolve dimension resources.
 */
package adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;
import com.milaren.asp.R;

public final class GroupTabProvider extends DividerDecoration {
    public final ProductGroupAdapter adapter;

    public GroupTabProvider(ProductGroupAdapter productGroupAdapter) {
        this.adapter = productGroupAdapter;
    }

    @Override
    public final DividerConfig getItemStyle(int i) {
        // A new builder is created for each call, so positions other than 0 and 2 get whatever the
        // builder produces by default.
        ItemDecorationBuilder itemDecorationBuilder = new ItemDecorationBuilder();
        BaseQuickAdapter itemAdapter = this.adapter;
        // Position 0 gets an x4 left inset and position 2 an x4 right inset; no other position
        // gets either.
        if (i == 0) {
            itemDecorationBuilder.setLeft(itemAdapter.getContext(), R.dimen.x4);
        } else if (i == 2) {
            itemDecorationBuilder.setRight(itemAdapter.getContext(), R.dimen.x4);
        }
        return itemDecorationBuilder.build();
    }
}
