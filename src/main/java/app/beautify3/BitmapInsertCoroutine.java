/*
 * Coroutine body that appends each bitmap in a list to the activity's beautify adapter as an
 * ImageItem, then redraws the page indicator inside llEasyRepair. ImageListCallback launches it in
 * the activity's lifecycle scope, so the adapter changes run on that scope's main dispatcher.
 * There is no suspension point: invoke builds a fresh copy through create and runs invokeSuspend
 * once.
 */
package app.beautify3;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.milaren.asp.databinding.ActivityMoreBeautifyImageWhiteBinding;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import app.ui.adapter.ImageItem;
import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$loadOldPlan$1$onSuccess$1$1$onSuccess$1", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class BitmapInsertCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The list the callback received, held by reference and walked in its original order.
    public final ArrayList<Bitmap> $imageList;
    public final MoreBeautifyImageWhiteActivity activity;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BitmapInsertCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public BitmapInsertCoroutine(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, ArrayList<Bitmap> imageList, Continuation<? super BitmapInsertCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$imageList = imageList;
        this.activity = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ArrayList<Bitmap> imageList = this.$imageList;
        // create copies both captured values into a new instance, so every invocation works on the
        // same list and activity.
        return (Continuation<Unit>) (Continuation) new BitmapInsertCoroutine(this.activity, imageList, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        Iterator<Bitmap> it = this.$imageList.iterator();
        while (it.hasNext()) {
            Bitmap next = it.next();
            BaseQuickAdapter beautifyAdapter = moreBeautifyImageWhiteActivity.getBeautifyAdapter();
            // A null element throws here, after the earlier elements have already been added to
            // the adapter.
            Intrinsics.checkNotNull(next);
            beautifyAdapter.add(new ImageItem(next));
        }
        LinearLayout llEasyRepair = ((ActivityMoreBeautifyImageWhiteBinding) moreBeautifyImageWhiteActivity.getBinding()).llEasyRepair;
        Intrinsics.checkNotNullExpressionValue(llEasyRepair, "llEasyRepair");
        // The page count uses the adapter's full item count, including items that were there
        // before this loop, with 6 passed as the per-page size. The trailing 0 goes to
        // refreshIndicator unchanged.
        MoreBeautifyImageWhiteActivity.refreshIndicator(moreBeautifyImageWhiteActivity, llEasyRepair, MoreBeautifyImageWhiteActivity.pageCount(moreBeautifyImageWhiteActivity, moreBeautifyImageWhiteActivity.getBeautifyAdapter().getItemCount(), 6), 0);
        return Unit.INSTANCE;
    }
}
