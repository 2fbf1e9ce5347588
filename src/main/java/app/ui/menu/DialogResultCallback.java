/*
 * Reacts to a filter dialog change by showing the outer fragment's loading dialog, if it has one,
 * and reloading one filter set. For the LightBox scene the light box tabs are cleared and
 * reloaded; for any other scene the outdoor tabs are. The changed list is only null-checked, never
 * read.
 */
package app.ui.menu;

import android.app.Dialog;

import java.util.ArrayList;

import app.dialog.FilterDialog;
import com.milaren.asp.response.FilterList;
import kotlin.jvm.internal.Intrinsics;
import scene.FilterScene;

public final class DialogResultCallback implements FilterDialog.FilterResultCallback {
    private final MenuFilterFragment2 outer;

    public DialogResultCallback(MenuFilterFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onFilterChanged(ArrayList<FilterList> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Dialog loadingDialog = outer.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (outer.getSceneType() == FilterScene.LightBox) {
            outer.setLightBoxTabs(null);
            outer.loadLightBoxFilters(false);
            return;
        }
        outer.setOutDoorTabs(null);
        outer.loadOutDoorFilters(false);
    }
}
