/*
 * Binds filter data to a FilterLinearLayout in a single pass. It stores the categories, the scene
 * and the source image on the layout, and shrinks the image into a small square preview. Each lens
 * with a non-empty effThumbnail gets an immediate filtered preview and then starts an asynchronous
 * thumbnail load. The ThumbnailLoadCallback instances share two counters, so the filter pages are
 * refreshed once the last load ends. Finally it builds the pager adapter, wires it to the
 * ViewPager2 and TabLayout, and posts a delayed task on the layout. The layout's viewPager and
 * tabLayout must already be set, or the body throws.
 */
package com.milaren.asp.ui.photo.view;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import scene.FilterScene;
import app.image.ImageLoader;
import app.screen.ResourceUtils;
import app.task.TaskRunnable;
import app.format2.ActivityUtil;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.easy.core.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.view.FilterLinearLayout$bindFilterList$1", f = "FilterLinearLayout.kt", l = {}, m = "invokeSuspend")
public final class FilterBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Mat bitmap;
    public final ArrayList<FilterList> filterList;
    public final Fragment fragment;
    public final FilterLinearLayout layout;
    public final FilterScene imageSource;

    // super(2, ...) declares two parameters, matching the scope and continuation that invoke
    // receives.
    public FilterBindCoroutine(Fragment hostFragment, FilterScene filterScene, FilterLinearLayout filterLinearLayout, ArrayList<FilterList> filterList, Continuation continuation, Mat mat) {
        super(2, continuation);
        this.layout = filterLinearLayout;
        this.filterList = filterList;
        this.imageSource = filterScene;
        this.bitmap = mat;
        this.fragment = hostFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its body at once with Unit. The
        // body has no suspension points, so it returns Unit.INSTANCE or throws.
        FilterBindCoroutine filterBindCoroutine = (FilterBindCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return filterBindCoroutine.invokeSuspend(unit);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value (the scope) is not stored; only the continuation differs from this
        // instance.
        FilterLinearLayout filterLinearLayout = this.layout;
        ArrayList<FilterList> arrayList = this.filterList;
        FilterScene filterScene = this.imageSource;
        Mat mat = this.bitmap;
        return (Continuation<Unit>) (Continuation) new FilterBindCoroutine(this.fragment, filterScene, filterLinearLayout, arrayList, continuation, mat);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        FilterLinearLayout filterLinearLayout = this.layout;
        filterLinearLayout.setFilterlist(this.filterList);
        filterLinearLayout.scene = this.imageSource;
        Mat mat = new Mat();
        Mat mat2 = this.bitmap;
        // The full-size source Mat is kept on the layout as cachedMat; only the resized copy is
        // used for the previews below.
        filterLinearLayout.cachedMat = mat2;
        // Both sides come from the same dimension resource, so the preview is square whatever the
        // source shape. For example, a 4000x3000 source and a 50 px dimension give a 50x50 Mat.
        Imgproc.resize(mat2, mat, new org.opencv.core.Size(ResourceUtils.getAppDimension(R.dimen.mark_25), ResourceUtils.getAppDimension(R.dimen.mark_25)));
        // total number of thumbnails to load and number already finished
        final IntRef totalCount = new IntRef();
        // Both counters are IntRefs so that every ThumbnailLoadCallback created below reads and
        // bumps the same totals.
        final IntRef loadedCount = new IntRef();
        // Collects lenses in category order. A lens listed twice is added and counted twice.
        final ArrayList lenses = new ArrayList();
        Iterator<FilterList> it = filterLinearLayout.getFilterlist().iterator();
        while (it.hasNext()) {
            FilterList category = it.next();
            // Marks where this category's lenses begin in the shared list, so the code pass below
            // touches only them.
            int categoryStart = lenses.size();
            Iterator<FilterList> it2 = category.getChildren().iterator();
            while (it2.hasNext()) {
                Iterator<PhotoLensDto> it3 = it2.next().getPhotoLensDtos().iterator();
                while (it3.hasNext()) {
                    PhotoLensDto lens = it3.next();
                    // Every lens receives its category name, even one skipped for lacking a
                    // thumbnail. Only lenses with a non-empty effThumbnail are counted and
                    // collected.
                    lens.setCategoryName(category.getCategoryName());
                    if (ActivityUtil.isNotEmpty(lens.getEffThumbnail())) {
                        totalCount.element++;
                        lenses.add(lens);
                    }
                }
            }
            // Lenses attached directly to the category are handled after those from its children,
            // so they follow them in the list.
            Iterator<PhotoLensDto> it4 = category.getPhotoLensDtos().iterator();
            while (it4.hasNext()) {
                PhotoLensDto lens = it4.next();
                lens.setCategoryName(category.getCategoryName());
                if (ActivityUtil.isNotEmpty(lens.getEffThumbnail())) {
                    totalCount.element++;
                    lenses.add(lens);
                }
            }
            // This pass runs only over the lenses gathered for the current category, so each lens
            // carries its own category's code.
            Iterator<PhotoLensDto> it5 = lenses.subList(categoryStart, lenses.size()).iterator();
            while (it5.hasNext()) {
                PhotoLensDto lens = it5.next();
                lens.setCategoryCode(category.getCategoryCode());
            }
        }
        // Each collected lens is filtered from its own clone of the small preview, so applyFilter
        // never receives the shared Mat itself.
        Iterator<PhotoLensDto> it6 = lenses.iterator();
        while (it6.hasNext()) {
            PhotoLensDto photoLensDto = it6.next();
            Mat mat3 = mat.clone();
            Intrinsics.checkNotNull(photoLensDto);
            photoLensDto.setBitmap(filterLinearLayout.applyFilter(mat3, photoLensDto));
            // Every collected lens already passed this check, so each one starts a load. If none
            // qualified, totalCount stays 0 and no callback ever runs.
            if (ActivityUtil.isNotEmpty(photoLensDto.getEffThumbnail())) {
                // AppConfig.instance is created lazily under a class lock with a second null
                // check, so concurrent callers create it only once.
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                    }
                }
                AppConfig appConfig = AppConfig.instance;
                Intrinsics.checkNotNull(appConfig);
                Activity activity = appConfig.getTopActivity();
                // The callback replaces this lens's preview with the filtered thumbnail and counts
                // the load toward the shared total.
                ImageLoader.loadBitmap(activity, photoLensDto.getEffThumbnail(), -1, -1, new ThumbnailLoadCallback(photoLensDto, filterLinearLayout, loadedCount, totalCount));
            }
        }
        // A LightBox scene gives the adapter the code "1"; any other scene gives "2".
        String sceneCode = this.imageSource == FilterScene.LightBox ? "1" : "2";
        ArrayList<FilterList> filters = this.filterList;
        Fragment hostFragment = this.fragment;
        // The pages are hosted by the fragment's child FragmentManager and tied to its lifecycle,
        // so they follow the host fragment.
        FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        Lifecycle lifecycle = this.fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // Selection events from the pages edit this same layout through this listener.
        FilterItemCheckListener checkListener = new FilterItemCheckListener(filterLinearLayout);
        filterLinearLayout.setAdapter(new FilterLinearLayout.FilterAdapter(filters, hostFragment, childFragmentManager, lifecycle, sceneCode, checkListener));
        ViewPager2 viewPager2 = filterLinearLayout.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_viewPager2");
            throw null;
        }
        viewPager2.setAdapter(filterLinearLayout.getAdapter());
        FilterLinearLayout.FilterAdapter adapter = filterLinearLayout.getAdapter();
        if (adapter != null) {
            // ViewPager2 rejects an offscreen limit below 1 (other than its default constant), so
            // the limit is set only when there is at least one page. Setting it to the page count
            // keeps every category page alive for later refreshes.
            if (adapter.getItemCount() > 0) {
                ViewPager2 pager = filterLinearLayout.viewPager;
                if (pager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_viewPager2");
                    throw null;
                }
                FilterLinearLayout.FilterAdapter currentAdapter = filterLinearLayout.getAdapter();
                pager.setOffscreenPageLimit(currentAdapter != null ? currentAdapter.getItemCount() : 1);
            }
            TabLayout tabLayout = filterLinearLayout.tabLayout;
            if (tabLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_tabLayout");
                throw null;
            }
            ViewPager2 pager2 = filterLinearLayout.viewPager;
            if (pager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_viewPager2");
                throw null;
            }
            // The tab mediator is attached only when an adapter exists, and it needs both views
            // initialized.
            adapter.attachTabMediator(tabLayout, pager2);
        }
        // The follow-up task runs 200 ms later on the layout's message queue, after this binding
        // has returned.
        filterLinearLayout.postDelayed(new TaskRunnable(12, filterLinearLayout), 200L);
        return Unit.INSTANCE;
    }
}
