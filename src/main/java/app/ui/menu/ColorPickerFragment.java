package app.ui.menu;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.ui.adapter.SelectableSwatchAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.FindBasicConfigList;

/**
 * Colour picking: the swatch list (the custom colour first, then the loaded colours, handled by
 * ColorListResponseHandler) and the picker dialog's colours (ColorChangeListener).
 */
public class ColorPickerFragment extends Fragment {
    /** A colour moved to in the picker. */
    public Function1<? super String, Unit> changeCallback;
    /** A colour confirmed in the picker. */
    public Function1<? super String, Unit> confirmCallback;
    /** A swatch checked, with its position. */
    public Function2<? super FindBasicConfigList, ? super Integer, Unit> onSwatchSelected;

    public final SwatchAdapter swatchAdapter = new SwatchAdapter();

    /** The swatches shown by a SelectableSwatchAdapter; items is its own list. */
    public static final class SwatchAdapter {
        public final SelectableSwatchAdapter adapter = new SelectableSwatchAdapter();
        @SuppressWarnings("unchecked")
        public final List<FindBasicConfigList> items = (List<FindBasicConfigList>) (List<?>) adapter.getData();

        /** Adds the loaded colours after the swatches kept. */
        public final void setData(List<FindBasicConfigList> colors) {
            items.addAll(colors);
        }

        public final void notifyDataSetChanged() {
            adapter.notifyDataSetChanged();
        }
    }
}
