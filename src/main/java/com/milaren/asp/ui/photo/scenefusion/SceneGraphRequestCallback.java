/*
 * Handles the category response for the scene graph screen. On success it rebuilds the activity's
 * category list with an empty category inserted and styles one tab view per category. It then
 * picks the category and item to select, preferring the item passed as JSON in the "data" intent
 * extra, and feeds both adapters and the list scroll. The chosen category index lives in the
 * activity's pendingCount and the item position in a local index. On error it updates the loading
 * state and shows a toast.
 */
package com.milaren.asp.ui.photo.scenefusion;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.screen.ResourceUtils;

import app.screen.ToastUtil;

import json.JsonUtil;

import com.milaren.asp.R;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;
import java.util.List;

public final class SceneGraphRequestCallback extends NetCallback<SubjectsBody> {
    public final SceneGraphActivity activity;

    public SceneGraphRequestCallback(SceneGraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String code, String errorMsg, NetResponseBody<?> errorBody) {
        // The loading state is updated first, from the activity's current ready flag; onSuccess
        // ends with the same call.
        this.activity.setLoadingState(this.activity.isReady(), true);
        // A null message falls back to a fixed text, so the toast always has something to show.
        if (errorMsg == null) {
            errorMsg = "请求失败";
        }
        ToastUtil.show(errorMsg);
    }

    @Override
    public final void onSuccess(SubjectsBody data) {
        SubjectsBody responseBody = data;
        // A null body leaves the categories, the adapters and the loading state untouched.
        if (responseBody != null) {
            this.activity.getCategories().clear();
            ArrayList<Subjects> subjectList = responseBody.getSubjects();
            ArrayList<SubjectsItem> localEntry = new ArrayList<>();
            // 将空分类添加到第二项
            subjectList.add(Math.min(1, subjectList.size()), new Subjects(localEntry));
            // 2 is the default pick. It drops to 0 only when the first category has items and is
            // not also the last one.
            this.activity.setPendingCount(2);
            int i = 0;
            for (Subjects category : responseBody.getSubjects()) {
                this.activity.getCategories().add(category);
                int nextIndex = i + 1;
                View tabView = LayoutInflater.from(this.activity.requireActivity()).inflate(R.layout.card_category_title, null, false);
                ((TextView) tabView.findViewById(R.id.item_text)).setText(category.getName());
                // Example: if the loop sees [A, empty, B], A gets orange text, the empty entry
                // shows the dot and B hides its line. If A has no items, pendingCount stays 2 and
                // B is selected. With a single category, index 0 is also the last, so only its
                // line is hidden.
                if (i >= responseBody.getSubjects().size() - 1) {
                    tabView.findViewById(R.id.item_line).setVisibility(View.GONE);
                } else if (i == 0) {
                    ((TextView) tabView.findViewById(R.id.item_text)).setTextColor(ResourceUtils.getAppColor(R.color.orange_595));
                    if (category.getItems().size() > 0) {
                        this.activity.setPendingCount(0);
                    }
                } else if (i == 1) {
                    tabView.findViewById(R.id.item_dot).setVisibility(View.VISIBLE);
                }
                i = nextIndex;
            }
            this.activity.getBinding().rcTab.setLayoutManager(new LinearLayoutManager(this.activity.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            this.activity.getBinding().rcTab.setAdapter(this.activity.getCategoryAdapter());
            this.activity.getCategoryAdapter().setNewInstance(responseBody.getSubjects());
            String itemJson = this.activity.getIntent().getStringExtra("data");
            int findIndex = -1;
            if (itemJson != null) {
                SubjectsItem wantedItem = JsonUtil.fromJson(SubjectsItem.class, itemJson);
                int categoryIndex = 0;
                loop4:
                for (Subjects category : this.activity.getCategories()) {
                    int nextCategoryIndex = categoryIndex + 1;
                    List<SubjectsItem> itemList = category.getItems();
                    // findIndex restarts at 0 for each category and is set back to -1 after a
                    // category with no match, so it ends as the match position or -1.
                    findIndex = 0;
                    while (true) {
                        if (findIndex >= itemList.size()) {
                            break;
                        } else if (itemList.get(findIndex).getCode().equals(wantedItem != null ? wantedItem.getCode() : null)) {
                            // The matching category overrides the default pick, and the labeled
                            // break keeps findIndex at the match.
                            this.activity.setPendingCount(categoryIndex);
                            break loop4;
                        } else {
                            findIndex++;
                        }
                    }
                    findIndex = -1;
                    categoryIndex = nextCategoryIndex;
                }
            }
            // Both adapters and the list scroll use the results found above. If pendingCount is 2
            // and there are fewer than three categories, the first category is selected instead.
            if (this.activity.getPendingCount() >= this.activity.getCategories().size()) {
                // Example: with two categories the default 2 is out of range and becomes 0. An
                // index found by the search is always in range.
                this.activity.setPendingCount(0);
            }
            this.activity.getCategoryAdapter().setSelectedPos(this.activity.getPendingCount());
            // -1 is passed when no item was requested or none matched.
            this.activity.getItemAdapter().setSelectedPos(findIndex);
            // The item list shows the items of the category chosen above.
            this.activity.getItemAdapter().setNewInstance(this.activity.getCategories().get(this.activity.getPendingCount()).getItems());
            this.activity.getBinding().rcList.scrollToPosition(findIndex);
            this.activity.setLoadingState(this.activity.isReady(), true);
        }
    }
}
