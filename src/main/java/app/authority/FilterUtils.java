/*
 * Helpers that choose one model from a list and check plan state. findMatchingModel picks an item
 * by exact name match and may then swap it for an item whose secondary name falls in the
 * white-background 2.0 set. Set membership is tested with containsNormalized, which compares the
 * normalizeName form of both sides. isCustomIncomplete reads a PlanCache and reports whether any
 * custom-mode content is present.
 */
package app.authority;

import com.milaren.asp.bean.PlanCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public final class FilterUtils {

    /**
     * Entries are only ever compared after normalizeName, so case, spaces and the letter a do not
     * matter: "通用白底图A2.0" lowercases to "通用白底图a2.0", then loses the "a" and equals "通用白底图2.0".
     */
    public static final Set<String> whiteBgNamesV2 = kotlin.collections.SetsKt.setOf(new String[]{"通用白底图2.0", "通用白底图A2.0"});
    public static final Set<String> whiteBgNamesV1 = kotlin.collections.SetsKt.setOf(new String[]{"通用白底图1.0", "通用白底图A1.0", "通用场景图A1.0"});

    /**
     * 自定义模式下是否已填写任一自定义内容（图片路径、图片地址、提示词或提示标签）
     */
    public static final boolean isCustomIncomplete(PlanCache planCache) {
        // A null image path or URL counts as empty. A non-blank path answers true at once, while a
        // blank path sends the check on to the URL, the trimmed prompt text and the tags. Any mode
        // other than custom returns false whatever content is set.
        Intrinsics.checkNotNullParameter(planCache, "<this>");
        boolean areEqual = Intrinsics.areEqual(planCache.getSceneMode(), "custom");
        boolean hasCustomContent = false;
        if (areEqual) {
            String sceneCustomImagePath = planCache.getSceneCustomImagePath();
            if (sceneCustomImagePath == null) {
                sceneCustomImagePath = "";
            }
            if (kotlin.text.StringsKt.isBlank(sceneCustomImagePath)) {
                String sceneCustomImageUrl = planCache.getSceneCustomImageUrl();
                String imageUrl = sceneCustomImageUrl != null ? sceneCustomImageUrl : "";
                if (!(kotlin.text.StringsKt.isBlank(imageUrl) && kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim(planCache.getSceneCustomPromptText()).toString())
                        && ((Collection) planCache.getSceneSelectedPromptTags()).isEmpty())) {
                    hasCustomContent = true;
                }
            } else {
                hasCustomContent = true;
            }
        }
        return hasCustomContent;
    }

    public static final String normalizeName(String name) {
        if (name == null) {
            name = "";
        }
        // Trims, then lowercases with Locale.ROOT so the result does not depend on the device
        // language, then removes all whitespace and finally deletes every "a". Example: " Foo A
        // 2.0 " becomes "foo a 2.0", then "fooa2.0", then "foo2.0"; null gives "".
        String strLowerCase = kotlin.text.StringsKt.trim(name).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
        Pattern patternCompile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        String strReplaceAll = patternCompile.matcher(strLowerCase).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        return kotlin.text.StringsKt.replace(strReplaceAll, "a", "", false);
    }

    /**
     * 查找匹配的模型：先按 primaryNameOf 的取值匹配 primaryName，未命中时按 secondaryNameOf 的取值匹配 secondaryName；
     * 命中项属于白底 1.0 系列且存在白底 2.0 系列时改选后者；都未命中时优先选白底 2.0 系列，最后才回落到第一项。
     */
    public static <T> T findMatchingModel(ArrayList<T> models, String primaryName, String secondaryName, Function1<? super T, String> primaryNameOf, Function1<? super T, String> secondaryNameOf) {
        // An empty list returns null; otherwise the result is always one of the list's own items.
        Intrinsics.checkNotNullParameter(models, "models");
        if (models.isEmpty()) {
            return null;
        }
        // Matching uses Intrinsics.areEqual, so a null primaryName matches an item whose
        // primaryNameOf returns null, and no normalization is applied to this exact match.
        T tPrimaryMatch = null;
        Iterator<T> it = models.iterator();
        while (true) {
            if (!it.hasNext()) {
                tPrimaryMatch = null;
                break;
            }
            T next = it.next();
            if (Intrinsics.areEqual(primaryNameOf.invoke(next), primaryName)) {
                tPrimaryMatch = next;
                break;
            }
        }
        if (tPrimaryMatch == null) {
            Iterator<T> it2 = models.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                T next2 = it2.next();
                if (Intrinsics.areEqual(secondaryNameOf.invoke(next2), secondaryName)) {
                    tPrimaryMatch = next2;
                    break;
                }
            }
        }
        // Scanned over the whole list, independently of the exact match, for the first item whose
        // secondary name normalizes into whiteBgNamesV2; this is the preferred replacement.
        T firstMatch = null;
        for (T item : models) {
            if (containsNormalized(secondaryNameOf.invoke(item), whiteBgNamesV2)) {
                firstMatch = item;
                break;
            }
        }
        if (tPrimaryMatch == null) {
            return firstMatch != null ? firstMatch : kotlin.collections.CollectionsKt.first(models);
        }
        // Example: the match's secondary name is "通用白底图1.0" and the list also holds a "通用白底图2.0"
        // item, so the 2.0 item is returned. A match with any name outside the 1.0 set is kept,
        // and so is any match when no 2.0 item exists.
        return (firstMatch == null || !containsNormalized(secondaryNameOf.invoke(tPrimaryMatch), whiteBgNamesV1)) ? tPrimaryMatch : firstMatch;
    }

    public static final boolean containsNormalized(String name, Set<String> set) {
        String strNormalizeName = normalizeName(name);
        Iterable<String> iterable = set;
        boolean found = false;
        // An empty set returns false at once. Each set entry is normalized on every call, so both
        // sides pass through the same rules.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual(normalizeName(it.next()), strNormalizeName)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }
}
