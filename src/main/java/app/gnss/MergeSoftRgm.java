/*
 * Builds a record from an RtkSolM: tickTime comes from its field b, satNum is set to 0 and valid
 * to true. A null argument leaves tickTime at 0 and valid false. rgmfSats starts empty, and
 * toString prints prValidNum and prrValidNum as fixed zeros.
 */
package app.gnss;

import logging.Logger2;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.io.Serializable;
import java.util.ArrayList;

public final class MergeSoftRgm implements Serializable {
    public final ArrayList rgmfSats = new ArrayList();
    public long tickTime;
    public short satNum;
    public boolean valid;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AmapMergeSoftRgm{tickTime=").append(this.tickTime).append(", satNum=").append(this.satNum).append(", prValidNum=").append(0).append(", prrValidNum=").append(0).append(", rgmfSats=");
        return sb.append(this.rgmfSats).append('}').toString();
    }

    public MergeSoftRgm(RtkSolM rtkSolM) {
        if (rtkSolM == null) {
            return;
        }
        this.tickTime = rtkSolM.b;
        this.satNum = (short) 0;
        try {
            this.valid = true;
        } catch (Exception e) {
            Logger2.logWarning("SoftRgm", e);
            this.valid = false;
        }
    }
}
