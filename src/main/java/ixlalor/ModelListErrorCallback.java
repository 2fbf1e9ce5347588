/*
 * Recovers the model screen when the model list request fails. It hides the loading dialog and
 * rebuilds the activity's primary categories from the items already inside the captured sections.
 * It then reapplies the filter selections, refreshes the model list and finally logs the error.
 * The sections list passed at construction is the only data source for the rebuilt categories.
 */
package ixlalor;

import com.milaren.asp.bean.RaceSection;
import com.milaren.asp.net.NetErrorLogger;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelListErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final IxlaLorModelActivity activity;
    public final List<RaceSection> sections;

    public ModelListErrorCallback(IxlaLorModelActivity ixlaLorModelActivity, List arrayList) {
        super(1);
        this.activity = ixlaLorModelActivity;
        this.sections = arrayList;
    }

    @Override
    public final Unit invoke(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "error");
        IxlaLorModelActivity this_ = this.activity;
        this_.getLoadingDialog().dismiss();
        List<RaceSection> sectionList = this.sections;
        ArrayList allItems = new ArrayList<>();
        // Flattens every section's items into one list, keeping their order and any duplicates;
        // for example, sections holding 2 and 3 items give 5 items.
        for (RaceSection section : sectionList) {
            kotlin.collections.CollectionsKt.addAll(allItems, (Iterable) section.getItems());
        }
        this_.primaryCategories = IxlaLorModelActivity.buildSections(sectionList, allItems);
        this_.applyFilterSelections();
        this_.updateModelList();
        NetErrorLogger.log(exception);
        return Unit.INSTANCE;
    }
}
