/*
 * Compresses a byte array by writing it as the single entry named "log" in an in-memory ZIP
 * archive and returning the archive bytes. Null or empty input returns null, and a failure while
 * writing is logged and also yields null.
 */
package app.map;

import java.io.ByteArrayOutputStream;

public final class ZipCompressor

        extends Compressor {

    @Override
    public final byte[] compress(byte[] d) {

        String[] tail_m_ = Codec.tags;

        if (d == null || d.length == 0) {
            return null;
        }

        byte[] processed = null;

        ByteArrayOutputStream byte_ = null;
        java.util.zip.ZipOutputStream zip = null;

        try {

            byte_ = new ByteArrayOutputStream();

            zip = new java.util.zip.ZipOutputStream(byte_);

            zip.putNextEntry(new java.util.zip.ZipEntry("log"));
            zip.write(d);

            zip.closeEntry();
            // finish writes the archive's closing records before the bytes are copied out, since
            // close only runs later in finally.
            zip.finish();

            processed = byte_.toByteArray();
        } catch (Throwable tr) {
            Log2.logException("ut", "zp", tr);
        } finally {
            // Closing both streams is best effort; errors are logged under separate tags and do
            // not change the returned bytes.
            if (zip != null) {
                try {
                    zip.close();
                } catch (Throwable e) {
                    Log2.logException("ut", "zp1", e);
                }

            }

            if (byte_ != null) {
                try {
                    byte_.close();
                } catch (Throwable e) {
                    Log2.logException("ut", "zp2", e);
                }
            }
        }
        return processed;
    }

    public ZipCompressor() {
        super(0);
    }
}
