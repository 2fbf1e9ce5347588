/*
 * A coroutine body that marks which filter lenses already have their LUT image in the local file
 * cache, then passes the same list to a binding coroutine launched on the main dispatcher. Only
 * lens entries of type "2" with a non-empty LUT image are checked; a cache hit sets their in-cache
 * flag. The flags are written into the DTOs of the shared list, so the binding step sees them.
 * create and invoke let the coroutine machinery start a fresh instance with the same captured
 * scope, listener, layout, list and image matrix.
 */
package app.blur;

import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.photo.view.FilterBindCoroutine;
import com.milaren.asp.ui.photo.view.FilterLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.opencv.core.Mat;

import app.featureusage.LutFileCache;
import scene.FilterScene;
import app.format2.ActivityUtil;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.milaren.asp.ui.photo.view.FilterLinearLayout$setFilterList$1",
        f = "FilterLinearLayout.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FilterListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList<FilterList> filterList;
    public final FilterLinearLayout layout;
    public final FilterScene listener;
    public final Mat mat;
    public final androidx.fragment.app.Fragment scope;

    public FilterListCoroutine(androidx.fragment.app.Fragment scope, FilterScene listener, FilterLinearLayout layout,
                        ArrayList filterList, kotlin.coroutines.Continuation continuation, Mat mat) {
        super(2, continuation);
        this.filterList = filterList;
        this.layout = layout;
        this.listener = listener;
        this.mat = mat;
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows any failure passed in on resume before the list is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Iterator<FilterList> iterator = this.filterList.iterator();
        while (iterator.hasNext()) {
            FilterList filter = iterator.next();

            for (PhotoLensDto dto : filter.getPhotoLensDtos()) {
                // The flag is only ever set to true here and never cleared, so a DTO marked on an
                // earlier run stays marked.
                if (kotlin.jvm.internal.Intrinsics.areEqual(dto.getLensType(), "2")) {
                    // 标记已缓存到本地的 LUT 图
                    if (ActivityUtil.isNotEmpty(dto.getLutImg())
                            && LutFileCache.isCached(this.layout.getContext(), dto.getLutImg())) {
                        dto.setLutImgInCache(true);
                    }
                }
            }
        }
        // Binding is launched in a new scope on the main dispatcher. This coroutine does not wait
        // for it and returns Unit straight after launching.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, 
                new FilterBindCoroutine(this.scope, this.listener, this.layout, this.filterList, null, this.mat));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ArrayList<FilterList> list = this.filterList;
        FilterLinearLayout linearLayout = this.layout;
        FilterScene listener = this.listener;
        Mat mat = this.mat;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new FilterListCoroutine(scope, listener, linearLayout, list, completion, mat));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FilterListCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
