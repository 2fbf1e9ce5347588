/*
 * Parcelable settings for an image pick: a type, a maximum count, an operation code, and camera
 * and crop switches. The public constructor sets type and maxCount, with operation 0 and both
 * switches false. The parcel constructor restores all five fields from a parcel written by
 * writeToParcel.
 */
package app.album;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageConfig implements Parcelable {
    public static final Parcelable.Creator<ImageConfig> CREATOR = new Parcelable.Creator<ImageConfig>() {
        @Override // android.os.Parcelable.Creator
        public final ImageConfig createFromParcel(Parcel parcel) {
            return new ImageConfig(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ImageConfig[] newArray(int i) {
            return new ImageConfig[i];
        }
    };
    public boolean allowCrop;
    public int maxCount;
    public final int operation;
    public boolean showCamera;
    public int type = 9;

    public ImageConfig(int type, int maxCount) {
        this.type = type;
        this.maxCount = maxCount;
        this.operation = 0;
    }

    public ImageConfig(Parcel parcel) {
        this.maxCount = 1;
        this.showCamera = true;
        this.allowCrop = true;
        // Reads must follow exactly the order writeToParcel writes: type, maxCount, operation,
        // then the two switches as single bytes. Changing one side alone misaligns every later
        // field.
        this.type = parcel.readInt();
        this.maxCount = parcel.readInt();
        this.operation = parcel.readInt();
        // Booleans travel as bytes, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        this.showCamera = parcel.readByte() != 0;
        this.allowCrop = parcel.readByte() != 0;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.maxCount);
        parcel.writeInt(this.operation);
        parcel.writeByte(this.showCamera ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.allowCrop ? (byte) 1 : (byte) 0);
    }
}
