/*
 * Keeps a fixed, ordered list of menu metadata and builds lists of PhotoAdjustMenuBean from it.
 * The static initializer indexes that list by key into an order-keeping map, which findMeta and
 * mergeWithDefaults use for lookups. defaultBeans turns the list into beans in list order.
 * mergeWithDefaults starts from a saved bean list, drops unknown and repeated keys, then adds each
 * entry not yet present, placing it before its insertBeforeKeyId entry when that entry is already
 * in the result.
 */
package app.beautify;

import com.milaren.asp.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 特效菜单静态菜单数据来源
 */
public final class PhotoAdjustMenuRepository {
    public static final int $stable = 8;

    /**
     * All methods here are static and read only the static list and map, so calls go through the
     * class name.
     */
    public static final PhotoAdjustMenuRepository INSTANCE = new PhotoAdjustMenuRepository();

    /**
     * The list order is the default menu order and also the order in which mergeWithDefaults adds
     * missing entries; the 21 keys are distinct. Only 0427 keeps isHot true (mask 16) and only
     * 0426 keeps a before key, 0304 (mask 8).
     */
    private static final List<PhotoAdjustMenuMeta> menuMetaList = CollectionsKt.listOf(new PhotoAdjustMenuMeta[]{
            new PhotoAdjustMenuMeta("0204", "AI抠图", R.mipmap.ic_fun_square_stop, false, null, 24),
            new PhotoAdjustMenuMeta("0420", "换背景", R.mipmap.ic_fun_background, false, null, 24),
            new PhotoAdjustMenuMeta("0308", "AI高清", R.mipmap.ic_fun_square_ai_hd, false, null, 24),
            new PhotoAdjustMenuMeta("0427", "AI精修", R.mipmap.ic_travel_ai_refine, true, null, 16),
            new PhotoAdjustMenuMeta("0209", "滤镜", R.mipmap.ic_fun_square_color_filter, false, null, 24),
            new PhotoAdjustMenuMeta("0309", "调色", R.mipmap.ic_fun_square_color_board, false, null, 24),
            new PhotoAdjustMenuMeta("0405", "调整尺寸", R.mipmap.ic_fun_square_resize, false, null, 24),
            new PhotoAdjustMenuMeta("0403", "加倒影", R.mipmap.ic_fun_square_invert_mirror, false, null, 24),
            new PhotoAdjustMenuMeta("0421", "加阴影", R.mipmap.ic_fun_shadow, false, null, 24),
            new PhotoAdjustMenuMeta("0426", "标注", R.mipmap.ic_fun_annotate, false, "0304", 8),
            new PhotoAdjustMenuMeta("0304", "水印", R.mipmap.ic_fun_square_watermark, false, null, 24),
            new PhotoAdjustMenuMeta("0407", "消除笔", R.mipmap.ic_fun_crayon, false, null, 24),
            new PhotoAdjustMenuMeta("0414", "镜像", R.mipmap.ic_fun_reflect, false, null, 24),
            new PhotoAdjustMenuMeta("0703", "贴纸", R.mipmap.ic_fun_square_sitc, false, null, 24),
            new PhotoAdjustMenuMeta("0412", "HSL调色", R.mipmap.ic_fun_square_color_hsl, false, null, 24),
            new PhotoAdjustMenuMeta("0411", "局部调色", R.mipmap.ic_fun_square_local_color, false, null, 24),
            new PhotoAdjustMenuMeta("0409", "背景虚化", R.mipmap.ic_fun_square_vagueness, false, null, 24),
            new PhotoAdjustMenuMeta("0406", "克隆", R.mipmap.ic_fun_square_clone, false, null, 24),
            new PhotoAdjustMenuMeta("0404", "蜡笔", R.mipmap.ic_fun_square_wax_crayon, false, null, 24),
            new PhotoAdjustMenuMeta("0206", "海报设计", R.mipmap.ic_fun_poster_design, false, null, 24),
            new PhotoAdjustMenuMeta("0702", "AI场景", R.mipmap.ic_post_ai_scene, false, null, 24)
        });

    private static final Map<String, PhotoAdjustMenuMeta> menuMetaMap;

	static {
        // 按 keyId 建立索引，保持列表顺序
        int initialCapacity = 16;
        // collectionSizeOrDefault gives 21 here and mapCapacity turns that into a capacity large
        // enough to hold them without resizing; the result is never below 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(menuMetaList, 10));
        int size = capacity < initialCapacity ? initialCapacity : capacity;
        // LinkedHashMap keeps insertion order; if a key appeared twice, put would keep the first
        // position but store the later meta.
        Map<String, PhotoAdjustMenuMeta> destination = new LinkedHashMap(size);
        Iterator<PhotoAdjustMenuMeta> iterator = menuMetaList.iterator();

        while (iterator.hasNext()) {
            PhotoAdjustMenuMeta element = iterator.next();
            destination.put(element.getKeyId(), element);
        }
        menuMetaMap = destination;
    }

    /**
     * 按传入数据的顺序保留菜单项，并补上其中未出现的静态菜单项
     * 规则：有 insertBeforeKeyId 且该项已存在时插入到它之前，否则追加到末尾
     */
    public static ArrayList mergeWithDefaults(ArrayList dataList) {
        ArrayList result = new ArrayList(dataList.size());

        // 第一步：按传入顺序保留不重复且有静态元数据的菜单项
        HashSet seen = new HashSet();
        Iterator iterator = dataList.iterator();
        while (iterator.hasNext()) {
            PhotoAdjustMenuBean bean = (PhotoAdjustMenuBean) iterator.next();
            String keyId = bean.getKeyId();
            // 去除重复且无效的菜单
            if (seen.add(keyId)) {
                if (menuMetaMap.containsKey(keyId)) {
                    result.add(new PhotoAdjustMenuBean(keyId));
                }
            }
        }

        // 第二步：遍历 menuMetaList，按 insertBeforeKeyId 插入未包含的项目
        List retainKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
        Iterator k = ((ArrayList) result).iterator();
        while (k.hasNext()) {
            PhotoAdjustMenuBean bean = (PhotoAdjustMenuBean)k.next();
            retainKeys.add(bean.getKeyId());
        }
        // Holds the keys already in result; add below also records each inserted key, so the set
        // keeps matching the keys of result.
        Set<String> retainKeys1 = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(retainKeys, 12)));
        CollectionsKt.toCollection(retainKeys, retainKeys1);

        Iterator menuMetaIterator = menuMetaList.iterator();
        while(menuMetaIterator.hasNext()) {
            PhotoAdjustMenuMeta meta = (PhotoAdjustMenuMeta) menuMetaIterator.next();
            if (!retainKeys1.add(meta.getKeyId())) {   // 已包含的菜单项跳过插入
                continue;
            }
            else {
                String beforeKey = meta.getInsertBeforeKeyId();
                int insertAt;
                if (beforeKey != null) {

                    Iterator iterator1 = ((ArrayList) result).iterator();
                    int i = 0;
                    while(true) {
                        if (!iterator1.hasNext()) {
                            // -1 means the before key is not in result yet; it becomes null below
                            // and the entry is appended.
                            i = -1;
                            break;
                        }
                        Object next = iterator1.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((PhotoAdjustMenuBean) next).getKeyId(), beforeKey)) {
                            break;
                        }
                        i++;
                    }

                    Integer position = i;
                    if (position.intValue() >= 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i == 0) {
                        position = null;
                    }

                    if (position != null) {
                        insertAt = (int) position;
                    } else {
                        insertAt = result.size();
                    }

                } else {
                    insertAt = result.size();
                }
                // Example: input [0304, 0204] keeps both, then appends 0420 through 0421 in list
                // order; 0426 finds 0304 at index 0 and goes first; 0304 and 0204 are skipped. If
                // 0304 was not in the input, 0426 is appended just before 0304 is, so it still
                // lands in front of it.
                result.add(insertAt, new PhotoAdjustMenuBean(meta.getKeyId()));
            }
        }

        return result;
    }

    /**
     * 返回由静态菜单元数据生成的默认菜单列表
     */
    public static ArrayList defaultBeans() {
        Iterable metas = (Iterable) menuMetaList;
        int size = CollectionsKt.collectionSizeOrDefault(metas, 10);
        ArrayList destination = new ArrayList(size);
        Iterator iterator = ((Iterable) metas).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            destination.add(new PhotoAdjustMenuBean(((PhotoAdjustMenuMeta) item).getKeyId()));
        }
        // Each call returns a new mutable list of new beans, so changing it does not affect later
        // calls.
        return new ArrayList(destination);
    }

    /**
     * 查找某个 keyId 对应的静态元数据（图标、标题等），找不到则返回 null
     */
    public static PhotoAdjustMenuMeta findMeta(String keyId) {
        // Returns null for a key not in the fixed list.
        return (PhotoAdjustMenuMeta) menuMetaMap.get(keyId);
    }
}
