/*
 * Holds seven strings that Gson fills from JSON, among them an app id, nonce string, prepay id,
 * sign and timestamp. Every field has a getter and takes part in equals, hashCode and toString.
 */
package com.milaren.asp.response;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NativePay {
    private String appid;
    private String noncestr;
    /**
     * package is a reserved word in Java and cannot name a field, so this maps the JSON key
     * "package" onto packageName. The field can be renamed freely, but changing this annotation
     * breaks the mapping.
     */
    @SerializedName("package")
    private String packageName;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * The timestamp stays a string, so getTimestamp returns it exactly as received, with no
     * parsing.
     */
    private String timestamp;

    @Override
    public final int hashCode() {
        // All seven fields are dereferenced, so hashing needs each of them non-null.
        int result = appid.hashCode();
        result = result * 31 + noncestr.hashCode();
        result = result * 31 + packageName.hashCode();
        result = result * 31 + partnerid.hashCode();
        result = result * 31 + prepayid.hashCode();
        result = result * 31 + sign.hashCode();
        return result * 31 + timestamp.hashCode();
    }

    @Override
    public final String toString() {
        // It prints the label "package=" rather than the field name, matching the JSON key.
        return new StringBuilder("NativePay(appid=").append(appid).append(", noncestr=").append(noncestr)
                .append(", package=").append(packageName).append(", partnerid=").append(partnerid)
                .append(", prepayid=").append(prepayid).append(", sign=").append(sign).append(", timestamp=")
                .append(timestamp).append(')').toString();
    }

    public final String getAppid() {
        return appid;
    }

    public final String getNoncestr() {
        return noncestr;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getPartnerid() {
        return partnerid;
    }

    public final String getPrepayid() {
        return prepayid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativePay)) {
            return false;
        }
        NativePay other = (NativePay) o;
        if (!Objects.equals(appid, other.appid)) {
            return false;
        }
        if (!Objects.equals(noncestr, other.noncestr)) {
            return false;
        }
        if (!Objects.equals(packageName, other.packageName)) {
            return false;
        }
        if (!Objects.equals(partnerid, other.partnerid)) {
            return false;
        }
        if (!Objects.equals(prepayid, other.prepayid)) {
            return false;
        }
        if (!Objects.equals(sign, other.sign)) {
            return false;
        }
        if (!Objects.equals(timestamp, other.timestamp)) {
            return false;
        }
        return true;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTimestamp() {
        return timestamp;
    }
}
