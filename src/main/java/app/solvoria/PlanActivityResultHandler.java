/*
 * Handles the result returned by the photo picker for the plan screen. A successful result
 * carrying a "path" extra makes it store the path on the activity and replace the plan cache with
 * a copy holding that path and the value "custom". It then shows the loading dialog and uploads
 * the file with QiniuUploader as a SceneFusion job. CustomValueSelectedHandler, given the activity
 * and the path holder, and DismissPopupAction are the upload's two callbacks.
 */
package app.solvoria;

import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.utils.qiniu.QiniuUploader;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class PlanActivityResultHandler extends Lambda implements Function1 {
    public final PlanActivity activity;

    public PlanActivityResultHandler(PlanActivity planActivity) {
        super(1);
        this.activity = planActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ActivityResult activityResult = (ActivityResult) o;

        Intrinsics.checkNotNullParameter(activityResult, "it");

        // -1 is Activity.RESULT_OK; a cancelled or failed pick returns Unit without touching the
        // activity.
        if(activityResult.getResultCode() == -1) {
            // The path sits in an ObjectRef so that the same holder can be handed on to
            // CustomValueSelectedHandler.
            ObjectRef<String> objectRef = new ObjectRef<>();
            objectRef.element = activityResult.getData() != null ? activityResult.getData().getStringExtra("path") : null;
            // A missing Intent or a missing "path" extra leaves the element null, and the handler
            // then does nothing.
            if (objectRef.element != null) {
                String TAG = PlanActivity.TAG;

                String imagePath = objectRef.element;
                activity.setImagePath(imagePath);

                // copy of the plan cache; the mask marks the fields that keep their old values
                activity.planCache = PlanCache.copy(activity.planCache, null, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "custom", null, null, imagePath, null, null, 968884223);

                // The loading dialog is shown before the upload starts.
                activity.getLoadingDialog().show();
                new QiniuUploader().upload(objectRef.element, QiniuUploader.ProcessType.SceneFusion, new CustomValueSelectedHandler(activity, objectRef), new DismissPopupAction(activity));
            }
        }
        return Unit.INSTANCE;
    }
}
