package app.featureusage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Image captcha of the captcha dialog (app.dialog.CaptchaDialog): generate() makes a new random
 * code, attach(view) draws the current code (with noise lines) into an ImageView of width x height
 * pixels. One shared instance (created by DefaultFactory).
 */
public final class CaptchaGenerator {
    public static final Lazy<Object> instance = LazyKt.lazy(DefaultFactory.INSTANCE);

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 3;

    public int width;
    public int height;
    private String code;
    private final Random random = new Random();

    /** Makes a new random code, stores it and returns it; the next attach draws it. */
    public String generate() {
        StringBuilder sb = new StringBuilder(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();
        return code;
    }

    /** The code currently shown (null before the first generate/attach). */
    public String getCode() {
        return code;
    }

    /** Draws the current code into the view, generating one first when there is none. */
    public void attach(ImageView view) {
        if (code == null) {
            generate();
        }
        view.setImageBitmap(createBitmap());
    }

    private Bitmap createBitmap() {
        int w = width > 0 ? width : 200;
        int h = height > 0 ? height : 60;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(h * 0.6f);
        paint.setFakeBoldText(true);
        float step = w / (float) (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            float x = step * (i + 0.5f) + random.nextInt(Math.max(1, (int) (step / 3)));
            float y = h * 0.7f + random.nextInt(Math.max(1, h / 6)) - h / 12f;
            canvas.save();
            canvas.rotate(random.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2f);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
