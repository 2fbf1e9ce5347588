/*
 * Applies a loaded page of models to IxlaLorModelActivity, but only if the activity's current
 * primary code and gender still equal the ones captured at request time. A reply for an older
 * selection is therefore dropped. For a current reply, it converts the page items, removes
 * duplicates and rebuilds the primary categories with the captured sections. It then selects the
 * section whose code is "all", passing a ResetAndReloadAction to run with that selection.
 */
package ixlalor;

import com.milaren.asp.bean.PageBody;
import com.milaren.asp.bean.PageItemDto;
import com.milaren.asp.bean.IxlaLorModelItem;
import com.milaren.asp.bean.RaceSection;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelListLoadedCallback extends Lambda<Unit> implements Function1<PageBody, Unit> {
    public final IxlaLorModelActivity activity;
    public final String primaryCode;
    public final String genderCode;
    public final List<RaceSection> sections;

    public ModelListLoadedCallback(IxlaLorModelActivity ixlaLorModelActivity, String primaryCode, String genderCode, List arrayList) {
        super(1);
        this.activity = ixlaLorModelActivity;
        this.primaryCode = primaryCode;
        this.genderCode = genderCode;
        this.sections = arrayList;
    }

    @Override
    public final Unit invoke(PageBody pageBody) {
        PageBody result = pageBody;
        Intrinsics.checkNotNullParameter(result, "body");
        IxlaLorModelActivity ixlaLorModelActivity = this.activity;
        // When either value has changed since the request, the whole reply is ignored and the
        // loading dialog is left as it is.
        if (Intrinsics.areEqual(ixlaLorModelActivity.primaryCode, primaryCode) && Intrinsics.areEqual(ixlaLorModelActivity.selectedGender.getCode(), genderCode)) {
            ixlaLorModelActivity.getLoadingDialog().dismiss();
            Iterable<PageItemDto> pageItems = (Iterable) result.getList();
            ArrayList destination = new ArrayList<>();
            for (PageItemDto pageItemDto : pageItems) {
                // Entries whose conversion returns null are skipped.
                IxlaLorModelItem item = pageItemDto.toItemInfo();
                if (item != null) {
                    destination.add(item);
                }
            }
            HashSet set = new HashSet<>();
            ArrayList distinctItems = new ArrayList<>();
            for (Object element : destination) {
                IxlaLorModelItem item = (IxlaLorModelItem) element;
                // Items are duplicates when the key of name, code and resource URL joined by
                // underscores matches. The first item with a key is kept and order is preserved;
                // for example, two entries named "x" with code "1" and the same URL keep only the
                // first.
                if (set.add(item.getName() + "_" + item.getCode() + "_" + item.getResUrl())) {
                    distinctItems.add(element);
                }
            }
            ixlaLorModelActivity.primaryCategories = IxlaLorModelActivity.buildSections(this.sections, distinctItems);
            // Stays null if no section has the code "all", and selectSection is then called with
            // null.
            Object allSection = null;
            Iterator it = ((Iterable) ixlaLorModelActivity.primaryCategories).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((RaceSection) next).getCode(), "all")) {
                    allSection = next;
                    break;
                }
            }
            ixlaLorModelActivity.selectSection((RaceSection) allSection, new ResetAndReloadAction(ixlaLorModelActivity));
        }
        return Unit.INSTANCE;
    }
}
