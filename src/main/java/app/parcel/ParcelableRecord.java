/*
 * Carries a float scale and five text fields between Android components in a Parcel, after
 * whatever ParcelBase writes first. CREATOR rebuilds an instance through the Parcel constructor,
 * and writeToParcel is its mirror, so the two must keep the same field order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelBase {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableRecord(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableRecord[i];
        }
    };
    public float scale;
    public String title;
    public String subtitle;
    public String url;
    public String code;
    public String extra;

    /**
     * Calls super first so ParcelBase reads its own fields. The reads then follow the write order
     * in writeToParcel (scale, title, subtitle, url, code, extra); any mismatch puts values into
     * the wrong fields.
     */
    public ParcelableRecord(Parcel parcel) {
        super(parcel);
        this.scale = parcel.readFloat();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.url = parcel.readString();
        this.code = parcel.readString();
        this.extra = parcel.readString();
    }

    public ParcelableRecord() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.scale);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.url);
        parcel.writeString(this.code);
        parcel.writeString(this.extra);
    }
}
