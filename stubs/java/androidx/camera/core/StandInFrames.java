package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): makes the small picture
 * that the stand-in Preview shows and the stand-in ImageCapture saves.
 */
final class StandInFrames {
    static final int WIDTH = 640;
    static final int HEIGHT = 480;

    private StandInFrames() {}

    /** A gray-to-blue gradient with a centered mark; mirrored when asked (front-camera files). */
    static Bitmap make(int lensFacing, boolean mirrored) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, WIDTH, HEIGHT, Color.DKGRAY,
                lensFacing == CameraSelector.LENS_FACING_FRONT ? Color.rgb(40, 90, 60) : Color.rgb(40, 60, 110),
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, WIDTH, HEIGHT, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        float cx = mirrored ? WIDTH * 0.4f : WIDTH * 0.6f;
        canvas.drawCircle(cx, HEIGHT / 2f, HEIGHT / 8f, paint);
        return bitmap;
    }
}
