package com.alibaba.sdk.android.httpdns.b;

public class g_2 {

    public long id;

    public long i;

    public String o;

    public String p;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(128);
        // Output has the form "[IpRecord] id:..|host_id:..|ip:..|ttl:..|", so adjacent records
        // stay distinct when joined.
        buffer.append("[IpRecord] id:").append(id).append("|host_id:").append(i)
                .append("|ip:").append(o).append("|ttl:").append(p).append("|");
        return buffer.toString();
    }
}
