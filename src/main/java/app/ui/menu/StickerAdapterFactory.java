/*
 * Builds a TemplatePagerAdapter for a StickerTemplateFragment whose item callback is an
 * ItemSelectForwarder, so a selection in the pager reaches the fragment's onTemplateSelected.
 */
package app.ui.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 文件作用：模板页适配器工厂 - 构建模板分类的适配器实例，并绑定回调。
 */
public final class StickerAdapterFactory extends Lambda implements Function0 {
    public final StickerTemplateFragment stickerFragment;

    public StickerAdapterFactory(StickerTemplateFragment stickerFragment) {
        super(0);
        this.stickerFragment = stickerFragment;
    }

    @Override
    public Object invoke() {
        StickerTemplateFragment stickerFragment = this.stickerFragment;
        // Each invoke creates a new forwarder and adapter; nothing is cached here.
        ItemSelectForwarder itemSelectForwarder = new ItemSelectForwarder(stickerFragment);
        StickerTemplateFragment.TemplatePagerAdapter adapter = new StickerTemplateFragment.TemplatePagerAdapter(stickerFragment, itemSelectForwarder);
        return adapter;
    }


}
