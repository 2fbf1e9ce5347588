/*
 * Compresses a Bitmap resource into an in-memory JPEG at quality 100 and hands the bytes back as a
 * byte-array resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.cache2.Options;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapToBytesTranscoder() {
        Bitmap.CompressFormat format2 = Bitmap.CompressFormat.JPEG;
        this.format = format2;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream toDecode = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, toDecode);
        // The bitmap is recycled only after compress has written all its bytes into the stream, so
        // the input resource must not be used after transcode returns.
        resource.recycle();
        return new BytesResource(toDecode.toByteArray());
    }
}
