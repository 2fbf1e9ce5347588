package app.authority;

import com.milaren.asp.repository.StickerTemplateLoaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.base.BaseActivity;

import com.milaren.asp.bean.SubjectsBody;

import java.util.HashMap;

/**
 * Process-wide map from a string key to SubjectsBody. HashMap is not synchronized, so callers must
 * keep access on one thread.
 */
public final class FeatureCache {
    public static final HashMap<String, SubjectsBody> cache = new HashMap<>();

    /**
     * The full subject list of code (the sticker templates): from the cache, else loaded in the
     * activity's scope and cached; a failed load calls onError.
     */
    public static void subjectsFull(String code, BaseActivity activity, Function0<Unit> onError, Function1<? super SubjectsBody, Unit> onSuccess) {
        SubjectsBody cached = cache.get(code);
        if (cached != null) {
            onSuccess.invoke(cached);
            return;
        }
        StickerTemplateLoaderKt.loadStickerTemplates(activity, code, onError, onSuccess);
    }
}
