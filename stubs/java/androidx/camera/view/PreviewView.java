package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/**
 * STAND-IN for the device camera (CameraX is not served to this build): shows the frame the
 * stand-in Preview hands its SurfaceProvider in an ImageView filling this layout.
 */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> post(() -> {
            ImageView frameView = new ImageView(getContext());
            frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameView.setImageBitmap(request.getFrame());
            removeAllViews();
            addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }

    /** Metering points for taps on this view; a front lens frame is mirrored. */
    public MeteringPointFactory createMeteringPointFactory(CameraSelector cameraSelector) {
        Integer facing = cameraSelector == null ? null : cameraSelector.getLensFacing();
        return new MeteringPointFactory(getWidth(), getHeight(),
                facing != null && facing == CameraSelector.LENS_FACING_FRONT);
    }
}
