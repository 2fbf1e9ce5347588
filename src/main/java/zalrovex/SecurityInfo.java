/*
 * Holds five string parts and joins them into one comma-separated record, led by a millisecond
 * timestamp of the current time and followed by two fixed fields. toString builds the record anew
 * on each call, so two calls can differ in their first field. Parts C, D and E are cut to their
 * first 20 characters when longer, null or blank ones are written as they are, and parts A and B
 * are never cut.
 */
package zalrovex;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 安全信息记录类。
 * 安全信息是用逗号分隔链接成的一个超长字符串。
 */
public final class SecurityInfo {

    public final String partA;
    public final String partB;
    public final String partC;
    public final String partD;
    public final String partE;

    public SecurityInfo(String partA, String partB, String partC, String partD, String partE) {
        this.partA = partA;
        this.partB = partB;
        this.partC = partC;
        this.partD = partD;
        this.partE = partE;
    }

    /**
     * 连接成一个超长的字符串
     */
    @Override
    public final String toString() {
        // SimpleDateFormat is not thread-safe, so creating it per call keeps concurrent toString
        // calls from sharing one instance.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = Calendar.getInstance().getTime();
        StringBuffer builder = new StringBuffer(dateFormat.format(date));
        builder.append("," + partA);
        builder.append("," + partB);
        builder.append(",APPZalroVex-ALIPAYSDK");
        builder.append(",3.4.0.201910161639");
        String c = partC;
        // A null part is appended as the text "null"; e.g. a 25-character value keeps only its
        // first 20 characters.
        if ((c == null || TextUtils.getTrimmedLength(c) == 0) || c.length() < 20) {
            builder.append("," + c);
        } else {
            builder.append("," + c.substring(0, 20));
        }
        String d = partD;
        if (!(d == null || TextUtils.getTrimmedLength(d) == 0) && d.length() >= 20) {
            builder.append("," + d.substring(0, 20));
        } else {
            builder.append("," + d);
        }
        String e = partE;
        return (e == null || TextUtils.getTrimmedLength(e) == 0) || e.length() < 20 ? builder.append("," + e).toString() : builder.append("," + e.substring(0, 20)).toString();
    }
}
