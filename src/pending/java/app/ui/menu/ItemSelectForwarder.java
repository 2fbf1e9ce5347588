package app.ui.menu;

import com.milaren.asp.bean.SubjectsItem;
import jq.Function1;
import kq.Intrinsics;
import kq.Lambda;
import wp.Unit;

/**
 * 文件作用：模板选择转发 - 把模板页选中的条目转发给模板片段的选择回调。
 */
public final class ItemSelectForwarder extends Lambda implements Function1<SubjectsItem, Unit> {
    public final StickerTemplateFragment stickerFragment;

    public ItemSelectForwarder(StickerTemplateFragment stickerFragment) {
        super(1);
        this.stickerFragment = stickerFragment;
    }

    @Override
    public Unit P(SubjectsItem it) {
        Intrinsics.f(it, "it");
        // 直接调用外部传入的选择回调
        stickerFragment.onTemplateSelected.P(it);
        return Unit.INSTANCE;
    }
}
