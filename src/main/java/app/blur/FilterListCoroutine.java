package app.blur;

import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.photo.view.FilterBindCoroutine;
import com.milaren.asp.ui.photo.view.FilterLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.opencv.core.Mat;

import app.featureusage.LutCacheUtil;
import app.filter.FilterScene;
import app.format2.ActivityUtil;

/**
 * Coroutine body that marks cached LUT images, then binds the filter list.
 */
@cq.e_2(
        c = "com.milaren.asp.ui.photo.view.FilterLinearLayout$setFilterList$1",
        f = "FilterLinearLayout.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FilterListCoroutine extends cq.i_2 implements jq.p_2 {
    public final ArrayList<FilterList> filterList;
    public final FilterLinearLayout layout;
    public final FilterScene listener;
    public final Mat mat;
    public final b4.p_2 scope;

    public FilterListCoroutine(b4.p_2 scope, FilterScene listener, FilterLinearLayout layout,
                        ArrayList filterList, aq.d_2 continuation, Mat mat) {
        super(2, continuation);
        this.filterList = filterList;
        this.layout = layout;
        this.listener = listener;
        this.mat = mat;
        this.scope = scope;
    }

    @Override
    public final Object l(Object result) {
        bq.a_2 suspended = bq.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any work is done.
        wp.i_2.b(result);
        Iterator<FilterList> iterator = this.filterList.iterator();
        while (iterator.hasNext()) {
            FilterList filter = iterator.next();

            for (PhotoLensDto dto : filter.getPhotoLensDtos()) {
                // Only lens type "2" entries carry a LUT image worth checking.
                if (kq.l_2.a(dto.getLensType(), "2")) {
                    // 标记已缓存到本地的 LUT 图
                    if (ActivityUtil.isNotEmpty(dto.getLutImg())
                            && LutCacheUtil.isCached(this.layout.getContext(), dto.getLutImg())) {
                        // Set only, never cleared, so a flag already true stays true.
                        dto.setLutImgInCache(true);
                    }
                }
            }
        }
        // Binding starts as a separate coroutine after all flags are set, so it sees the final
        // cache state.
        al.a_2.q0(uq.c0_2.a(zq.m_2.a), null, 0,
                new FilterBindCoroutine(this.scope, this.listener, this.layout, this.filterList, null, this.mat), 3);
        return wp.n_2.a;
    }

    // Makes a fresh copy bound to the new completion; the fields are shared, not copied.
    @Override
    public final aq.d_2<wp.n_2> a(Object value, aq.d_2<?> completion) {
        ArrayList<FilterList> list = this.filterList;
        FilterLinearLayout linearLayout = this.layout;
        FilterScene listener = this.listener;
        Mat mat = this.mat;
        return (aq.d_2<wp.n_2>) (aq.d_2) (new FilterListCoroutine(scope, listener, linearLayout, list, completion, mat));
    }

    @Override
    public final Object x0(Object value, Object completion) {
        return ((FilterListCoroutine) (Object) this.a((uq.b0_2) value, (aq.d_2) completion)).l(wp.n_2.a);
    }
}
