/*
 * Loads a fetched config list into the colour panel.
 */
package app.ui.menu;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.FindBasicConfigList;

/**
 * Replaces the adapter's items, selects the first entry when there is one, refreshes the list and
 * closes the loading dialog. The first entry is selected before the refresh, so the refresh draws
 * that selection.
 */
public final class ListResultHandler extends Lambda<Object> implements Function1<ArrayList<FindBasicConfigList>, Object> {
    public final ColorPanelFragment host;

    public ListResultHandler(ColorPanelFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public final Object invoke(ArrayList<FindBasicConfigList> items) {
        Intrinsics.checkNotNullParameter(items, "it");
        this.host.colorAdapter.items = items;
        List<FindBasicConfigList> itemList = this.host.colorAdapter.items;
        // An empty list skips the selection but still refreshes and dismisses the dialog.
        if (itemList != null && itemList.size() > 0) {
            ColorPanelFragment.onColorItemSelected(this.host, 0);
        }

        this.host.colorAdapter.notifyChanged();
        LoadingDialog loadingDialog = this.host.loadingDialog;
        // The dialog is dismissed on every path through this method.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        return Unit.INSTANCE;
    }

}
