/*
 * Holds one resolved host entry with its IPv4 and IPv6 address records and related fields.
 * toString writes every field in one pipe-separated line for logging.
 */
package com.alibaba.sdk.android.httpdns.b;

import java.util.ArrayList;

public class HostRecord {

    public long id;

    public String host;

    public String time;

    public ArrayList<IpRecord> ips;

    public ArrayList<IpRecord> ipsv6;

    public String sp;

    public String extra;

    public String cacheKey;

    @Override
    public String toString() {
        // 128 is only the starting capacity and grows as records are appended.
        StringBuilder buffer = new StringBuilder(128);
        buffer.append("[HostRecord] id:").append(id).append("|host:").append(host)
                .append("|sp:").append(sp).append("|time:").append(time).append("|ips:");
        // A null or empty list adds nothing after its label, so both cases print the same.
        if (this.ips != null && this.ips.size() > 0) {
            for (IpRecord ipRecord : this.ips) {
                buffer.append(ipRecord);
            }
        }
        buffer.append("|ipsv6:");
        if (this.ipsv6 != null && this.ipsv6.size() > 0) {
            for (IpRecord ipRecord : this.ipsv6) {
                buffer.append(ipRecord);
            }
        }
        buffer.append("|extra:").append(extra).append("|cacheKey:").append(cacheKey).append("|");
        return buffer.toString();
    }
}
