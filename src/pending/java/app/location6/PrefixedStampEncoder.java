/*
 * Encodes a payload by prefixing it with a text stamp made of the current formatted date and a
 * random UUID, each followed by a space.
 */
package app.location6;

import app.map.AbstractEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class PrefixedStampEncoder extends AbstractEncoder {
	public PrefixedStampEncoder(KeyMaterial param1KeyMaterial) {
		super(2, param1KeyMaterial);
	}
        
        // Prepends a date stamp and a random UUID to the payload
        @Override 
	public final byte[] encode(byte[] paramArrayOfbyte) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append((new SimpleDateFormat("")).format(new Date()));
		stringBuffer.append(" ");
		stringBuffer.append(UUID.randomUUID().toString());
		stringBuffer.append(" ");
		// The UUID text and the two spaces take 38 characters, so the date text must take 15; a
		// stamp of any other length yields an empty array instead of the payload.
		if (stringBuffer.length() != 53)
			return new byte[0]; 
		byte[] arrayOfByte = ByteUtils.toBytes(stringBuffer.toString());
		byte[] result = new byte[arrayOfByte.length + paramArrayOfbyte.length];
		System.arraycopy(arrayOfByte, 0, result, 0, arrayOfByte.length);
		System.arraycopy(paramArrayOfbyte, 0, result, arrayOfByte.length, paramArrayOfbyte.length);
		return result;
	}
    
}
