/*
 * Bottom dialog with one scroll wheel for picking an item from a list. WheelPickerFactory.create
 * fills in the items, the starting item and the listener. init reads these to set up the wheel, so
 * they must be in place before the dialog shows. Both buttons dismiss the dialog; only confirm,
 * with a listener set, reports the wheel's index and the item at that index.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.callback.ValueCallback;
import app.screen.ResourceUtils;
import com.easy.core.widget.wheel.WheelView;
import com.milaren.asp.R;
import dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WheelPickerDialog<T> extends BaseDialogFragment implements View.OnClickListener {
    public List<? extends T> items = new ArrayList<>();
    public T selectedItem;
    /**
     * Number of rows the wheel shows at once.
     */
    public final int visibleItemCount = 5;
    public WheelView wheelView;
    public app.callback.ValueCallback<T> onSelectListener;
    public static final class WheelPickerFactory {
        /**
         * The list reference itself is stored, so changes made to that list after create show up
         * in the dialog.
         */
        public static <T> WheelPickerDialog<T> create(ArrayList<? extends T> items, T selectedItem, app.callback.ValueCallback<T> onSelectListener) {
            WheelPickerDialog<T> dialog = new WheelPickerDialog<>();
            dialog.items = items;
            dialog.selectedItem = selectedItem;
            dialog.onSelectListener = onSelectListener;
            return dialog;
        }
    }


    @Override
    public final void init() {
        wheelView = rootView != null ? (WheelView) rootView.findViewById(R.id.dialog_wheel) : null;
        // Throws if the root view is not inflated or has no dialog_wheel.
        Intrinsics.checkNotNull(wheelView);
        List<? extends T> items = this.items;
        // indexOf compares with equals. An item that is not in the list gives -1, which is passed
        // to the wheel unchanged.
        int index = items.indexOf(selectedItem);
        wheelView.setItems(items);
        wheelView.setSelectedIndex(index);
        wheelView.setTextColors(ResourceUtils.getAppColor(R.color.num_color_text_disabled), ResourceUtils.getAppColor(R.color.num_color_selected_text));
        wheelView.setTextSize(17f);
        wheelView.setUseWeight(true);
        wheelView.setVisibleItemCount(visibleItemCount);
        wheelView.setCycleDisable(true);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.offset = 0.1f;
        dividerConfig.color = ResourceUtils.getAppColor(R.color.num_color_text_gray);
        dividerConfig.length = 100;
        // This second assignment replaces the 0.1 above, so the divider ends up with no offset.
        dividerConfig.offset = 0.0f;
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // Converts 1dp to pixels with rounding. For example, density 2.75 gives 3.25, which
        // truncates to 3.
        dividerConfig.thickness = (int) ((context.getResources().getDisplayMetrics().density * 1.0f)+0.5f);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.getSelectedIndex();

        View tvCancel = rootView != null ? rootView.findViewById(R.id.tv_cancel) : null;
        if (tvCancel != null) {
            tvCancel.setOnClickListener(this);
        }

        View tvConfirm = rootView != null ? rootView.findViewById(R.id.tv_define) : null;
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(this);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_wheel_picker;
    }

    @Override
    public final int getGravity() {
        return 80;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_define:
                // The cancel case falls through into this branch, where it skips the callback and
                // only dismisses.
                if (v.getId() == R.id.tv_define && onSelectListener != null) {
                    ValueCallback<T> callback = onSelectListener;
                    Intrinsics.checkNotNull(callback);
                    List<? extends T> items = this.items;
                    Intrinsics.checkNotNull(wheelView);
                    // The item is looked up by the wheel's current index; an index outside the
                    // list throws IndexOutOfBoundsException.
                    T value = items.get(wheelView.getSelectedIndex());
                    WheelView wheel = this.wheelView;
                    Intrinsics.checkNotNull(wheel);
                    callback.accept(wheel.getSelectedIndex(), value);
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
