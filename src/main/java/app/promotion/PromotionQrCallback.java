/*
 * Fills the promotion screen's QR image from a JSON response. It reads the Base64 text in
 * imgBuffer, decodes it to a bitmap and shows it in ivQrcode. The loading dialog is dismissed on
 * every outcome, including errors.
 */
package app.promotion;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.milaren.asp.databinding.ActivityPromotionBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.custom.PromotionActivity;

import com.google.gson.JsonElement;

public final class PromotionQrCallback extends NetCallback<JsonElement> {
    public final PromotionActivity activity;

    public PromotionQrCallback(PromotionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JsonElement o) {
        JsonElement response = o;
        String image = null;
        if(response != null){
            // getAsJsonObject throws if the response is not a JSON object, so the body has to be
            // an object even when imgBuffer is absent.
            JsonElement imgNode = response.getAsJsonObject().get("imgBuffer");
            if(imgNode != null){
                image = imgNode.getAsString();
            }
        }
        // A missing response or missing imgBuffer leaves image null; the dialog is then
        // dismissed without decoding.
        if(image == null){
            activity.getLoadingDialog().dismiss();
            return;
        }
        byte[] ba = Base64.decode(image, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and setting a null bitmap
        // clears the view rather than failing.
        Bitmap bmp = BitmapFactory.decodeByteArray(ba, 0, ba.length);
        ((ActivityPromotionBinding) activity.getBinding()).ivQrcode.setImageBitmap(bmp);
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onError(String code, String message, NetResponseBody<?> error) {
        // The dialog is dismissed after the message is shown, so the screen does not stay blocked
        // on a failed request.
        showMessage(message);
        activity.getLoadingDialog().dismiss();
    }
}
