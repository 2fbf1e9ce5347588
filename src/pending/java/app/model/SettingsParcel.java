/*
 * Parcelable settings bundle holding a camera position, an int type (1 by default) and six on/off
 * flags. writeToParcel writes the position, then the type, then the flags as one boolean array,
 * and SettingsParcelCreator reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import map.CameraPosition;

public final class SettingsParcel implements Parcelable {
    public static final SettingsParcelCreator CREATOR = new SettingsParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public int type;
    public CameraPosition location;

    public boolean wifiEnabled  = true;
    public boolean gpsEnabled   = true;
    public boolean cellEnabled  = true;
    public boolean cacheEnabled = false;
    public boolean debugMode    = false;

    public boolean forceRefresh = false;

    public SettingsParcel()
    {
        type = 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match readFromParcel exactly: position, then type, then the flag
        // array.
        dest.writeParcelable(location, flags);
        dest.writeInt(this.type);
        // Array position is the index mapping used on read; for example, debugMode is index 4, and
        // inserting a flag in the middle would shift every later one.
        dest.writeBooleanArray(new boolean[]{
                this.wifiEnabled,
                this.gpsEnabled,
                this.cellEnabled,
                this.cacheEnabled,
                this.debugMode,
                this.forceRefresh
        });
    }
}
