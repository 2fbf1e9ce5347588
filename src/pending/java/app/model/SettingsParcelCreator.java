/*
 * Rebuilds SettingsParcel objects from a Parcel for the Android Parcelable mechanism, using
 * readFromParcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import map.CameraPosition;

public final class SettingsParcelCreator implements Parcelable.Creator{
    /**
     * class creator实现
     */
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new SettingsParcel[size];
    }


    /**
     * 从Parcel读取数据，并赋值
     */
    public static SettingsParcel readFromParcel(Parcel in){
        SettingsParcel p = new SettingsParcel();

        // Reads the position and then the type, mirroring writeToParcel; CameraPosition's class
        // loader is used to unparcel the position.
        CameraPosition location = in.readParcelable(CameraPosition.class.getClassLoader());
        int type = in.readInt();
        p.type = type;
        p.location = location;
        boolean[] arr = in.createBooleanArray();
        // A null or shorter array leaves the constructor defaults: wifi, gps and cell on, and
        // cache, debug and forceRefresh off. Entries beyond the sixth are ignored.
        if (arr != null && arr.length >= 6) {
            p.wifiEnabled = arr[0];
            p.gpsEnabled = arr[1];
            p.cellEnabled = arr[2];
            p.cacheEnabled = arr[3];
            p.debugMode = arr[4];
            p.forceRefresh = arr[5];
        }

        return p;
    }
}
