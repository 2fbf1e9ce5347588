/*
 * Invite dialog that builds an invite URL from a fixed address plus the stored user's name and
 * renders it as a 400×400 QR code with the app logo drawn over its centre. It also shows the
 * user's avatar and nickname. The URL sits in an ObjectRef shared with the share button's
 * ShareClickListener, and the QR code is built only when a Context is available. SaveClickAction
 * lets other code trigger the save button.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogShareVipBinding;
import com.milaren.asp.response.LoginResult.UserInfo;

import app.featureusage.AppPrefsKt;
import app.image.ImageLoader;

import dialog.BaseBindingDialog;
import dialog.ClickHandler;
import dialog.ViewClickRouter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class ShareVipDialog2 extends BaseBindingDialog<DialogShareVipBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    @Override
    public void init() {
        Bitmap bitmap;
        ObjectRef urlRef = new ObjectRef();
        StringBuilder builder = new StringBuilder().append("https://share.example/photo/invite?inviteCode=");
        UserInfo user = AppPrefsKt.getUser();
        // With no stored user, StringBuilder appends the text "null", so the URL then ends in
        // "inviteCode=null".
        urlRef.element = builder.append(user != null ? user.getUserName() : null).toString();
        Context context = getContext();
        if (context != null) {
            ImageView imageView = getBinding().ivQrcode;
            String content = (String) urlRef.element;
            Intrinsics.checkNotNullParameter(content, "url");
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_login_logo);
            Intrinsics.checkNotNullExpressionValue(logo, "decodeResource(...)");
            Bitmap qrBitmap = null;
            if (!TextUtils.isEmpty(content)) {
                // 400x400 QR code with the scaled logo drawn over its centre
                Matrix matrix = new Matrix();
                // The logo must fit a box one fifth of the code's side, 400 / 5 = 80 px.
                float width = ((float) ((int) (1.0f * 400.0f))) / 5.0f;
                // Taking the smaller ratio keeps the aspect ratio; a 160×120 logo gives ratios 0.5
                // and 0.667, so it is scaled by 0.5 to 80×60.
                float min = Math.min(width / ((float) logo.getWidth()), width / ((float) logo.getHeight()));
                matrix.postScale(min, min);
                // With a zero-sized logo area at these defaults, every pixel fails the inside-logo
                // test and is drawn from the QR matrix when no scaled logo exists.
                int offsetX = 200;
                int offsetY = 200;
                int logoWidth = 0;
                int logoHeight = 0;
                Bitmap scaledLogo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
                if (scaledLogo != null) {
                    logoWidth = scaledLogo.getWidth();
                    logoHeight = scaledLogo.getHeight();
                    offsetX = (400 - logoWidth) / 2;
                    // For the 80×60 example the logo starts at (160, 170), centred in the 400 px
                    // square.
                    offsetY = (400 - logoHeight) / 2;
                }
                Hashtable hashtable = new Hashtable();
                hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // High error correction lets the code still decode with its centre covered by the
                // logo.
                hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                // A zero margin makes the modules fill the full 400 px without a quiet zone.
                hashtable.put(EncodeHintType.MARGIN, 0);
                try {
                    BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400, hashtable);
                    // 400 × 400 = 160000 pixels, stored row by row at index y * 400 + x.
                    int[] pixels = new int[160000];
                    for (int y = 0; y < 400; y++) {
                        for (int x = 0; x < 400; x++) {
                            if (x < offsetX || x >= offsetX + logoWidth || y < offsetY || y >= offsetY + logoHeight) {
                                if (bitMatrix.get(x, y)) {
                                    pixels[(y * 400) + x] = Color.BLACK;
                                } else {
                                    pixels[(y * 400) + x] = Color.WHITE;
                                }
                            } else {
                                int pixel = scaledLogo.getPixel(x - offsetX, y - offsetY);
                                // A pixel value of 0 is fully transparent, so the QR module shows
                                // through transparent logo pixels; any other logo pixel, even
                                // partly transparent, is copied as is.
                                if (pixel == 0) {
                                    pixel = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                                }
                                pixels[(y * 400) + x] = pixel;
                            }
                        }
                    }
                    bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, 400, 0, 0, 400, 400);
                } catch (WriterException e) {
                    System.out.print(e);
                    // On an encoding failure the bitmap stays null, so the image view is cleared.
                    bitmap = qrBitmap;
                }
                qrBitmap = bitmap;
            }
            imageView.setImageBitmap(qrBitmap);
        }
        getBinding().ivClose.setOnClickListener(new ViewClickRouter(9, this));
        UserInfo user2 = AppPrefsKt.getUser();
        if (user2 != null) {
            ImageLoader.loadCircularHead(user2.getPhoto(), getBinding().ivUserHeard);
            getBinding().tvUserName.setText(user2.getNickName());
        }
        getBinding().tvSave.setOnClickListener(new ClickHandler(11, this));
        // Type 0 makes the listener share the URL held in urlRef when tapped.
        getBinding().tvShare.setOnClickListener(new ShareClickListener(0, urlRef));
    }

    /**
     * Function that clicks the save button programmatically, running the ClickHandler with code 11
     * attached in init; the binding must exist when it is invoked.
     */
    public static final class SaveClickAction extends Lambda implements Function0 {
        public final ShareVipDialog2 dialog;

        public SaveClickAction(ShareVipDialog2 dialog) {
            super(0);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke() {
            ((DialogShareVipBinding) this.dialog.getBinding()).tvSave.performClick();
            return Unit.INSTANCE;
        }
    }
}
