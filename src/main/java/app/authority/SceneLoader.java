/*
 * Requests the lens list for a scene and post-processes category lists. loadScene builds signed
 * request parameters and enqueues the call with a SceneCallback, which parses the response and
 * uses sceneCache and fillMissingFields. fillMissingFields patches the lenses of a leading -1
 * category from lenses with the same id elsewhere in the list.
 */
package app.authority;

import androidx.lifecycle.LifecycleOwner;
import app.geo.Enums;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import scene.FilterScene;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 场景数据加载器
 * 用于按场景获取滤镜列表数据
 */
public final class SceneLoader {

    /** 场景缓存（内存级别），以场景名为键保存接口返回数据的 JSON */
    public static final HashMap<String, String> sceneCache = new HashMap<>();

    /**
     * 加载指定场景的滤镜数据
     *
     * @param sceneType      场景类型（户外 / 灯箱）
     * @param lifecycleOwner 生命周期拥有者
     * @param showHidden     是否保留分类编码为 -1 的分类
     * @param listener       加载结果回调
     */
    public static void loadScene(FilterScene sceneType, LifecycleOwner lifecycleOwner,
                                 boolean showHidden,
                                 SceneListener listener) {
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        SceneCallback sceneCallback = new SceneCallback(lifecycleOwner, sceneType, showHidden, listener);

        // Any scene other than OutDoor is sent as LIGHTBOX.
        String sceneParam = sceneType == FilterScene.OutDoor ? "OUTDOOR" : "LIGHTBOX";
        RequestParams params = Enums.buildParams(
                "android", "osType", "1", "showLut"
        );
        // The scene value is added before signing, so it is covered by the signed parameter set.
        params.put(sceneParam, "scene");
        HashMap signed = RequestParams.buildSignedParams(params, false, "android", 1);
        // The call runs asynchronously; results arrive only through sceneCallback.
        ApiClient.client.findLensList(signed).enqueue(sceneCallback);
    }

    /**
     * 首个分类编码为 -1 时，按 id 从其他分类中匹配同一镜头，为其补全 materialCode / lensCategoryName
     */
    public static void fillMissingFields(ArrayList<FilterList> filterList) {
        // A list that is empty or does not start with a -1 category is left unchanged.
        if (filterList.isEmpty() || !Intrinsics.areEqual(filterList.get(0).getCategoryCode(), "-1")) {
            return;
        }

        HashMap<String, PhotoLensDto> cache = new HashMap<>();
        // Builds an id index over the lenses of every non -1 category, stamping each lens with its
        // category name as it goes. An id found in several categories keeps the last lens seen.
        for (FilterList filterList1 : filterList) {
            if (Intrinsics.areEqual(filterList1.getCategoryCode(), "-1")) {
                continue;
            }
            for (PhotoLensDto photoLensDto : filterList1.getPhotoLensDtos()) {
                photoLensDto.setLensCategoryName(filterList1.getCategoryName());
                cache.put(photoLensDto.getId(), photoLensDto);
            }
        }

        // Example: a first-category lens with id "7" matches an indexed lens of material "M1" in
        // category "Portrait" and takes "M1" and "Portrait". With no match, both fields become "",
        // replacing any earlier values.
        for (PhotoLensDto photoLensDto : filterList.get(0).getPhotoLensDtos()) {
            PhotoLensDto cached = cache.get(photoLensDto.getId());
            String lensCategoryName = cached == null ? null : cached.getMaterialCode();
            if (lensCategoryName == null) {
                lensCategoryName = "";
            }
            photoLensDto.setMaterialCode(lensCategoryName);
            String lensCategoryName1 = cached == null ? null : cached.getLensCategoryName();
            if (lensCategoryName1 == null) {
                lensCategoryName1 = "";
            }
            photoLensDto.setLensCategoryName(lensCategoryName1);
        }
    }

    /** 加载结果监听器 */
    public interface SceneListener {
        void onSuccess(Pair<? extends ArrayList<FilterList>, ? extends ArrayList<FilterList>> pair);
        void onFailure(String code, String message);
    }
}
