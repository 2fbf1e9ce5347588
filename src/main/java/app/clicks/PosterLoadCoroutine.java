/*
 * Coroutine body, built with a fragment, a poster type and a poster name. It picks which
 * DesignStudioFragment list a poster load belongs to, then passes that list's adapter and a
 * matching retry action to DesignStudioFragment.setupEmptyView. The type "design03" maps to the
 * rcMainImage list and PosterMainImageAction; every other type maps to the rcPoster list and
 * PosterPosterAction. The body has no suspension point and returns Unit.
 */
package app.clicks;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CoverImageAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.milaren.asp.databinding.FragmentDesignStudioBinding;
import com.milaren.asp.ui.index.fragment.DesignStudioFragment;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.index.fragment.DesignStudioFragment$getXrjPoster$4", f = "DesignStudioFragment.kt", l = {}, m = "invokeSuspend")
public final class PosterLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DesignStudioFragment fragment;
    public final String posterName;
    public final String posterType;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure carried by the resume value, if there is one, before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        BaseQuickAdapter adapter = null;
        Function0 runnable;
        // For example, posterType "design03" reads rcMainImage, while "design01" or any other
        // string reads rcPoster; the comparison is exact and null-safe.
        if (Intrinsics.areEqual(this.posterType, "design03")) {
            RecyclerView.Adapter mainImageAdapter = ((FragmentDesignStudioBinding) this.fragment.getBinding()).rcMainImage.getAdapter();
            // adapter stays null when rcMainImage has no adapter or one that is not a
            // CoverImageAdapter, and setupEmptyView then receives null; the rcPoster branch works
            // the same way with BaseQuickAdapter.
            if (mainImageAdapter instanceof CoverImageAdapter) {
                adapter = (CoverImageAdapter) mainImageAdapter;
            }
            runnable = new PosterMainImageAction(this.fragment, this.posterName, this.posterType);
        } else {
            RecyclerView.Adapter posterAdapter = ((FragmentDesignStudioBinding) this.fragment.getBinding()).rcPoster.getAdapter();
            if (posterAdapter instanceof BaseQuickAdapter) {
                adapter = (BaseQuickAdapter) posterAdapter;
            }
            runnable = new PosterPosterAction(this.fragment, this.posterName, this.posterType);
        }
        DesignStudioFragment.setupEmptyView(this.fragment, adapter, runnable);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Standard Kotlin lambda entry. create builds a fresh instance bound to the continuation
        // and does not keep the first argument; the copy is then run at once with Unit.
        return ((PosterLoadCoroutine) (Object) create((Throwable) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Takes the type before the name, unlike the two action classes, which take the name before
    // the type; create repeats this same order.
    public PosterLoadCoroutine(DesignStudioFragment fragment, String posterType, String posterName, Continuation completion) {
        super(2, completion);
        this.posterType = posterType;
        this.fragment = fragment;
        this.posterName = posterName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PosterLoadCoroutine(this.fragment, this.posterType, this.posterName, completion);
    }
}
