package platform.compat;

/**
 * 职责：UUID 格式化辅助——取字节数组自偏移 2 起的 16 字节，按分组（8-4-4-4-12）格式化为大写 UUID 字符串。
 */
public final class UuidFormatter {

    public static final byte[] HEX_DIGITS = "0123456789ABCDEF".getBytes();

    public static String toUuidString(byte[] data) {
        String uuid;
        byte[] trimmed = new byte[16];
        // Needs at least 18 bytes; the first two are skipped, and a shorter array throws.
        System.arraycopy(data, 2, trimmed, 0, 16);

        byte[] hex = new byte[32];
        for (int i = 0; i < 16; i++) {
            // The mask after the shift drops sign-extended bits, so a byte such as 0xAB gives 'A'
            // then 'B'.
            hex[i * 2] = HEX_DIGITS[trimmed[i] >> 4 & 0x0F];
            hex[i * 2 + 1] = HEX_DIGITS[trimmed[i] & 0x0F];
        }

        String hexStr = new String(hex);
        uuid = hexStr.substring(0, 8) + "-";
        uuid = uuid + hexStr.substring(8, 12);
        uuid = uuid + "-";
        uuid = uuid + hexStr.substring(12, 16);
        uuid = uuid + "-";
        uuid = uuid + hexStr.substring(16, 20);
        uuid = uuid + "-";
        // Result is 36 characters, e.g. 0123ABCD-0000-0000-0000-000000000000.
        uuid = uuid + hexStr.substring(20, 32);
        return uuid;
    }
}
