/*
 * Turns the lens-list response for one scene into two lists for the listener. onSuccess first
 * caches the raw response as JSON in SceneLoader.sceneCache, keyed by the scene name. It then
 * walks top-level categories and routes children into a display list and a short list by their
 * nameDisplay and categoryCode. Both lists pass through SceneLoader.fillMissingFields, and the
 * pair goes to listener.onSuccess. onError shows the message and calls listener.onFailure.
 */
package app.authority;

import androidx.lifecycle.LifecycleOwner;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.FilterList;
import kotlin.jvm.internal.Intrinsics;
import json.JsonUtil;
import logging.Logger2;
import kotlin.Pair;
import scene.FilterScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 场景数据加载回调
 */
public final class SceneCallback extends NetCallback<ArrayList<FilterList>> {

    public final FilterScene sceneType;
    public final boolean showHidden;
    public final SceneLoader.SceneListener listener;

    public SceneCallback(LifecycleOwner lifecycleOwner, FilterScene sceneType,
                         boolean showHidden,
                         SceneLoader.SceneListener listener) {
        super(lifecycleOwner);
        this.sceneType = sceneType;
        this.showHidden = showHidden;
        this.listener = listener;
    }

    @Override
    public void onError(String code, String message, NetResponseBody<?> netResponseBody) {
        showMessage(message);
        listener.onFailure(code, message);
    }

    @Override
    public void onSuccess(ArrayList<FilterList> obj) {
        ArrayList<FilterList> filterList = obj;
        HashMap<String, String> sceneCache = SceneLoader.sceneCache;
        String key = sceneType.name();
        String json = JsonUtil.toJson(filterList);
        // Written before the null check, so even a null response is cached; in that case the
        // listener gets neither onSuccess nor onFailure.
        sceneCache.put(key, json);

        Pair<ArrayList<FilterList>, ArrayList<FilterList>> result = null;
        if (filterList != null) {
            ArrayList<FilterList> displayList = new ArrayList<FilterList>();
            ArrayList<FilterList> shortList = new ArrayList<FilterList>();
            for (FilterList filterItem : filterList) {
                // Top-level categories marked hidden are always dropped, and category code -1 is
                // dropped unless showHidden is true.
                if (Intrinsics.areEqual(filterItem.getNameDisplay(), "hidden")) {
                    continue;
                }
                if (Intrinsics.areEqual(filterItem.getCategoryCode(), "-1") && !showHidden) {
                    continue;
                }
                if (Intrinsics.areEqual(filterItem.getNameDisplay(), "short")) {
                    // Every child of a short category is visited. A virtual child hands its lenses
                    // to the parent, which is then added to the display list, while any other
                    // child goes only to the short list.
                    Iterator<FilterList> iterator = filterItem.getChildren().iterator();
                    while (iterator.hasNext()) {
                        FilterList child = iterator.next();
                        // Only an exactly empty material code is logged through FilterDataError; a
                        // null code is not logged but is still treated as missing below.
                        if (Intrinsics.areEqual(child.getMaterialCode(), "")) {
                            Logger2.log(new FilterDataError(child));
                        }
                        boolean lensCategoryName = true;
                        String childMaterial = child.getMaterialCode();
                        // A child with a null or empty material code inherits the parent's
                        // material code.
                        if ((childMaterial != null && childMaterial.length() != 0)) lensCategoryName = false;
                        if (lensCategoryName) {
                            child.setMaterialCode(filterItem.getMaterialCode());
                        }
                        if (Intrinsics.areEqual(child.getCategoryCode(), "virtual")) {
                            filterItem.setPhotoLensDtos(child.getPhotoLensDtos());
                            // With several virtual children, the parent is added once for each of
                            // them and ends up holding the lenses of the last one.
                            displayList.add(filterItem);
                        } else {
                            shortList.add(child);
                        }
                    }
                } else {
                    for (FilterList child : filterItem.getChildren()) {
                        if (Intrinsics.areEqual(child.getNameDisplay(), "hidden")) {
                            continue;
                        }
                        // A virtual child is skipped only when it has siblings; a lone virtual
                        // child is shown like a normal one.
                        if (Intrinsics.areEqual(child.getCategoryCode(), "virtual") && filterItem.getChildren().size() > 1) {
                            continue;
                        }
                        // 父子展示方式都为空或 normal 时，子分类名加上父分类名前缀
                        String parentDisplay = filterItem.getNameDisplay();
                        String childDisplay = child.getNameDisplay();
                        boolean childNormal = childDisplay == null || childDisplay.length() == 0
                                || Intrinsics.areEqual(child.getNameDisplay(), "normal");
                        if ((parentDisplay == null || parentDisplay.length() == 0
                                || Intrinsics.areEqual(filterItem.getNameDisplay(), "normal")) && childNormal) {
                            // Example: parent "Night" and child "Soft", both normal or empty, give
                            // the child the name "NightSoft", with no separator. The change is
                            // made on the child object itself.
                            child.setCategoryName(filterItem.getCategoryName() + child.getCategoryName());
                        }
                        displayList.add(child);
                        // Children of a -1 category, reached only when showHidden is true, appear
                        // in both lists.
                        if (Intrinsics.areEqual(filterItem.getCategoryCode(), "-1")) {
                            shortList.add(child);
                        }
                    }
                }
            }
            // 为编码 -1 的首个分类补全镜头字段
            SceneLoader.fillMissingFields(displayList);
            SceneLoader.fillMissingFields(shortList);
            // The first element of the pair is the display list and the second is the short list.
            result = new Pair<>(displayList, shortList);
        }
        if (result != null) {
            listener.onSuccess(result);
        }
    }
}
