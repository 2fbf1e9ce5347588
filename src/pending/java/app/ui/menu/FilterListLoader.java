/*
 * A coroutine body that installs a list of filter groups into a MenuFilterFragment2 and restores
 * the previous selection. It stores the groups as tabGroups and maps each filter id to its
 * material code in filterValues. It writes the group index, item index and id of the entry
 * matching selectedFilter into three Ref holders shared with the caller. It then rebuilds the tab
 * layout with one tab per group, posts a DispatchRunnable, attaches a horizontal layout manager
 * and filterAdapter to the list, and calls onTabSelected. Nothing in the body suspends.
 */
package app.ui.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.databinding.FragmentMenuFilter2Binding;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import callback.DispatchRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.milaren.asp.ui.photo.menu.MenuFilterFragment2$bindFilterList$1", f = "MenuFilterFragment2.kt", l = {}, m = "invokeSuspend")
public final class FilterListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuFilterFragment2 fragment;
    public final ArrayList<FilterList> filterList;
    // Receives the group index of the selected filter. If no entry matches, it is left untouched
    // and the caller's initial value is used.
    public final Ref.IntRef tabIndexRef;
    // Receives the item index within that group, written in the same step as tabIndexRef.
    public final Ref.IntRef itemIndexRef;
    // Receives the matched entry's id, or an empty string when that id is null. A blank value
    // reaches onTabSelected as null.
    public final Ref.ObjectRef<String> selectedNameRef;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final MenuFilterFragment2 menuFilterFragment = this.fragment;
        ArrayList<FilterList> filterList = this.filterList;
        Ref.IntRef intRef = this.tabIndexRef;
        Ref.IntRef intRef2 = this.itemIndexRef;
        final Ref.ObjectRef<String> objectRef = this.selectedNameRef;
        // Throws on a null list before tabGroups is replaced.
        Intrinsics.checkNotNullParameter(filterList, "<set-?>");
        // tabGroups is replaced before the tab loop below iterates it, so the tabs follow this
        // list.
        menuFilterFragment.tabGroups = filterList;
        Iterator<FilterList> it = filterList.iterator();
        int i = 0;
        int i2 = 0;
        while (it.hasNext()) {
            int i3 = i2 + 1;
            FilterList next = it.next();
            Iterator<PhotoLensDto> it2 = next.getPhotoLensDtos().iterator();
            int i4 = 0;
            while (it2.hasNext()) {
                int i5 = i4 + 1;
                PhotoLensDto next2 = it2.next();
                String materialCode = next2.getMaterialCode();
                // An entry's own code wins; a null or empty one falls back to its group's code.
                // For example, an entry code "" with group code "A" stores "A".
                boolean z = materialCode == null || materialCode.length() == 0;
                if (z) {
                    materialCode = next.getMaterialCode();
                }
                // i acts as a missing flag. It is set when both codes are empty and reset to 0
                // after every item, so one missing entry never carries over to the next.
                if (materialCode == null || materialCode.length() == 0) {
                    i = 1;
                }
                if (i != 0) {
                    // Entries with no code are logged and left out of filterValues.
                    Logger2.log(new FilterMissingLogger(next2));
                } else {
                    menuFilterFragment.filterValues.put(next2.getId(), materialCode);
                }
                PhotoLensDto photoLensDto = menuFilterFragment.selectedFilter;
                // Matching is by id. If several entries share the selected id, the last one seen
                // wins, because each match overwrites all three refs.
                if (photoLensDto != null && Intrinsics.areEqual(photoLensDto.getId(), next2.getId())) {
                    intRef.element = i2;
                    intRef2.element = i4;
                    String id = next2.getId();
                    if (id == null) {
                        id = "";
                    }
                    objectRef.element = id;
                }
                i4 = i5;
                i = 0;
            }
            i2 = i3;
        }
        ((FragmentMenuFilter2Binding) menuFilterFragment.getBinding()).tabLayout.l();
        Iterator<FilterList> it3 = menuFilterFragment.tabGroups.iterator();
        while (it3.hasNext()) {
            // One tab per group, in list order, each given its group's category name.
            TabLayout.g_2 tab = ((FragmentMenuFilter2Binding) menuFilterFragment.getBinding()).tabLayout.j();
            tab.b(it3.next().getCategoryName());
            ((FragmentMenuFilter2Binding) menuFilterFragment.getBinding()).tabLayout.b(tab);
        }
        ((FragmentMenuFilter2Binding) menuFilterFragment.getBinding()).tabLayout.post(new DispatchRunnable(menuFilterFragment, 6, intRef));
        RecyclerView recyclerView = ((FragmentMenuFilter2Binding) menuFilterFragment.getBinding()).rcList;
        // The fragment supplies the context for the horizontal layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(menuFilterFragment.requireContext(), 0, false));
        ((FragmentMenuFilter2Binding) menuFilterFragment.getBinding()).rcList.setAdapter(menuFilterFragment.filterAdapter);
        // For example, a selected filter at group 1, item 2 with id "x" gives onTabSelected(1,
        // "x"). With no match and an empty initial id, the call gets the tab index and null.
        menuFilterFragment.onTabSelected(intRef.element, StringsKt.isBlank(objectRef.element) ? null : objectRef.element);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always goes through create, so each call runs on a fresh instance carrying the
        // same fragment, list and refs.
        return ((FilterListLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FilterListLoader(MenuFilterFragment2 menuFilterFragment, ArrayList<FilterList> arrayList, Ref.IntRef intRef, Ref.IntRef intRef2, Ref.ObjectRef<String> objectRef, Continuation<? super FilterListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = menuFilterFragment;
        this.filterList = arrayList;
        this.tabIndexRef = intRef;
        this.itemIndexRef = intRef2;
        this.selectedNameRef = objectRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FilterListLoader(this.fragment, this.filterList, this.tabIndexRef, this.itemIndexRef, this.selectedNameRef, (Continuation) continuation);
    }
}
