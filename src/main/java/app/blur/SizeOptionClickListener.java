package app.blur;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.databinding.FragmentPanelRefinementBinding;

/**
 * A tapped row of the refinement panel's output-size popup: the row (1-based) becomes the
 * panel's size option, its label is shown on the size button and the popup closes.
 */
public final class SizeOptionClickListener implements BaseQuickAdapter.OnItemClickListener<AdjustFragment.ClarityItem> {
    private final AdjustFragment fragment;
    private final PopupWindow popupWindow;

    public SizeOptionClickListener(AdjustFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(@NonNull BaseQuickAdapter<AdjustFragment.ClarityItem, ?> adapter, @NonNull View view, int position) {
        AdjustFragment.ClarityItem item = adapter.getItem(position);
        fragment.sizeOption = position + 1;
        if (item != null) {
            ((FragmentPanelRefinementBinding) fragment.getBinding()).tvSize.setText(item.name);
        }
        popupWindow.dismiss();
    }
}
