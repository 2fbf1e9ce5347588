/*
 * Adapts a template-page selection into a call to the StickerTemplateFragment's onTemplateSelected
 * callback, returning Unit as Kotlin expects.
 */
package app.ui.menu;

import com.milaren.asp.bean.SubjectsItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 文件作用：模板选择转发 - 把模板页选中的条目转发给模板片段的选择回调。
 */
public final class ItemSelectForwarder extends Lambda<Unit> implements Function1<SubjectsItem, Unit> {
    public final StickerTemplateFragment stickerFragment;

    public ItemSelectForwarder(StickerTemplateFragment stickerFragment) {
        super(1);
        this.stickerFragment = stickerFragment;
    }

    @Override
    public Unit invoke(SubjectsItem it) {
        // A null item fails here with an exception before the callback is read, so the callback
        // never receives null.
        Intrinsics.checkNotNullParameter(it, "it");
        // 直接调用外部传入的选择回调
        stickerFragment.getOnTemplateSelected().invoke(it);
        return Unit.INSTANCE;
    }
}
