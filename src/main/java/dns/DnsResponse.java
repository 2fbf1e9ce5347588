package dns;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dns2.DnsRecord;

/**
 * A DNS answer in wire format, read against the query it answers: the id must match, and the
 * answer records of the asked type become DnsRecords of the given source and server.
 */
public final class DnsResponse {
    public final String server;
    public final int source;
    public final DnsQuery query;
    public final int rcode;
    public final List<DnsRecord> records;

    public DnsResponse(String server, int source, DnsQuery query, byte[] message) throws IOException {
        this.server = server;
        this.source = source;
        this.query = query;
        if (message.length < 12 || readShort(message, 0) != (query.id & 0xFFFF) || (message[2] & 0x80) == 0) {
            throw new IOException("not an answer to query " + (query.id & 0xFFFF));
        }
        this.rcode = message[3] & 0x0F;
        int questions = readShort(message, 4);
        int answers = readShort(message, 6);
        int offset = 12;
        for (int i = 0; i < questions; i++) {
            offset = skipName(message, offset) + 4;
        }
        long now = System.currentTimeMillis() / 1000;
        List<DnsRecord> found = new ArrayList<>();
        for (int i = 0; i < answers; i++) {
            offset = skipName(message, offset);
            int type = readShort(message, offset);
            long ttl = ((long) readShort(message, offset + 4) << 16) | readShort(message, offset + 6);
            int length = readShort(message, offset + 8);
            offset += 10;
            if (offset + length > message.length) {
                throw new IOException("answer record past the end of the message");
            }
            if (type == query.type && (type == DnsResolver.TYPE_A && length == 4 || type == 28 && length == 16)) {
                byte[] address = new byte[length];
                System.arraycopy(message, offset, address, 0, length);
                found.add(new DnsRecord(InetAddress.getByAddress(address).getHostAddress(), type, (int) ttl, now, source, server));
            }
            offset += length;
        }
        this.records = Collections.unmodifiableList(found);
    }

    private static int readShort(byte[] message, int offset) throws IOException {
        if (offset + 2 > message.length) {
            throw new IOException("message too short");
        }
        return ((message[offset] & 0xFF) << 8) | (message[offset + 1] & 0xFF);
    }

    private static int skipName(byte[] message, int offset) throws IOException {
        while (true) {
            if (offset >= message.length) {
                throw new IOException("name past the end of the message");
            }
            int length = message[offset] & 0xFF;
            if (length == 0) {
                return offset + 1;
            }
            if ((length & 0xC0) == 0xC0) {
                return offset + 2;
            }
            offset += length + 1;
        }
    }
}
