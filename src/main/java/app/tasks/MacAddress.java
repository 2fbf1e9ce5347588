package app.tasks;

/**
 * A device's hardware (MAC) address as its 6 bytes; set from the "xx:xx:xx:xx:xx:xx" text that
 * app.wifi.WifiInfo2.formatMac makes, printed back in the same form.
 */
public final class MacAddress {
    /** The 6 address bytes, most significant first; all 0 until an address is set. */
    public byte[] bytes = new byte[6];

    public MacAddress() {
    }

    public MacAddress(String address) {
        setAddress(address);
    }

    /**
     * Reads "xx:xx:xx:xx:xx:xx" (or '-' separated) hex text; a null or malformed text leaves all
     * bytes 0.
     */
    public void setAddress(String address) {
        byte[] parsed = new byte[6];
        if (address != null) {
            String[] parts = address.trim().split("[:-]");
            if (parts.length == 6) {
                try {
                    for (int i = 0; i < 6; i++) {
                        parsed[i] = (byte) Integer.parseInt(parts[i], 16);
                    }
                } catch (NumberFormatException e) {
                    parsed = new byte[6];
                }
            }
        }
        this.bytes = parsed;
    }

    /**
     * The address text as a number (the inverse of app.wifi.WifiInfo2.formatMac); 0 when the text
     * is null or malformed.
     */
    public static long toLong(String address) {
        byte[] b = new MacAddress(address).bytes;
        long value = 0L;
        for (byte x : b) {
            value = (value << 8) | (x & 0xFF);
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
