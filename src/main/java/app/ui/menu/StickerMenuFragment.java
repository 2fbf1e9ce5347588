/*
 * Hosts a pager with a sticker tab and a template tab, both handed the same onStickerSelected
 * callback. The pager adapter is created lazily from that callback on first use in init, so the
 * callback must be set before init. The tabs then drive the pager, and swiping is disabled.
 */
package app.ui.menu;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.ui.effect.VipFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.FragmentMenuStickerBinding;
import com.milaren.asp.ui.photo.fragment.StickerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 文件作用：贴纸菜单容器片段 - 管理贴纸与模板两个页签，并将选中结果回调给上层。
 */
public final class StickerMenuFragment extends VipFragment<FragmentMenuStickerBinding> {
    /**
     * Read once, when the lazy adapter is first requested; changing it afterwards does not reach
     * the adapter.
     */
    public Function1<? super SubjectsItem, Unit> onStickerSelected;
    public final Lazy adapterProvider;



    {
        // 延迟创建页签适配器；未设置选中回调时为 null
        final class AdapterInitializer extends Lambda implements Function0 {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Function1 onStickerSelected = StickerMenuFragment.this.onStickerSelected;
                // If the callback is still null on first access, the lazy value is null and stays
                // null, since Lazy caches its result; the pager then gets no adapter and no tabs
                // are attached.
                return onStickerSelected != null ? new StickerPagerAdapter(StickerMenuFragment.this, onStickerSelected) : null;
            }
        }
        adapterProvider = LazyKt.lazy(new AdapterInitializer());
    }
    @Override
    public void init() {
        super.init();
        ViewPager2 vpPager = getBinding().vpPager;
        vpPager.setAdapter((StickerPagerAdapter) adapterProvider.getValue());
        TabFragmentAdapter adapter = (StickerPagerAdapter) adapterProvider.getValue();
        if (adapter != null) {
            TabLayout tbLayout = getBinding().includeLayout.tbLayout;
            Intrinsics.checkNotNullExpressionValue(tbLayout, "tbLayout");
            Intrinsics.checkNotNullExpressionValue(vpPager, "vpPager");
            adapter.attachTabMediator(tbLayout, vpPager);
        }
        // Swiping is turned off so pages change only through the tab bar.
        getBinding().vpPager.setUserInputEnabled(false);
        getBinding().includeLayout.tbLayout.setVisibility(View.VISIBLE);
    }


    public static final class StickerPagerAdapter extends app.adapter.TabFragmentAdapter {
        public final Function1<? super SubjectsItem, Unit> onSticker;

        public StickerPagerAdapter(StickerMenuFragment fragment, Function1 onSticker) {
            super(fragment);
            this.onSticker = onSticker;
            titles.put(0, "贴纸");
            titles.put(1, "模板");
        }

        @Override
        public Fragment createFragment(int position) {
            Function1<? super SubjectsItem, Unit> onSticker = this.onSticker;
            // Position 0 is the sticker list and any other position is the template page;
            // beautify_sticker_tp is passed to it unchanged.
            if (position == 0) return (new StickerFragment(onSticker));
            return (new StickerTemplateFragment("beautify_sticker_tp", onSticker));
        }


    }
}
