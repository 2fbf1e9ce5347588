package fragment;

import android.graphics.Bitmap;

import com.fenvirex.rjopencvlibrary.RJOpenCV;

import java.util.List;

import imageconvert.ImageConverter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.opencv.core.Mat;

/**
 * Coroutine body of PhotoMixFragment's mix: fuses the photos in src into dst by the engine's
 * Laplacian pyramid and returns dst as a bitmap.
 */
public final class MixBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final List<Mat> src;
    public final Mat dst;

    public MixBlock(List<Mat> src, Continuation<? super MixBlock> continuation, Mat dst) {
        super(2, (Continuation) continuation);
        this.src = src;
        this.dst = dst;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixBlock(this.src, (Continuation) continuation, this.dst);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        return ((MixBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RJOpenCV.laplac(this.src, this.dst);
        return ImageConverter.matToBitmap(this.dst);
    }
}
