package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the parcelable map records: a subclass writes its own fields after calling
 * {@link #writeToParcel} and reads them after the {@link #ParcelBase(Parcel)} constructor, in the
 * same order.
 */
public abstract class ParcelBase implements Parcelable {

    protected ParcelBase() {
    }

    protected ParcelBase(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
