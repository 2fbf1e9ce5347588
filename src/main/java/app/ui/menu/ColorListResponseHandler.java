/*
 * Handles a loaded list of colour swatches for a ColorPickerFragment. It cuts the adapter's items
 * back to the first one and passes the new list to setData. It then checks the first item whose
 * name matches #000000 and reports it through onSwatchSelected. The adapter is refreshed whether
 * or not a match was found.
 */
package app.ui.menu;

import app.text.util.StringNormalizer;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import model.FindBasicConfigList;

public final class ColorListResponseHandler extends Lambda implements Function1 {
    public final ColorPickerFragment this$0;
    public ColorListResponseHandler(final ColorPickerFragment this$0) {
        super(1);
        this.this$0 = this$0;
    }
    @Override
    public final Object invoke(Object o) {
        // The argument must be an ArrayList of FindBasicConfigList.
        final ArrayList<FindBasicConfigList> list = (ArrayList<FindBasicConfigList>)o;
        // Keep only the first swatch, then add the loaded ones
        while (this.this$0.swatchAdapter.items.size() > 1) {
            this.this$0.swatchAdapter.items.remove(1);
        }
        this.this$0.swatchAdapter.setData(list);
        // Find the swatch matching black (#000000)
        final Iterator<FindBasicConfigList> iterator = this.this$0.swatchAdapter.items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // A null name becomes empty and so never matches, because the match needs both strings
            // to be non-empty.
            String name = iterator.next().getName();
            if (name == null) {
                name = "";
            }
            // Example: " #000000 " is trimmed and loses its "#", giving "000000", which matches
            // with case ignored.
            final String itemColor = StringsKt.removePrefix(StringsKt.trim((CharSequence) name).toString(), "#");
            final String defaultColor = StringsKt.removePrefix(StringsKt.trim((CharSequence) "#000000").toString(), "#");
            if (itemColor.length() != 0 && defaultColor.length() != 0
                    && (StringsKt.equals(itemColor, defaultColor, true)
                    || StringsKt.equals(StringNormalizer.normalize(itemColor), StringNormalizer.normalize(defaultColor), true))) {
                break;
            }
            // The index counts every item, including the first one kept above.
            index++;
        }
        // When nothing matches, index stays -1, no checks change and the callback is not called.
        if (index >= 0) {
            // All items are unchecked first, so only one item is left checked.
            for (final FindBasicConfigList item : this.this$0.swatchAdapter.items) {
                item.setChecked(false);
            }
            final FindBasicConfigList selected = this.this$0.swatchAdapter.items.get(index);
            selected.setChecked(true);
            final Function2 onSwatchSelected = this.this$0.onSwatchSelected;
            if (onSwatchSelected != null) {
                onSwatchSelected.invoke(selected, index);
            }
        }
        // Runs on both outcomes, so the new items are shown even when nothing matched.
        this.this$0.swatchAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
