/*
 * Prepends a text header made of the current local time, a random UUID and spaces to the given
 * bytes. The header is turned into bytes by CryptoUtils.toBytes before the value is appended.
 */
package app.map;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class UuidPrefixEncoder extends BaseEncoder {

    public UuidPrefixEncoder(ZipCompressor compressor) {
        super(0, compressor);
    }

    @Override
    public final byte[] encode(byte[] value) {
        StringBuffer body = new StringBuffer();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
        body.append(dateFormat.format(new Date()));
        body.append(" ");
        body.append(UUID.randomUUID().toString());
        body.append(" ");
        // 15 time characters, a space, a 36-character UUID and a space make 53. Any other length
        // returns an empty array instead.
        if (body.length() != 53) {
            return new byte[0];
        }

        byte[] json = CryptoUtils.toBytes(body.toString());
        byte[] data = new byte[json.length + value.length];
        System.arraycopy(json, 0, data, 0, json.length);
        System.arraycopy(value, 0, data, json.length, value.length);
        return data;
    }


}
