package ui.listeners;

import android.net.Uri;

import com.milaren.asp.ui.SearchByImage.SearchImgCameraActivity;

import java.io.File;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.click.k0_2;
import app.click.s0_2;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class PictureSaveCallback implements k0_2.m_2 {

    public final SearchImgCameraActivity activity;
    public final ObjectRef<File> outputFile;

    public PictureSaveCallback(ObjectRef<File> outputFile, SearchImgCameraActivity searchImgCameraActivity) {
        this.outputFile = outputFile;
        this.activity = searchImgCameraActivity;
    }

    @Override
    public final void a(k0_2.o_2 metadata) {
        Uri savedUri = metadata.a;
        // If no saved Uri is reported, the code falls back to the file it asked to write.
        Uri uri = savedUri == null ? Uri.fromFile(this.outputFile.a) : savedUri;
        // Continues on a coroutine, so navigation does not run inside the capture callback.
        kotlinx.coroutines.BuildersKt.q0(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, 0, new SavePictureCoroutine(this.activity, uri, null), 3);
    }

    @Override
    public final void b(s0_2 exception) {
        // Capture failures are only logged; the user gets no feedback.
        exception.printStackTrace();
    }
}
