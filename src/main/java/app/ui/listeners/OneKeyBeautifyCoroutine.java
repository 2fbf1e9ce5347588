/*
 * Suspend lambda that starts a one-key beautify filter run. It copies the captured source, body
 * and destination bitmaps, the beautify formula, the filter parameters from responseHolder and the
 * simple-mode flag from resultHolder into a new OneKeyBeautifyFilterManager, with a
 * BeautifyResultCallback as its listener. It then empties the manager's results and deletes the
 * file at its sessionTag. Next it launches preloadResourceAndFilter in GlobalScope and stores the
 * manager in App.oneKeyBeautifyFilterManage2. Results later reach BeautifyResultCallback, which
 * closes the loading dialog and either navigates or shows the error.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.beautify.BeautifyFormula;
import com.milaren.asp.App;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import kotlinx.coroutines.BuildersKt;
import storage.DataColumnHelper;
import app.beautify2.OneKeyBeautifyFilterManager;
import app.beautify2.PreloadAndFilterCoroutineKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "com.milaren.asp.ui.index.BackgroundTasksActivity$openOneKeyRemovalEnhance$1$7$onSuccess$3$5", f = "BackgroundTasksActivity.kt", l = {}, m = "invokeSuspend")
public final class OneKeyBeautifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap srcBitmap;
    public final Bitmap matBitmap;
    // The two Ref holders are read when the coroutine runs, not when it is created, so values set
    // on them after construction are the ones used.
    public final Ref.ObjectRef<PhotoLensDto> responseHolder;
    public final Ref.BooleanRef resultHolder;
    public final Bitmap maskBitmap;
    public final BeautifyFormula beautifyFormula;
    public final BackgroundTasksActivity activity;

    public OneKeyBeautifyCoroutine(Bitmap srcBitmap, Bitmap matBitmap, Ref.ObjectRef<PhotoLensDto> responseHolder, Ref.BooleanRef resultHolder, Bitmap matBitmap2, BeautifyFormula beautifyFormula, BackgroundTasksActivity activity, Continuation<? super OneKeyBeautifyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.srcBitmap = srcBitmap;
        this.matBitmap = matBitmap;
        this.responseHolder = responseHolder;
        this.resultHolder = resultHolder;
        this.maskBitmap = matBitmap2;
        this.beautifyFormula = beautifyFormula;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every instance made here shares the same holder and bitmap references as the original.
        return (Continuation<Unit>) (Continuation) new OneKeyBeautifyCoroutine(this.srcBitmap, this.matBitmap, this.responseHolder, this.resultHolder, this.maskBitmap, this.beautifyFormula, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OneKeyBeautifyCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any manager is built.
        ResultKt.throwOnFailure(obj);

        Bitmap srcBitmap = this.srcBitmap;
        Bitmap matBitmap = this.matBitmap;
        PhotoLensDto photoLensDto = (PhotoLensDto) this.responseHolder.element;
        boolean simpleMode = this.resultHolder.element;
        Bitmap maskBitmap = this.maskBitmap;
        BeautifyFormula beautifyFormula = this.beautifyFormula;

        // Null bitmaps or a null formula throw here. The filter parameters and the simple-mode
        // flag are not checked and may be null or false.
        Intrinsics.checkNotNullParameter(srcBitmap, "srcBitmap");
        Intrinsics.checkNotNullParameter(matBitmap, "mat");
        Intrinsics.checkNotNullParameter(maskBitmap, "mat");
        Intrinsics.checkNotNullParameter(beautifyFormula, "beautifyFormula");

        BackgroundTasksActivity backgroundTasksActivity = this.activity;
        // The callback is bound to the activity so that both error and success outcomes can close
        // its loading dialog.
        BeautifyResultCallback resultListener = new BeautifyResultCallback(backgroundTasksActivity);
        OneKeyBeautifyFilterManager filterManage2 = new OneKeyBeautifyFilterManager();
        filterManage2.sourceBitmap = srcBitmap;
        filterManage2.bodyBitmap = matBitmap;
        filterManage2.destBitmap = maskBitmap;
        filterManage2.beautifyFormula = beautifyFormula;
        filterManage2.resultListener = resultListener;
        filterManage2.filterParams = photoLensDto;
        filterManage2.isSimpleMode = simpleMode;

        // Starting from an empty list and deleting the file at sessionTag keeps output from an
        // earlier run out of this one.
        ArrayList<OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult> arrayList = filterManage2.results;
        arrayList.clear();
        arrayList.clear();
        DataColumnHelper.deleteFile(new File(filterManage2.sessionTag));
        // The filter job runs in GlobalScope, so it is not cancelled with the activity. This
        // coroutine returns right away without waiting for it.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> PreloadAndFilterCoroutineKt.preloadResourceAndFilter(scope, filterManage2, completion));
        // Published after the launch, so code that reads App.oneKeyBeautifyFilterManage2 may see
        // the manager while filtering is still in progress.
        App.oneKeyBeautifyFilterManage2 = filterManage2;

        return Unit.INSTANCE;
    }
}
