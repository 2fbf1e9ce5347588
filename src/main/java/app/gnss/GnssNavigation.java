/*
 * Serializable record of one GNSS navigation message: its raw bytes and its message, submessage,
 * satellite and type ids, each id defaulting to -1. toString formats data with Arrays.toString, so
 * null data prints as "null".
 */
package app.gnss;


import java.io.Serializable;
import java.util.Arrays;

public final class GnssNavigation implements Serializable {
    public byte[] data;
    public int messageId = -1;
    public int status = -1;
    public int submessageId = -1;
    public int svid = -1;
    public int type = -1;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmapGnssNavigation{data=").append(Arrays.toString(this.data)).append(", messageId=").append(this.messageId).append(", status=").append(this.status).append(", submessageId=").append(this.submessageId).append(", svid=").append(this.svid).append(", type=");
        return sb.append(this.type).append('}').toString();
    }
}
