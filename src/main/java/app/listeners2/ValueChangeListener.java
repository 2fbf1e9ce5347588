package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import app.ui.menu.SmartHdFragment;
import com.milaren.asp.view.SeekBarView;
import imageconvert.ImageConverter;
import org.opencv.core.Mat;

/**
 * HD degree bar of the smart HD panel: once a result is in (the bar is enabled), the picture is
 * shown at the chosen degree, the panel's result over its source at value percent, through the
 * panel's bitmap callback. The panel's onDegreeChanged slot is its more-menu's, not the bar's.
 */
public final class ValueChangeListener implements SeekBarView.OnValueChangeListener {
    public final int kind;
    public final SmartHdFragment fragment;

    public ValueChangeListener(int kind, SmartHdFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(int value) {
        Mat result = fragment.processedMat;
        if (result == null || fragment.bitmapCallback == null || !fragment.getBinding().sbHdDegree.seekBar.isEnabled()) {
            return;
        }
        Bitmap done = ImageConverter.matToBitmap(result);
        Bitmap out = Bitmap.createBitmap(done.getWidth(), done.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(ImageConverter.matToBitmap(fragment.srcMat), null, new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint degree = new Paint();
        degree.setAlpha(value * 255 / 100);
        canvas.drawBitmap(done, 0f, 0f, degree);
        fragment.bitmapCallback.onBitmap(out);
    }
}
