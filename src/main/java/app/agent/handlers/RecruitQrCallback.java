/*
 * Shows the recruiting QR code. onSuccess reads the base64 string in the imgBuffer field of the
 * JSON reply, decodes it to a Bitmap and puts it in the ivQrcode view, while onError shows the
 * message. Every normal exit dismisses the activity's loading dialog.
 */
package app.agent.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.agent.RecruitActivity;

public final class RecruitQrCallback extends NetCallback<JsonElement> {

    public RecruitQrCallback(final RecruitActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final RecruitActivity activity;

    @Override
    public void onSuccess(JsonElement data) {
        JsonElement response = data;
        String imgBuffer = null;
        // A missing response or a missing "imgBuffer" field leaves imgBuffer null, so nothing
        // is decoded.
        if (response != null) {
            // getAsJsonObject throws IllegalStateException if the reply is not a JSON object, and
            // then the loading dialog is not dismissed.
            JsonElement imgElement = response.getAsJsonObject().get("imgBuffer");
            if (imgElement != null) {
                imgBuffer = imgElement.getAsString();
            }
        }
        if (imgBuffer == null) {
            activity.getLoadingDialog().dismiss();
            return;
        }
        byte[] da = Base64.decode(imgBuffer, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, which clears the view.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(da, 0, da.length);
        activity.getBinding().ivQrcode.setImageBitmap(bitmap);
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onError(String code, String msg, NetResponseBody<?> body) {
        showMessage(msg);
        activity.getLoadingDialog().dismiss();
    }
}
