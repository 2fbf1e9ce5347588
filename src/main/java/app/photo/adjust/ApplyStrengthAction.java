/*
 * Five-argument callback that decides whether an adjustment is applied at once or only after a
 * profile request. It compares the fragment's required points with the sum of the "points" and
 * "tmpPoints" values cached in MMKV. If that sum is enough, it picks a bitmap and calls
 * applyAdjust directly. Otherwise it shows the loading dialog and requests the user profile, with
 * a PointsCallback that carries the same arguments in an ApplyAdjustTask and a
 * BeautifyResultAction.
 */
package app.photo.adjust;

import android.app.Dialog;
import android.graphics.Bitmap;

import app.authority.PointsCallback;
import app.blur.AdjustFragment;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.tencent.mmkv.MMKV;
import logging.Logger2;

import java.io.Serializable;

public final class ApplyStrengthAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
    public final AdjustFragment adjustFragment;
    public final PhotoAdjustActivity activity;

    public ApplyStrengthAction(PhotoAdjustActivity photoAdjustActivity, AdjustFragment adjustFragment) {
        super(5);
        this.activity = photoAdjustActivity;
        this.adjustFragment = adjustFragment;
    }

    @Override
    public final Object invoke(Object str, Object d, Object num, Object num2, Object str2) {
        // Arguments arrive untyped. There are two strings and three numbers; the numbers are read
        // as the double strength and the int scene type and layer. A wrong type throws
        // ClassCastException, and either string being null fails the checks below.
        String strength = (String) str;
        double doubleValue = ((Number) d).doubleValue();
        int intValue = ((Number) num).intValue();
        int intValue2 = ((Number) num2).intValue();
        String template = (String) str2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strength, "strength");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        AdjustFragment adjustFragment = this.adjustFragment;
        int requiredPoints = adjustFragment.requiredPoints;
        // Missing keys read as 0. For example, requiredPoints 10 with points 4 and tmpPoints 5
        // gives 10 > 9, so the reload path runs. With tmpPoints 6 it is 10 > 10, which is false,
        // and the adjustment applies at once.
        int points = MMKV.defaultMMKV().decodeInt("points", 0);
        // Not enough cached points: reload the balance before applying
        if (requiredPoints > MMKV.defaultMMKV().decodeInt("tmpPoints", 0) + points) {
            Dialog dialog = adjustFragment.getLoadingDialog();
            if (dialog != null) {
                dialog.show();
            }
            Logger2.log("加载 积分总额  ", "UsePermissions");
            // Both tasks capture the same fragment, activity and adjustment values.
            PointsCallback pointsCallback = new PointsCallback(new ApplyAdjustTask(adjustFragment, photoAdjustActivity, doubleValue, intValue, intValue2, template), new BeautifyResultAction(adjustFragment, photoAdjustActivity, doubleValue, intValue, intValue2, template));
            PhotoApi photoApi = ApiClient.client;
            RequestParams requestParams = new RequestParams();
            requestParams.put("", "appLocale");
            // The request is enqueued, so invoke returns Unit without waiting for the profile
            // response.
            photoApi.getUserProfile(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(pointsCallback);
        } else {
            Bitmap bitmap;
            // Same bitmap choice as ApplyAdjustTask: the custom bitmap when flagged, otherwise a
            // result bitmap created with -1, -1.
            if (adjustFragment.useCustomBitmap) {
                bitmap = adjustFragment.customBitmap;
            } else {
                bitmap = photoAdjustActivity.createResultBitmap(-1, -1);
            }
            PhotoAdjustActivity.applyAdjust(photoAdjustActivity, bitmap, adjustFragment, doubleValue, intValue, intValue2, template);
        }
        return kotlin.Unit.INSTANCE;
    }
}
