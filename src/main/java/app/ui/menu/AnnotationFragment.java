/*
 * Hosts a two-tab annotation panel whose ViewPager2 pages are a shape page at position 0 and a
 * text page at position 1, built by the inner AnnotationPagerAdapter. The fragment keeps the
 * editing callbacks as public fields. A page gets them when createFragment builds it, or later
 * through pushCallbacksToPages, so the pages end up wired whichever happens first. Swiping is
 * turned off, so the user changes pages through the tab strip rather than by dragging.
 */
package app.ui.menu;

import android.view.View;

import app.adapter.TabFragmentAdapter;
import app.listeners2.DelayedRunnable;
import app.ui.effect.VipFragment;
import com.milaren.asp.databinding.FragmentMenuAnnotationBinding;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import model.FindBasicConfigList;

public final class AnnotationFragment extends VipFragment<FragmentMenuAnnotationBinding> {
    public AnnotationPagerAdapter pagerAdapter;
    public static final int DEFAULT_TAB = 0;

    public Function2<? super FindBasicConfigList, ? super Integer, Unit> onAnnotationSelected;
    public Function1<? super ShapeFragment.ShapeSelection, Unit> onShapeSelected;
    public Function1<? super String, Unit> onFontChanged;
    public Function1<? super String, Unit> onTextInput;
    public Function1<? super Integer, Unit> onStyleChanged;
    public Function1<? super Integer, Unit> onShapeStyleChanged;
    public Function1<? super AnnotationTextFragment.FontSelection, Unit> onTextFontSelected;
    public Function1<? super String, Unit> onTextColorChanged;


    @Override
    public final void init() {
        pageCode = "0426";
        super.init();

        getBinding().includeLayout.tbLayout.setVisibility(View.VISIBLE);

        pagerAdapter = new AnnotationPagerAdapter(this);

        getBinding().vpAnnotation.setAdapter(pagerAdapter);
        pagerAdapter.attachTabMediator(getBinding().includeLayout.tbLayout, getBinding().vpAnnotation);

        // 预加载所有页面
        getBinding().vpAnnotation.setOffscreenPageLimit(2);

        // 禁用ViewPager2的滑动
        getBinding().vpAnnotation.setUserInputEnabled(false);

        // Posting defers the DelayedRunnable until after init has returned and the pager has been
        // set up above.
        getBinding().vpAnnotation.post(new DelayedRunnable(7, this));
        reportPage();
    }

    /**
     * Copies the current callback fields onto pages that already exist. Call it after changing any
     * callback, because createFragment copies the references only once, when a page is built. A
     * page that does not exist yet, or is of another type, is skipped, since instanceof is false
     * for null.
     */
    public final void pushCallbacksToPages() {
        final AnnotationPagerAdapter adapter_ = pagerAdapter;
        // Returns early before init has built the adapter; createFragment copies the fields itself
        // when it builds each page.
        if (adapter_ == null) {
            // 还没建好，等 create 时主动赋值
            return;
        }

        // 形状Tab(0)
        final Fragment page_0 = pagerAdapter.findFragment(0);
        final ShapeFragment shapePage = (page_0 instanceof ShapeFragment) ? ((ShapeFragment) page_0) : null;
        if (shapePage != null) {
            shapePage.onShapeSelected = onShapeSelected;
            shapePage.onAnnotationSelected = onAnnotationSelected;
            shapePage.onFontChanged = onFontChanged;
            shapePage.onTextInput = onTextInput;
            shapePage.onStyleChanged = onStyleChanged;
        }
        // 文字Tab(1)
        final Fragment page_1 = pagerAdapter.findFragment(1);
        final AnnotationTextFragment textPage = (page_1 instanceof AnnotationTextFragment) ? ((AnnotationTextFragment) page_1) : null;
        if (textPage != null) {
            // The text page takes only the three text-related callbacks; the shape page gets the
            // other five.
            textPage.onShapeStyleChanged = onShapeStyleChanged;
            textPage.onTextFontSelected = onTextFontSelected;
            textPage.onTextColorChanged = onTextColorChanged;
        }

    }

    /**
     * Supplies the two pages and registers their tab titles at positions 0 and 1.
     */
    public final class AnnotationPagerAdapter extends TabFragmentAdapter {

        public AnnotationPagerAdapter(Fragment fragment) {
            super(fragment);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            titles.append(0, "\u5f62\u72b6");
            titles.append(1, "\u6587\u5b57");
        }

        @Override
        public final Fragment createFragment(int position) {
            Fragment frag = null;
            // Only position 1 builds the text page; every other position, including 0, builds a
            // shape page.
            if (position == 1) {
                frag = new AnnotationTextFragment();
                AnnotationTextFragment frag2 = ((AnnotationTextFragment) frag);
                frag2.onShapeStyleChanged = onShapeStyleChanged;
                frag2.onTextFontSelected = onTextFontSelected;
                frag2.onTextColorChanged = onTextColorChanged;
            } else {
                frag = new ShapeFragment();
                ShapeFragment shapePage = ((ShapeFragment) frag);
                shapePage.onShapeSelected = onShapeSelected;
                shapePage.onAnnotationSelected = onAnnotationSelected;
                shapePage.onFontChanged = onFontChanged;
                shapePage.onTextInput = onTextInput;
                shapePage.onStyleChanged = onStyleChanged;
            }
            return frag;
        }

        @Override
        public final long getItemId(int position) {
            // Stable ids are offset from the position, e.g. position 0 gives 426 and position 1
            // gives 427.
            return position + 426L;
        }

    }


}
