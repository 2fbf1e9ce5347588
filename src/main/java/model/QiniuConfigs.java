/*
 * Wraps exactly one QiniuConfig and passes equality, hashing and parcelling straight through to
 * it.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class QiniuConfigs implements Parcelable {
    @NonNull
    private QiniuConfig qiniuConfig;

    public QiniuConfigs(@NonNull QiniuConfig qiniuConfig) {
        Intrinsics.checkNotNullParameter(qiniuConfig, "qiniuConfig");
        this.qiniuConfig = qiniuConfig;
    }

    @NonNull
    public final QiniuConfig getQiniuConfig() {
        return this.qiniuConfig;
    }

    public final int describeContents() {
        return 0;
    }

    @NonNull
    public final String toString() {
        return "QiniuConfigs(qiniuConfig=" + this.qiniuConfig + ')';
    }

    public final int hashCode() {
        // Equals the wrapped config's hash, so a wrapper and its config hash alike, while equals
        // still tells them apart by type.
        return this.qiniuConfig.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QiniuConfigs)) {
            return false;
        }
        return Intrinsics.areEqual(this.qiniuConfig, ((QiniuConfigs) other).qiniuConfig);
    }

    public final void writeToParcel(@NonNull Parcel out, int parcelableFlags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes no header of its own, so the bytes match those of a bare QiniuConfig and either
        // creator can read them.
        this.qiniuConfig.writeToParcel(out, parcelableFlags);
    }

    @NonNull
    public final static Parcelable.Creator<QiniuConfigs> CREATOR = new QiniuConfigsCreator();
    public static final int $stable = 8;

    public final static class QiniuConfigsCreator implements Parcelable.Creator<QiniuConfigs> {

        public final QiniuConfigs createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the wrapped config with QiniuConfig's own creator, mirroring writeToParcel;
            // the wrapper adds nothing of its own to read.
            return new QiniuConfigs(QiniuConfig.CREATOR.createFromParcel(parcel));
        }

        public final QiniuConfigs[] newArray(int paramInt) {
            return new QiniuConfigs[paramInt];
        }
    }
}
