/*
 * Network callback that turns a downloaded category tree into the flat list passed to a
 * ListCallback. onSuccess walks each top-level category and drops those marked hidden. It then
 * either keeps the category itself (display type short, which takes photo lens data from its
 * virtual child) or replaces it with its visible children. When the display types allow, each
 * child's name gets the parent's name in front. The keyword and includeHidden fields steer extra
 * filtering and a search branch, and the shown constructor fixes them to null and true. On error
 * the server message is shown and onFailure is called.
 */
package app.featureusage;

import androidx.lifecycle.LifecycleOwner;

import com.milaren.asp.App;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FilterList;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 网络请求回调：过滤分类列表
 */
public final class ListFilterCallback extends NetCallback<ArrayList<FilterList>> {
    public final ListCallback callback;
    /**
     * When this is non-empty, only categories whose materialCode equals it pass, and their visible
     * children are returned in place of the category.
     */
    public final String keyword;
    /**
     * When false, categories whose code is -1 are skipped.
     */
    public final boolean includeHidden;

    @Override
    public final void onSuccess(ArrayList<FilterList> data) {
        ArrayList<FilterList> list = data;
        ArrayList<FilterList> visibleList = null;
        // A null payload leads to no onLoaded call and no onFailure call, so the listener hears
        // nothing.
        if (list != null) {
            ArrayList<FilterList> result = new ArrayList<>();
            for (FilterList category : list) {
                // The hidden flag that is read depends on the app auth code. Code 0201 (through
                // the validity check) or exactly 0212 reads nameDisplay0201; any other code reads
                // nameDisplay.
                if (App.Companion.isAuthCodeValid("0201") || Intrinsics.areEqual(App.authCode, "0212")) {
                    if (Intrinsics.areEqual(category.getNameDisplay0201(), "hidden")) continue;
                } else {
                    if (Intrinsics.areEqual(category.getNameDisplay(), "hidden")) continue;

                }
                // 搜索模式：匹配 materialCode
                if (!(keyword != null && keyword.length() != 0 ? false : true) && !Intrinsics.areEqual(category.getMaterialCode(), keyword)) {
                    continue;
                }
                // 不包含 -1 分类时跳过
                if (!includeHidden && Intrinsics.areEqual(category.getCategoryCode(), "-1")) {
                    continue;
                }
                if (keyword != null && keyword.length() != 0) {
                    // 搜索模式：展开子分类，虚拟分类沿用父分类名
                    for (FilterList child : category.getChildren()) {
                        // A virtual child is skipped when it has siblings. A sole virtual child is
                        // kept and renamed to the parent's category name.
                        if (!(Intrinsics.areEqual(child.getCategoryCode(), "virtual") && category.getChildren().size() > 1)
                                && !Intrinsics.areEqual(child.getNameDisplay(), "hidden")) {
                            if (Intrinsics.areEqual(child.getCategoryCode(), "virtual")) {
                                child.setCategoryName(category.getCategoryName());
                            }
                            result.add(child);
                        }
                    }
                } else {
                    // 默认模式
                    if (Intrinsics.areEqual(category.getNameDisplay(), "short")) {
                        // Only the first virtual child is used: its photo lens list replaces the
                        // parent's, and the parent is added in place of any child.
                        Iterator<FilterList> it = category.getChildren().iterator();
                        FilterList virtualChild = null;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            FilterList child = it.next();
                            if (Intrinsics.areEqual(child.getCategoryCode(), "virtual")) {
                                virtualChild = child;
                                break;
                            }
                        }
                        if (virtualChild != null) {
                            category.setPhotoLensDtos(virtualChild.getPhotoLensDtos());
                        }
                        result.add(category);
                    } else {
                        // 拼接父子分类名
                        for (FilterList child : category.getChildren()) {
                            if (Intrinsics.areEqual(child.getNameDisplay(), "hidden")) continue;
                            if (Intrinsics.areEqual(child.getCategoryCode(), "virtual") && category.getChildren().size() > 1) continue;
                            // A child gets parentName+childName when the parent's display type is
                            // empty or normal and the child's is empty or normal. For example,
                            // parent "A" and child "B", both normal, give "AB". Other combinations
                            // keep the child's own name, but the child is still added. The rename
                            // changes the response objects in place.
                            if ((category.getNameDisplay() == null || category.getNameDisplay().length() == 0)
                                    && ((child.getNameDisplay() == null || child.getNameDisplay().length() == 0)
                                    || Intrinsics.areEqual(child.getNameDisplay(), "normal"))) {
                                child.setCategoryName(category.getCategoryName() + child.getCategoryName());
                            } else if (Intrinsics.areEqual(category.getNameDisplay(), "normal")) {
                                if ((child.getNameDisplay() == null || child.getNameDisplay().length() == 0)
                                        || Intrinsics.areEqual(child.getNameDisplay(), "normal")) {
                                    child.setCategoryName(category.getCategoryName() + child.getCategoryName());
                                }
                            }
                            result.add(child);
                        }
                    }
                }
            }
            visibleList = result;
        }
        if (visibleList != null) {
            callback.onLoaded(visibleList);
        }
    }

    /**
     * Always builds a non-search instance (keyword null, includeHidden true), so only the default
     * branch and the hidden-flag checks apply.
     */
    public ListFilterCallback(LifecycleOwner owner, ListCallback callback) {
        super(owner);
        this.callback = callback;
        this.keyword = null;
        this.includeHidden = true;
    }

    @Override
    public final void onError(String status, String message, NetResponseBody<?> body) {
        // showMessage comes from NetCallback. The listener is only told that loading failed, not
        // why.
        showMessage(message);
        callback.onFailure();
    }
}
