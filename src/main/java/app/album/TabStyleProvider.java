/*
 * Divider styling for a three-column grid in SelectPhotoNewActivity. Every cell gets a light-black
 * bottom edge. The outer columns get that color on their outside edge, and inner edges stay white.
 */
package app.album;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;
import com.milaren.asp.R;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;

public final class TabStyleProvider extends DividerDecoration {
    public final SelectPhotoNewActivity activity;

    public TabStyleProvider(SelectPhotoNewActivity selectPhotoNewActivity) {
        this.activity = selectPhotoNewActivity;
    }

    @Override
    public final DividerConfig getItemStyle(int position) {
        ItemDecorationBuilder itemDecorationBuilder = new ItemDecorationBuilder();
        itemDecorationBuilder.setBottom(this.activity.requireActivity(), R.color.color_000000_light);
        // position % 3 gives the column. For example, position 4 is column 1, white on both sides,
        // and position 5 is column 2, dark on the right. A negative position yields a negative
        // remainder, matches no branch, and keeps only the bottom divider.
        int column = position % 3;
        if (column == 0) {
            itemDecorationBuilder.setLeft(this.activity.requireActivity(), R.color.color_000000_light);
            itemDecorationBuilder.setRight(this.activity.requireActivity(), R.color.white);
        } else if (column == 1) {
            itemDecorationBuilder.setLeft(this.activity.requireActivity(), R.color.white);
            itemDecorationBuilder.setRight(this.activity.requireActivity(), R.color.white);
        } else if (column == 2) {
            itemDecorationBuilder.setLeft(this.activity.requireActivity(), R.color.white);
            itemDecorationBuilder.setRight(this.activity.requireActivity(), R.color.color_000000_light);
        }
        return itemDecorationBuilder.build();
    }
}
