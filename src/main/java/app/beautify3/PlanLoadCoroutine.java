/*
 * Coroutine body that turns a loaded filter plan into a configured BeautifyHelper and starts it.
 * It merges both filter lists and gathers the source, body and destination bitmaps, the formula
 * and the simple-mode flag from the app-wide OneKeyBeautifyFilterManager. It stores the helper on
 * the activity as loadingController, then launches ReleaseFilterCoroutine, which calls start on
 * it. Results return through ImageListCallback, which inserts the bitmaps into the beautify list.
 */
package app.beautify3;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import app.beautify.BeautifyFormula;
import app.beautify2.BeautifyHelper;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.imageload.ViewHelpersKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import imageconvert.ImageConverter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import org.opencv.core.Mat;

import java.util.ArrayList;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$loadOldPlan$1$onSuccess$1", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class PlanLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MoreBeautifyImageWhiteActivity activity;
    // Pair of filter lists from the scene loader; the two halves are joined first then second.
    public final Pair<ArrayList<FilterList>, ArrayList<FilterList>> result;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlanLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PlanLoadCoroutine(Pair<? extends ArrayList<FilterList>, ? extends ArrayList<FilterList>> pair, MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Continuation<? super PlanLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = (Pair<ArrayList<FilterList>, ArrayList<FilterList>>) (Pair) pair;
        this.activity = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlanLoadCoroutine(this.result, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList<FilterList> arrayList = new ArrayList<>();
        Pair<ArrayList<FilterList>, ArrayList<FilterList>> pair = this.result;
        // The merged list is a new ArrayList, so the helper does not share storage with the
        // loader's lists. For example, 3 first and 2 second filters give 5, with the first list's
        // entries at the front.
        arrayList.addAll(pair.getFirst());
        arrayList.addAll(pair.getSecond());
        App.Companion companion = App.Companion;
        companion.getClass();
        // The manager is read again before each value, and each read checks separately for null.
        OneKeyBeautifyFilterManager oneKeyBeautifyFilterManager = App.oneKeyBeautifyFilterManage2;
        Bitmap bitmapCopy = null;
        Bitmap sourceBitmap = oneKeyBeautifyFilterManager != null ? oneKeyBeautifyFilterManager.sourceBitmap : null;
        if (sourceBitmap != null) {
            // The helper receives a mutable ARGB_8888 copy, a separate bitmap from the manager's
            // source. A missing source leaves the copy null, and the later check throws.
            bitmapCopy = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        companion.getClass();
        OneKeyBeautifyFilterManager oneKeyBeautifyFilterManager2 = App.oneKeyBeautifyFilterManage2;
        Bitmap bodyBitmap = oneKeyBeautifyFilterManager2 != null ? oneKeyBeautifyFilterManager2.bodyBitmap : null;
        // A missing manager or body bitmap throws NullPointerException here, before any helper is
        // built.
        Intrinsics.checkNotNull(bodyBitmap);
        // The body and destination bitmaps are converted with the same first argument 2, and the
        // destination becomes the helper's mask.
        Mat bodyMat = ImageConverter.bitmapToMat(2, bodyBitmap);
        companion.getClass();
        OneKeyBeautifyFilterManager oneKeyBeautifyFilterManager3 = App.oneKeyBeautifyFilterManage2;
        Bitmap destBitmap = oneKeyBeautifyFilterManager3 != null ? oneKeyBeautifyFilterManager3.destBitmap : null;
        Intrinsics.checkNotNull(destBitmap);
        Mat maskMat = ImageConverter.bitmapToMat(2, destBitmap);
        companion.getClass();
        OneKeyBeautifyFilterManager oneKeyBeautifyFilterManager4 = App.oneKeyBeautifyFilterManage2;
        BeautifyFormula beautifyFormula = oneKeyBeautifyFilterManager4 != null ? oneKeyBeautifyFilterManager4.getBeautifyFormula() : null;
        // The copy and formula are checked only after both conversions, so a missing source still
        // costs two conversions before the throw.
        Intrinsics.checkNotNull(bitmapCopy);
        companion.getClass();
        OneKeyBeautifyFilterManager oneKeyBeautifyFilterManager5 = App.oneKeyBeautifyFilterManage2;
        // Simple mode falls back to false when the manager is absent, whereas the other values
        // throw.
        boolean simpleMode = oneKeyBeautifyFilterManager5 != null && oneKeyBeautifyFilterManager5.isSimpleMode;
        Intrinsics.checkNotNull(beautifyFormula);
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        ImageListCallback imageListCallback = new ImageListCallback(moreBeautifyImageWhiteActivity);
        BeautifyHelper beautifyHelper = new BeautifyHelper();
        beautifyHelper.sourceBitmap = bitmapCopy;
        beautifyHelper.mat = bodyMat;
        beautifyHelper.mask = maskMat;
        beautifyHelper.formula = beautifyFormula;
        beautifyHelper.filterList = arrayList;
        beautifyHelper.callback = imageListCallback;
        beautifyHelper.simpleMode = simpleMode;
        // The helper must be stored before the launch, because ReleaseFilterCoroutine reads
        // loadingController rather than receiving the helper. Launching first could let it read a
        // null or stale field.
        moreBeautifyImageWhiteActivity.loadingController = beautifyHelper;
        ViewHelpersKt.launchInLifecycleScope(moreBeautifyImageWhiteActivity, new ReleaseFilterCoroutine(moreBeautifyImageWhiteActivity, null));
        return Unit.INSTANCE;
    }
}
