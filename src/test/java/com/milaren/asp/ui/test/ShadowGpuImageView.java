package com.milaren.asp.ui.test;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.util.Queue;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

// GPUImageView's read-back of its GL surface, which Robolectric never creates: capture() hands back
// the picture the view shows, the image it was given or else the camera frame waiting in its
// renderer's draw queue (NV21, converted as GPUImage's native decoder does), turned by the
// renderer's rotation and scaled to the surface's size. Tests that save from the view name it in
// @Config(shadows = ...).
@Implements(GPUImageView.class)
public class ShadowGpuImageView extends ShadowViewGroup {
    @RealObject
    private GPUImageView gpuView;

    @Implementation
    protected Bitmap capture() throws InterruptedException {
        try {
            View surface = (View) field(GPUImageView.class, "surfaceView").get(gpuView);
            GPUImage gpuImage = gpuView.getGPUImage();
            Bitmap shown = (Bitmap) field(GPUImage.class, "currentBitmap").get(gpuImage);
            if (shown == null) {
                shown = frame(gpuImage.getRenderer());
            }
            Matrix turn = new Matrix();
            turn.postRotate(gpuImage.getRenderer().getRotation().asInt());
            Bitmap turned = Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), turn, true);
            return Bitmap.createScaledBitmap(turned, surface.getMeasuredWidth(), surface.getMeasuredHeight(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bitmap frame(GPUImageRenderer renderer) throws ReflectiveOperationException {
        @SuppressWarnings("unchecked")
        Queue<Runnable> queue = (Queue<Runnable>) field(GPUImageRenderer.class, "runOnDraw").get(renderer);
        synchronized (queue) {
            for (Runnable draw : queue) {
                if (draw.getClass().getName().equals(GPUImageRenderer.class.getName() + "$1")) {
                    return nv21((byte[]) field(draw.getClass(), "val$data").get(draw),
                            field(draw.getClass(), "val$width").getInt(draw), field(draw.getClass(), "val$height").getInt(draw));
                }
            }
        }
        throw new IllegalStateException("no frame reached the view");
    }

    private static Bitmap nv21(byte[] data, int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = data[y * width + x] & 0xff;
                int chroma = width * height + (y >> 1) * width + (x & ~1);
                int v = (data[chroma] & 0xff) - 128;
                int u = (data[chroma + 1] & 0xff) - 128;
                pixels[y * width + x] = Color.rgb(clamp(luma + 1.370705f * v),
                        clamp(luma - 0.698001f * v - 0.337633f * u), clamp(luma + 1.732446f * u));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
