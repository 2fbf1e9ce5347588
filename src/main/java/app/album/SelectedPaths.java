/*
 * Parcelable pair of path lists plus a type code. The list constructor always sets type 0, while
 * the parcel constructor restores whatever type was written.
 */
package app.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SelectedPaths implements Parcelable {
    public static final Parcelable.Creator<SelectedPaths> CREATOR = new Parcelable.Creator<SelectedPaths>() {
        @Override // android.os.Parcelable.Creator
        public final SelectedPaths createFromParcel(Parcel parcel) {
            return new SelectedPaths(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SelectedPaths[] newArray(int i) {
            return new SelectedPaths[i];
        }
    };
    public final List<String> paths;
    public final List<String> previewPaths;
    public final int type;

    public SelectedPaths(ArrayList paths, ArrayList previewPaths) {
        this.type = 0;
        // Both lists are stored as the given references, so later changes made by the caller are
        // visible through this object.
        this.paths = paths;
        this.previewPaths = previewPaths;
    }

    public SelectedPaths(Parcel parcel) {
        // The read order mirrors writeToParcel: type, paths, previewPaths. Both must change
        // together.
        this.type = parcel.readInt();
        this.paths = parcel.createStringArrayList();
        this.previewPaths = parcel.createStringArrayList();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeStringList(this.paths);
        parcel.writeStringList(this.previewPaths);
    }
}
