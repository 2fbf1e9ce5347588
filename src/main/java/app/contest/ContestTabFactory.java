/*
 * Supplies the divider style for each item of a three-column grid on the contest screen. Every
 * item gets the same bottom line. The left and right edges depend on the column, so that each gap
 * between columns is drawn by exactly one neighbouring item.
 */
package app.contest;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;
import com.milaren.asp.R;
import com.milaren.asp.ui.activity.AiShiPaiContestActivity;

public final class ContestTabFactory extends DividerDecoration {
    public final AiShiPaiContestActivity activity;

    public ContestTabFactory(AiShiPaiContestActivity aiShiPaiContestActivity) {
        this.activity = aiShiPaiContestActivity;
    }

    @Override // app.decoration.DividerDecoration
    public final DividerConfig getItemStyle(int position) {
        ItemDecorationBuilder itemDecorationBuilder = new ItemDecorationBuilder();
        AiShiPaiContestActivity aiShiPaiContestActivity = this.activity;
        // The bottom edge uses the same colour at every position.
        itemDecorationBuilder.setBottom(aiShiPaiContestActivity.requireActivity(), R.color.lib_text_color_light_00_25);
        // Styles repeat every three items.
        int column = position % 3;
        // Column 0 draws its right edge and column 2 draws its left edge, while column 1 draws
        // neither side. Position 4, for example, gives column 1, so both of its sides stay
        // transparent.
        if (column != 0) {
            if (column != 1) {
                itemDecorationBuilder.setRight(aiShiPaiContestActivity.requireActivity(), R.color.lib_transparent);
                itemDecorationBuilder.setLeft(aiShiPaiContestActivity.requireActivity(), R.color.lib_line_stroke_light_00_08);
            } else {
                itemDecorationBuilder.setRight(aiShiPaiContestActivity.requireActivity(), R.color.lib_transparent);
                itemDecorationBuilder.setLeft(aiShiPaiContestActivity.requireActivity(), R.color.lib_transparent);
            }
        } else {
            itemDecorationBuilder.setRight(aiShiPaiContestActivity.requireActivity(), R.color.lib_line_stroke_light_00_08);
            itemDecorationBuilder.setLeft(aiShiPaiContestActivity.requireActivity(), R.color.lib_transparent);
        }
        return itemDecorationBuilder.build();
    }
}
