/*
 * Turns each camera frame from an ImageReader into one packed NV21-style byte array and passes it
 * to the host's data callback. onImageAvailable takes the next image and copies the crop region of
 * every plane, dropping row and pixel padding. It then calls host.dataCallback and closes the
 * image. The callback is read from the shared CameraHost on each frame, so a null callback still
 * drains and closes frames.
 */
package app.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function3;

public final class CameraFrameListener implements ImageReader.OnImageAvailableListener {
    public final CameraHost host;

    public CameraFrameListener(CameraHost host) {
        this.host = host;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        CameraHost cameraHost = this.host;
        // acquireNextImage returns null when no frame is queued, and a null reader also ends the
        // call early.
        Image image = imageReader != null ? imageReader.acquireNextImage() : null;
        if (image != null) {
            Function3 frameCallback = cameraHost.dataCallback;
            if (frameCallback != null) {
                Rect cropRect = image.getCropRect();
                int format = image.getFormat();
                int width = cropRect.width();
                int height = cropRect.height();
                Image.Plane[] planes = image.getPlanes();
                int pixelCount = width * height;
                // The size comes from the format's bits per pixel over the crop area: YUV_420_888
                // at 640x480 gives 12 * 307200 / 8 = 460800 bytes, luma first, then chroma.
                byte[] data = new byte[ImageFormat.getBitsPerPixel(format) * pixelCount / 8];
                byte[] rowBuffer = new byte[planes[0].getRowStride()];
                int length = planes.length;
                int outputOffset = 0;
                int outputStride = 1;
                for (int planeIndex = 0; planeIndex < length; planeIndex++) {
                    // Luma first, then the chroma planes interleaved as V/U (NV21 layout)
                    if (planeIndex != 0) {
                        if (planeIndex != 1) {
                            if (planeIndex == 2) {
                                outputOffset = pixelCount;
                                outputStride = 2;
                            }
                        } else {
                            outputOffset = pixelCount + 1;
                            outputStride = 2;
                        }
                    } else {
                        outputStride = 1;
                        outputOffset = 0;
                    }
                    ByteBuffer buffer = planes[planeIndex].getBuffer();
                    int rowStride = planes[planeIndex].getRowStride();
                    int pixelStride = planes[planeIndex].getPixelStride();
                    int shift;
                    if (planeIndex == 0) {
                        shift = 0;
                    } else {
                        shift = 1;
                    }
                    // Chroma planes are subsampled by two each way, so the shift halves the width,
                    // height and crop origin: a 640x480 crop gives 320x240 chroma samples.
                    int planeWidth = width >> shift;
                    int planeHeight = height >> shift;
                    ((Buffer) buffer).position(((cropRect.top >> shift) * rowStride) + ((cropRect.left >> shift) * pixelStride));
                    for (int row = 0; row < planeHeight; row++) {
                        int readLength;
                        if (pixelStride == 1 && outputStride == 1) {
                            buffer.get(data, outputOffset, planeWidth);
                            outputOffset += planeWidth;
                            readLength = planeWidth;
                        } else {
                            // Only bytes up to the last needed sample are read: 320 samples at
                            // pixel stride 2 read 319 * 2 + 1 = 639 bytes, and each sample is
                            // written two bytes apart.
                            readLength = ((planeWidth - 1) * pixelStride) + 1;
                            buffer.get(rowBuffer, 0, readLength);
                            for (int column = 0; column < planeWidth; column++) {
                                data[outputOffset] = rowBuffer[column * pixelStride];
                                outputOffset += outputStride;
                            }
                        }
                        // The jump to the next row start is skipped on the last row, so the
                        // position never passes the final byte read.
                        if (row < planeHeight - 1) {
                            ((Buffer) buffer).position((buffer.position() + rowStride) - readLength);
                        }
                    }
                }
                // The callback gets the full image width and height, not the crop size used to
                // fill the array.
                frameCallback.invoke(data, image.getWidth(), image.getHeight());
            }
            image.close();
        }
    }
}
