/*
 * Receives download events for one track chosen in MusicDialog.selectMusic, carrying the row
 * position, target path and file reference needed afterwards. On completion it hands off to
 * DownloadCompleteCoroutine on the main dispatcher, which updates the list and starts playback. On
 * error it logs, shows a toast, hides the loading dialog if there is one and deletes the target
 * file. Start and progress events do nothing.
 */
package ui.music;

import java.io.File;

import app.screen.ToastUtil;
import app.ui.loading.LoadingDialog;
import app.download2.DownloadListener;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;

public final class DownloadCallback implements DownloadListener {
    public final MusicDialog dialog;
    public final int position;
    public final String path;
    public final Ref.ObjectRef<File> fileRef;

    public DownloadCallback(MusicDialog dialog, int position, String path, Ref.ObjectRef<File> fileRef) {
        this.dialog = dialog;
        this.position = position;
        this.path = path;
        this.fileRef = fileRef;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onComplete(String filePath) {
        // The coroutine touches the adapter and the loading dialog, hence the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCompleteCoroutine(position, dialog, path, null));
    }

    @Override
    public final void onError(Exception e) {
        Logger2.log(DownloadFailLog.INSTANCE);
        ToastUtil.show("文件下载失败");
        LoadingDialog loadingDialog = dialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // fileRef holds the File built from path in selectMusic, so whatever file was left at that
        // path is removed.
        fileRef.element.delete();
    }
}
