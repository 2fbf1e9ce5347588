/*
 * Parcelable carrying selection state between screens: a limit, a mode, two path lists and a
 * position. PhotoPickerFragment reads its previewPaths from the "preview" extra of a request 10
 * result.
 */
package app.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PhotoSelection implements Parcelable {
    public static final Parcelable.Creator<PhotoSelection> CREATOR = new Parcelable.Creator<PhotoSelection>() {
        @Override // android.os.Parcelable.Creator
        public final PhotoSelection createFromParcel(Parcel parcel) {
            return new PhotoSelection(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PhotoSelection[] newArray(int i) {
            return new PhotoSelection[i];
        }
    };
    /**
     * 12 is the limit for instances built with the no-argument constructor. The parcel constructor
     * overwrites it.
     */
    public int maxCount = 12;
    public int mode;
    public List<String> previewPaths;
    public int position;
    public List<String> selectedPaths;

    public PhotoSelection() {
    }

    public PhotoSelection(Parcel parcel) {
        // Fields are read in the same order writeToParcel writes them: maxCount, mode,
        // selectedPaths, previewPaths, position. Changing one side alone misaligns every later
        // field.
        this.maxCount = parcel.readInt();
        this.mode = parcel.readInt();
        this.selectedPaths = parcel.createStringArrayList();
        this.previewPaths = parcel.createStringArrayList();
        this.position = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.maxCount);
        parcel.writeInt(this.mode);
        parcel.writeStringList(this.selectedPaths);
        parcel.writeStringList(this.previewPaths);
        parcel.writeInt(this.position);
    }
}
