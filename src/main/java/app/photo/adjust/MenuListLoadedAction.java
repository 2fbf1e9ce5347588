/*
 * Receives a menu list, makes it the shared list, saves it as JSON under the preference key
 * "AdjustMenuList", and shows its first ten entries in the adapter. The list and adapter arrive in
 * ObjectRef holders shared with MenuClickListener, so the assignment here replaces what that
 * listener reads on its next click.
 */
package app.photo.adjust;

import android.content.Context;

import app.beautify.PhotoAdjustMenuBean;
import json.JsonUtil;
import prefs.PreferenceStore;
import app.ui.adapter.DraggableListAdapter;
import com.easy.core.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;

public final class MenuListLoadedAction extends Lambda<Unit> implements Function1<List<? extends PhotoAdjustMenuBean>, Unit> {
    public final ObjectRef<DraggableListAdapter> $_adapter;
    public final ObjectRef<ArrayList<PhotoAdjustMenuBean>> $list;

    public MenuListLoadedAction(ObjectRef<ArrayList<PhotoAdjustMenuBean>> objectRef, ObjectRef<DraggableListAdapter> objectRef2) {
        super(1);
        this.$list = objectRef;
        this.$_adapter = objectRef2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(List<? extends PhotoAdjustMenuBean> list) {
        List<? extends PhotoAdjustMenuBean> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        // The cast requires the incoming list to be an ArrayList; any other List type fails here
        // with ClassCastException.
        this.$list.element = (ArrayList) list2;
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // Lazily creates the shared core instance
        if (AppConfig.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an AppConfig.
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        Context appContext = AppConfig.instance.getApplication().getApplicationContext();
        preferenceStore.put(appContext, "AdjustMenuList", JsonUtil.toJson(list2));
        // take keeps at most the first ten entries. A list of 14 beans shows 10, while all 14 were
        // stored above.
        this.$_adapter.element.submitList(kotlin.collections.CollectionsKt.take((Iterable) list2, 10));
        return Unit.INSTANCE;
    }
}
