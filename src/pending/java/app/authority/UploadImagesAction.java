/*
 * Success callback for one uploaded image in a batch. It stores the uploaded URL on its ImageItem
 * and increments counter. When counter plus total reaches the image count, it dismisses the
 * loading dialog and builds a JSON payload of every image's URL, asset type and date. It then logs
 * the payload, Base64-encodes it and launches the post request on the IO dispatcher, tied to the
 * activity's lifecycle.
 */
package app.authority;

import album3.ImageItem;
import al.CoroutineLauncher;
import app.screen.DateUtils;
import app.ui.loading.LoadingDialog;
import b2.StringUtils;
import com.milaren.asp.repository.PostSimilarItemRepository$postData$$inlined$launchRequest$1;
import geo.GeoUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import logging.Logger2;
import kotlinx.coroutines.Dispatchers;
import ui.base.BaseActivity;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class UploadImagesAction extends Lambda implements Function1 {

    public final ImageItem api;
    public final PostSimilarRepository repo;
    public final ArrayList<ImageItem> models;
    public final ObjectRef<LoadingDialog> dialog;
    public final IntRef total;
    public final IntRef counter;
    public final ObjectRef<BaseActivity> activity;

    /**
     * The first IntRef argument becomes counter and the second becomes total.
     */
    public UploadImagesAction(ImageItem imageItem, IntRef intRef, IntRef intRef2, ArrayList<ImageItem> arrayList, ObjectRef<LoadingDialog> objectRef, PostSimilarRepository postSimilarItemRepository, ObjectRef<BaseActivity> objectRef2) {
        super(1);
        this.api = imageItem;
        this.counter = intRef;
        this.total = intRef2;
        this.models = arrayList;
        this.dialog = objectRef;
        this.repo = postSimilarItemRepository;
        this.activity = objectRef2;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            // The argument must be a non-null String; anything else fails the cast or the null
            // check.
            String urlOrPath = (String) obj;
            Intrinsics.checkNotNullParameter(urlOrPath, "it");
            this.api.setUploadedUrl(urlOrPath);
            this.counter.element++;
            IntRef intRef = this.counter;
            // Example: with 4 images and total at 1, this success raising counter to 3 gives 3 + 1
            // == 4 and starts the post.
            if (intRef.element + this.total.element == this.models.size()) {
                LoadingDialog loadingDialog = this.dialog.element;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                BaseActivity baseActivity = this.activity.element;
                LoadingDialog loadingDialog2 = this.dialog.element;
                PostSimilarRepository postSimilarItemRepository = this.repo;
                ArrayList<ImageItem> models = this.models;

                postSimilarItemRepository.getClass();
                JSONArray jSONArray = new JSONArray();
                // Covers all images in the list, using whatever uploadedUrl each holds at this
                // point.
                for (ImageItem imageItem : models) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("url", imageItem.getUploadedUrl());
                    jSONObject.put("assetType", 1);
                    // An image without a timestamp gets no time entry; otherwise the time is
                    // formatted as yyyy-MM-dd in the device's default time zone.
                    Number time = imageItem.getTime();
                    if (time != null) {
                        long jLongValue = time.longValue();
                        DateUtils dateUtils = DateUtils.instance;
                        Date date = new Date(jLongValue);
                        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        simpleDateFormat.setTimeZone(TimeZone.getDefault());
                        String strFormat = simpleDateFormat.format(date);
                        Intrinsics.checkNotNull(strFormat);
                        // When the V0 check against "1970" passes, the formatted date is replaced
                        // by dateUtils.formatNow().
                        if (kotlin.text.StringsKt.V0(strFormat, "1970", false)) {
                            strFormat = dateUtils.formatNow();
                        }
                        jSONObject.put("time", strFormat);
                    }
                    jSONArray.put(jSONObject);
                }

                // The same ObjectRef is given to ContentValueSupplier and to the request. The
                // logger reads whatever the ref holds when it invokes the supplier, and the ref is
                // overwritten with the Base64 text before the request is created.
                ObjectRef objectRef = new ObjectRef();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("images", jSONArray);
                String string = jSONObject2.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                objectRef.element = string;
                Logger2.log(new ContentValueSupplier(objectRef));
                String strEncodeBase64 = StringUtils.encodeBase64((String) objectRef.element);
                Intrinsics.checkNotNullExpressionValue(strEncodeBase64, "encodeToString(...)");
                objectRef.element = strEncodeBase64;
                // With no activity nothing is sent, though the dialog has already been dismissed.
                if (baseActivity != null) {
                    // Used as the request's error handler, it shows the failure message as a
                    // toast.
                    PostErrorHandler errorHandler = new PostErrorHandler(null);
                    CoroutineLauncher.launch(GeoUtils.toLifecycleOwner(baseActivity), Dispatchers.getIO(), 0, new PostSimilarItemRepository$postData$$inlined$launchRequest$1(errorHandler, null, objectRef), 2);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 受检异常（如 JSONException）不经包装直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
