/*
 * One item-click listener class serves three adapter lists, and the mode decides how the two
 * captured objects are cast. Mode 0 toggles a lens filter in the camera activity. Mode 1 picks a
 * color swatch in ColorMenuFragment and opens a color picker for the first swatch. Any other mode
 * picks a shadow color in ShadowMenuFragment. In each branch the adapter's selection state is
 * updated first, and notifyDataSetChanged() then redraws the list.
 */
package app.camera.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import app.dialog.ColorPickerDialog;
import app.ui.adapter.ColorSwatchAdapter;
import app.ui.adapter.FilterListAdapter;
import app.ui.adapter.SelectableSwatchAdapter;
import app.ui.menu.ColorMenuFragment;
import app.ui.menu.ShadowMenuFragment;
import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentShadowNewMenuBinding;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.FindBasicConfigList;

public final class ItemClickHandler implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final int mode;

    /**
     * The two objects swap roles by mode: mode 0 takes the FilterListAdapter and then the
     * activity, and mode 1 the SelectableSwatchAdapter and then ColorMenuFragment. Other modes
     * take ShadowMenuFragment and then ColorSwatchAdapter.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come as (first, mode, second), unlike the (activity, mode) order of the other
     * handlers in this package.
     */
    public ItemClickHandler(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int mode3 = this.mode;
        switch (mode3) {
            case 0: {
                FilterListAdapter filterAdapter = (FilterListAdapter) first;
                BasePatFilterActivity activity = (BasePatFilterActivity) second;
                Intrinsics.checkNotNullParameter(filterAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                PhotoLensDto item = (PhotoLensDto) filterAdapter.getItem(position);
                PhotoLensDto selected = null;
                float strength;
                // Tapping the lens that is already selected deselects it: the key is cleared,
                // selectLens gets null, and strength returns to 1.0.
                if (Intrinsics.areEqual(item.getId(), filterAdapter.filterKey)) {
                    filterAdapter.filterKey = "";
                    activity.selectLens(null);
                    strength = 1.0f;
                } else {
                    filterAdapter.setFilterKey(item.getId().toString());
                    activity.selectLens(item);
                    // The lens value is scaled by 100, e.g. "0.75" gives 75.0; a non-numeric value
                    // makes parseFloat throw NumberFormatException.
                    strength = Float.parseFloat(item.getLensValue()) * 100;
                    selected = item;
                }
                // selected stays null when deselecting, so applyLens receives (null, 1.0f) in that
                // case.
                activity.applyLens(selected, strength);
                filterAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                SelectableSwatchAdapter swatchAdapter = (SelectableSwatchAdapter) first;
                ColorMenuFragment fragment = (ColorMenuFragment) second;
                Intrinsics.checkNotNullParameter(swatchAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Clears every checked flag in the list before checking the tapped item, so at
                // most one item is checked; entries of other types are skipped.
                for (Object o : adapter.getData()) {
                    final FindBasicConfigList bc = o instanceof FindBasicConfigList ? (FindBasicConfigList) o : null;
                    if (bc == null) continue;
                    bc.setChecked(false);
                }

                FindBasicConfigList bcTemp = (FindBasicConfigList) swatchAdapter.getItem(position);
                bcTemp.setChecked(true);
                swatchAdapter.notifyDataSetChanged();
                // The optional listener receives the item and its position before any dialog
                // opens; null means nobody listens.
                Function2<FindBasicConfigList, Integer, Unit> listener = fragment.onColorSelected;
                if (listener != null) {
                    listener.invoke(bcTemp, position);
                }

                // Position 0 also opens the color picker, seeded with that swatch's name, or with
                // an empty string when the name is null.
                if (position == 0) {
                    String strTemp;
                    String name3 = bcTemp.getName();
                    if (name3 != null) {
                        strTemp = name3;
                    } else {
                        strTemp = "";
                    }
                    String finalStr = strTemp;

                    // The picker reports its result back through a ColorChangeListener bound to
                    // this fragment.
                    ColorMenuFragment.ColorChangeListener listener2 = new ColorMenuFragment.ColorChangeListener(fragment);

                    Bundle args = new Bundle();
                    ColorPickerDialog dialogFragment = new ColorPickerDialog();
                    dialogFragment.initialColor = finalStr; // 设置初始颜色
                    dialogFragment.listener = listener2; // 设置监听器
                    dialogFragment.setArguments(args);
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // its activity.
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                    dialogFragment.showDialog(fragmentManager);
                }
                break;
            }
            default: {
                ShadowMenuFragment shadowFragment = (ShadowMenuFragment) first;
                ColorSwatchAdapter colorAdapter = (ColorSwatchAdapter) second;
                Intrinsics.checkNotNullParameter(shadowFragment, "this$0");
                Intrinsics.checkNotNullParameter(colorAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(view, "view");
                FindBasicConfigList fbc = (FindBasicConfigList) colorAdapter.getItem(position);
                String name = fbc.getName();
                // The same name goes to pendingColor, to the adapter's selected key and, below, to
                // the shadow params, so all three agree.
                shadowFragment.pendingColor = name;
                colorAdapter.setSelectedKey(name);
                ((FragmentShadowNewMenuBinding) shadowFragment.getBinding()).ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
                colorAdapter.notifyDataSetChanged();
                shadowFragment.shadowParams.setShadowColor(shadowFragment.pendingColor);
                // onChangeListener runs last, after shadowParams holds the new color; when it is
                // null, no one is notified.
                Function0<Unit> listener3 = shadowFragment.onChangeListener;
                if (listener3 != null) {
                    listener3.invoke();
                }
                break;
            }
        }

    }
}
