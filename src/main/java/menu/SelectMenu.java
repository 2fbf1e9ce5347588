package menu;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single-choice menu: its items are built on first use, one of them is selected at a time, and
 * onItemSelected gets the value of the item the user picks.
 */
public final class SelectMenu {
    public final Lazy<List<Item>> items;
    public Function1<Object, Unit> onItemSelected;

    public SelectMenu(Lazy<List<Item>> items) {
        this.items = items;
    }

    /** Marks item as the only selected entry of list. */
    public static void selectItem(List<Item> list, Item item) {
        for (Item entry : list) {
            entry.selected = entry == item;
        }
    }

    public static final class Item {
        public final String title;
        public final Object value;
        public boolean selected;

        public Item(String title, Object value) {
            this.title = title;
            this.value = value;
        }
    }
}
