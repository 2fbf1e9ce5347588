/*
 * Holds one resolved IP address, linked to its host by hostId, together with its ttl.
 */
package com.alibaba.sdk.android.httpdns.b;

public class IpRecord {

    public long id;

    public long hostId;

    public String ip;

    public String ttl;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(128);
        // Output follows the same pipe-separated style as HostRecord, which embeds these strings.
        buffer.append("[IpRecord] id:").append(id).append("|host_id:").append(hostId)
                .append("|ip:").append(ip).append("|ttl:").append(ttl).append("|");
        return buffer.toString();
    }
}
