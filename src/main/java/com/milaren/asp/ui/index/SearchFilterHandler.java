/*
 * Filters the entries of a HomeV8 page by the activity's current keyword and shows the result in
 * the search grid. Divs of type "apppage_toolkit_mains" contribute their children directly; every
 * other div contributes its children's children. An entry matches when its keywords or its title
 * contains the keyword, ignoring case. A non-empty match list replaces the grid data and shows the
 * grid; otherwise the empty layout is set, the grid is hidden and the title area is shown.
 */
package com.milaren.asp.ui.index;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.bean.Div;
import com.milaren.asp.bean.HomeV8;
import com.milaren.asp.databinding.ActivityMainSearchBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchFilterHandler extends Lambda implements Function1 {
    public final MainSearchActivity activity;

    public SearchFilterHandler(MainSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeV8 homeV8 = (HomeV8) obj;
        Intrinsics.checkNotNullParameter(homeV8, "it");
        ArrayList items = new ArrayList();
        for (Div div : homeV8.getDivs()) {
            if (Intrinsics.areEqual(div.getType(), "apppage_toolkit_mains")) {
                items.addAll(div.getChildren());
            } else {
                Iterator<ChildItem> it = div.getChildren().iterator();
                while (it.hasNext()) {
                    // Second-level child lists can be null; such entries add nothing.
                    List<ChildItem> children = ((ChildItem) it.next()).getChildren();
                    if (children != null) {
                        items.addAll(children);
                    }
                }
            }
        }
        MainSearchActivity mainSearchActivity = this.activity;
        // A null or blank keyword matches nothing, so text made only of spaces leads to the empty
        // state.
        if (mainSearchActivity.keyword != null && !StringsKt.isBlank(mainSearchActivity.keyword)) {

            String keyword = mainSearchActivity.keyword;
            if (keyword == null) {
                keyword = "";
            }

            ArrayList matches = new ArrayList();
            for (Object item : items) {

                ChildItem childItem = (ChildItem) item;
                String keywords = childItem.getKeywords();

                // A case-insensitive substring test: the keyword "cut" matches the title "Video
                // Cutter". Entries with null keywords are tested on their title only.
                Boolean keywordsMatch = keywords != null ? StringsKt.contains(keywords, keyword, true) : false;
                if (keywordsMatch || StringsKt.contains(childItem.getTitle(), keyword, true)) {
                    matches.add(item);
                }
            }
            // obj is reused to hold the filtered list, which the branch below reads.
            obj = matches;
        } else {
            obj = EmptyList.INSTANCE;
        }
        if (!((Collection) obj).isEmpty()) {
            BaseQuickAdapter mainSearchAdapter = mainSearchActivity.mainSearchAdapter;
            if (mainSearchAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainSearchAdapter");
                throw null;
            }
            // setList replaces the data, and notifyDataSetChanged then redraws the whole grid.
            mainSearchAdapter.setList((Collection) obj);
            RecyclerView.Adapter mainSearchAdapter2 = mainSearchActivity.mainSearchAdapter;
            if (mainSearchAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainSearchAdapter");
                throw null;
            }
            mainSearchAdapter2.notifyDataSetChanged();
            ((ActivityMainSearchBinding) mainSearchActivity.getBinding()).searchMain.setVisibility(View.VISIBLE);
            ((ActivityMainSearchBinding) mainSearchActivity.getBinding()).searchTitle.setVisibility(View.GONE);
        } else {
            BaseQuickAdapter mainSearchAdapter3 = mainSearchActivity.mainSearchAdapter;
            if (mainSearchAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainSearchAdapter");
                throw null;
            }
            // The empty layout is set on the adapter, but the grid itself is hidden and the title
            // area shown.
            mainSearchAdapter3.setEmptyView(R.layout.layout_search_filter_handler_1c6);
            ((ActivityMainSearchBinding) mainSearchActivity.getBinding()).searchMain.setVisibility(View.GONE);
            ((ActivityMainSearchBinding) mainSearchActivity.getBinding()).searchTitle.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
