/*
 * Fits PersistentCache to one of two item kinds chosen by type: 0 means MusicDialog items, and any
 * other value means WifiInfo2 items. Every accessor casts by type, so the items passed in must
 * match it. Each kind supplies its own key, code, timestamp field and size cap.
 */
package cache.store;

import android.content.Context;
import android.os.Handler;

import app.wifi.WifiInfo2;

public final class MultiTypeCache extends PersistentCache {
    public final int type;

    public MultiTypeCache(Context context, String name, Handler handler, int type) {
        super(context, name, handler);
        this.type = type;
    }

    @Override
    public final long getMaxSize() {
        // Example: type 0 keeps at most 100 entries, and any other type keeps at most 1000.
        return this.type != 0 ? 1000 : 100;
    }

    @Override
    public final int getCode(Object obj) {
        int i = this.type;
        if (i == 0) {
            MusicDialog hashMusic = (MusicDialog) obj;
            // A null item gives code 99 here, or -113 for the WifiInfo2 kind.
            return hashMusic == null ? 99 : hashMusic.level;
        }
        WifiInfo2 wifiInfo = (WifiInfo2) obj;
        return wifiInfo == null ? -113 : wifiInfo.rssi;
    }

    @Override
    public final long getTime(Object obj) {
        int i = this.type;
        if (i == 0) {
            MusicDialog hashMusic = (MusicDialog) obj;
            return hashMusic != null ? hashMusic.updateTime : 0L;
        }
        WifiInfo2 wifiInfo = (WifiInfo2) obj;
        return wifiInfo != null ? wifiInfo.lastUpdateUtcMills : 0L;
    }

    @Override
    public final void setTime(long time, Object obj) {
        int i = this.type;
        if (i == 0) {
            MusicDialog hashMusic = (MusicDialog) obj;
            if (hashMusic != null) {
                hashMusic.updateTime = time;
                return;
            }
            return;
        }
        WifiInfo2 wifiInfo = (WifiInfo2) obj;
        if (wifiInfo != null) {
            wifiInfo.lastUpdateUtcMills = time;
        }
    }

    @Override
    public final String getKey2(Object obj) {
        int i = this.type;
        String str = "";
        if (i != 0) {
            WifiInfo2 wifiInfo = (WifiInfo2) obj;
            if (wifiInfo != null) {
                // The key joins the connected value and the MAC with '#', so one MAC can have two
                // entries.
                str = wifiInfo.connected + "#" + wifiInfo.mac;
            }
            return str;
        }
        MusicDialog hashMusic = (MusicDialog) obj;
        if (hashMusic != null) {
            str = hashMusic.getKey();
        }
        return str;
    }
}
