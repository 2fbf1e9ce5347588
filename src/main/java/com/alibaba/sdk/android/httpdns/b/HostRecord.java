package com.alibaba.sdk.android.httpdns.b;

import java.util.ArrayList;

public class e_2 {

    public long id;

    public String host;

    public String n;

    public ArrayList<g_2> a_6;

    public ArrayList<g_2> b_5;

    public String m;

    public String a;

    public String b;

    @Override
    public String toString() {
        // 128 is only a starting capacity; the builder grows if the fields and IP lists are
        // longer.
        StringBuilder buffer = new StringBuilder(128);
        buffer.append("[HostRecord] id:").append(id).append("|host:").append(host)
                .append("|sp:").append(m).append("|time:").append(n).append("|ips:");
        // A null or empty list leaves just its label; entries are joined with no separator and
        // rely on their own trailing "|".
        if (this.a_6 != null && this.a_6.size() > 0) {
            for (g_2 ipRecord : this.a_6) {
                buffer.append(ipRecord);
            }
        }
        buffer.append("|ipsv6:");
        if (this.b_5 != null && this.b_5.size() > 0) {
            for (g_2 ipRecord : this.b_5) {
                buffer.append(ipRecord);
            }
        }
        buffer.append("|extra:").append(a).append("|cacheKey:").append(b).append("|");
        return buffer.toString();
    }
}
