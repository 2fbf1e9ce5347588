/*
 * Builds a log message with the number of loaded color entries. The string is formed each time
 * invoke runs, not at construction.
 */
package app.solvoria;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.FindBasicConfigList;

public final class ColorListLoadedLog extends Lambda<Object> implements Function0<Object> {
    public final ArrayList<FindBasicConfigList> colors;

    public ColorListLoadedLog(ArrayList<FindBasicConfigList> colors) {
        super(0);
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        return "color_list_loaded size=" + this.colors.size();
    }
}
