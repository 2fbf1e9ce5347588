/*
 * Handles the result from the preview screen opened for a thumbnail. On success it reads the
 * chosen position from the result, looks up that item in the thumbnail adapter, and launches a
 * MoreBeautifyStickerMergeJob for it through the activity. ImageItemClickListener builds it and
 * passes it to the navigator with the same adapter and activity.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.content.Intent;

import com.milaren.asp.bean.SubjectsItem;

import adapters.ThumbnailBitmapAdapter;
import app.imageload.ViewHelpersKt;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class ActivityResultHandler extends Lambda implements Function1 {
    public final MoreBeautifyImageWhiteActivity $this_initAdapter;
    public final ThumbnailBitmapAdapter  $this_run;

    public ActivityResultHandler(ThumbnailBitmapAdapter thumbnailBitmapAdapter, MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity) {
        super(1);
        this.$this_run = thumbnailBitmapAdapter;
        this.$this_initAdapter = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK; a cancelled or any other result code does nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A missing result Intent or a missing "position" extra both fall back to 0, so the
            // first item is used.
            int intExtra = data != null ? data.getIntExtra("position", 0) : 0;
            // The item is held in an ObjectRef so the coroutine lambda below can capture it.
            ObjectRef objectRef = new ObjectRef<>();
            objectRef.element = this.$this_run.getItem(intExtra);
            MoreBeautifyImageWhiteActivity activity = this.$this_initAdapter;
            // The lambda ignores the scope argument and hands only the continuation to the job.
            ViewHelpersKt.launchInLifecycleScope(activity, (scope, completion) -> new MoreBeautifyStickerMergeJob(activity, (SubjectsItem) objectRef.element).invoke(completion));
        }
        return Unit.INSTANCE;
    }
}
