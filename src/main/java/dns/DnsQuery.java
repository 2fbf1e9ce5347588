package dns;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A DNS question in wire format (RFC 1035): header with recursion desired, one question of class IN. */
public final class DnsQuery {
    public final int type;
    public final String domain;
    public final short id;

    public DnsQuery(int type, String domain, short id) {
        this.type = type;
        this.domain = domain;
        this.id = id;
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(32 + domain.length());
        writeShort(out, id);
        writeShort(out, 0x0100);
        writeShort(out, 1);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, 0);
        for (String label : domain.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        writeShort(out, type);
        writeShort(out, 1);
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xFF);
        out.write(value & 0xFF);
    }
}
