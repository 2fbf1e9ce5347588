/*
 * Runs on the main thread after a track download finishes. It starts playback at the row,
 * refreshes the list, launches the shared success coroutine on the IO dispatcher with the same
 * position and path, and then dismisses the loading dialog. This is the same work as the
 * file-exists branch of MusicDialog.selectMusic, plus the list refresh and the dismissal, so a
 * cached track and a freshly downloaded one both reach startPlaying.
 */
package ui.music;

import app.ui.loading.LoadingDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;

@DebugMetadata(c = "com.milaren.asp.ui.pat.video.dialog.MusicDialog$onSelectMusic$5$complete$1", f = "MusicDialog.kt", l = {}, m = "invokeSuspend")
public final class DownloadCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicDialog musicDialog;
    public final int position;
    public final String path;

    // DownloadCallback passes null for the continuation; create supplies a real one when the
    // coroutine is started.
    public DownloadCompleteCoroutine(int position, MusicDialog musicDialog, String path, Continuation continuation) {
        super(2, continuation);
        this.musicDialog = musicDialog;
        this.position = position;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        int i = this.position;
        String str = this.path;
        return (Continuation<Unit>) (Continuation) new DownloadCompleteCoroutine(i, this.musicDialog, str, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance through create and runs its body at once, resuming with Unit.
        return ((DownloadCompleteCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. The body has no suspension points, so it runs
        // straight through and returns Unit, never coroutine_suspended.
        ResultKt.throwOnFailure($result);
        MusicDialog musicDialog = this.musicDialog;
        musicDialog.startPlaying(this.position);
        musicDialog.adapter4.notifyDataSetChanged();
        Logger2.info("downloadSuccess");
        final int position = this.position;
        final String path = this.path;
        // The locals are final so the lambda can capture them. The same IO launch is made by
        // MusicDialog.selectMusic when the file already exists, and this launch is not awaited.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), DownloadSuccessCoroutineKt.downloadSuccessFailureHandler, CoroutineStart.DEFAULT, (scope, continuation) -> DownloadSuccessCoroutineKt.downloadSuccessCoroutine(position, musicDialog, path, continuation));
        LoadingDialog loadingDialog = musicDialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Logger2.log(DownloadCompleteLog.INSTANCE);
        return Unit.INSTANCE;
    }
}
