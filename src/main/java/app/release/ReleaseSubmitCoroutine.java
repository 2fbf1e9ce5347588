/*
 * Coroutine body that validates a release before anything is sent, then picks how the pictures
 * reach the server. ReleaseViewModel.uploadAndRelease launches it on the main dispatcher with the
 * local files, the JSON of already-hosted pictures, the attribute JSON and the positions of the
 * local files. A rejection shows a toast and resets isSubmitting. With local files it hands off to
 * an upload whose callback submits; otherwise it submits the hosted-picture JSON directly. It
 * never suspends.
 */
package app.release;

import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.response.UrlItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screen.ToastUtil;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import org.json.JSONArray;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.blog.ReleaseViewModel$onRelease$1", f = "ReleaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReleaseSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final JSONArray attributeArray;
    public final ArrayList<UrlItem> existingItems;
    public final ArrayList<Integer> indices;
    public final String maxPrice;
    public final String minPrice;
    public final List<File> files;
    public final JSONArray urlArray;
    public final ReleaseViewModel viewModel;

    public ReleaseSubmitCoroutine(List<File> files, JSONArray urlArray, ReleaseViewModel viewModel, String minPrice, String maxPrice, JSONArray attributeArray, ArrayList<UrlItem> existingItems, ArrayList<Integer> indices, Continuation<? super ReleaseSubmitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.files = files;
        this.urlArray = urlArray;
        this.viewModel = viewModel;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.attributeArray = attributeArray;
        this.existingItems = existingItems;
        this.indices = indices;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // At least one local file or hosted picture is required; if both sides are empty, the
        // release stops here.
        if (this.files.isEmpty() && this.urlArray.length() == 0) {
            ToastUtil.show("请选择图片");
            this.viewModel.isSubmitting.setValue(false);
        } else {
            // Both prices must be non-empty before they are compared; a non-numeric value is
            // rejected before comparison. Example: min "20", max "10" is rejected.
            boolean bothPrices = this.minPrice != null && this.minPrice.length() != 0 && this.maxPrice != null && this.maxPrice.length() != 0;
            // If either price is blank, both checks are skipped: min "20" with max "" passes
            // straight on to submission.
            if (bothPrices && (StringsKt.toDoubleOrNull(this.minPrice) == null || StringsKt.toDoubleOrNull(this.maxPrice) == null)) {
                ToastUtil.show("请输入有效的价格");
                this.viewModel.isSubmitting.setValue(false);
            } else if (bothPrices && Double.parseDouble(this.minPrice) > Double.parseDouble(this.maxPrice)) {
                ToastUtil.show("最低价不得高于最高价");
                this.viewModel.isSubmitting.setValue(false);
            } else if (!this.files.isEmpty()) {
                // The upload callback later merges the uploaded URLs back into existingItems at
                // the positions in indices, then submits.
                ApiRequests.uploadFiles(this.files, new UploadImageCallback(this.indices, this.existingItems, this.viewModel, this.attributeArray));
            } else {
                // With no local files the hosted pictures are already final, so their JSON goes
                // straight into the request.
                ReleaseViewModel.access$submitProduct(this.viewModel, this.urlArray.toString(), this.attributeArray.toString());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs its body at once, with Unit as the
        // resume value.
        return ((ReleaseSubmitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares the same lists, arrays and view model references.
        return (Continuation<Unit>) (Continuation) new ReleaseSubmitCoroutine(this.files, this.urlArray, this.viewModel, this.minPrice, this.maxPrice, this.attributeArray, this.existingItems, this.indices, (Continuation) continuation);
    }
}
