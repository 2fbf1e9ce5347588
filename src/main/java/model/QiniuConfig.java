/*
 * Holds seven string settings: bucket, folder, secret and access keys, zone, an upload token and a
 * base URL. All seven must be non-null, which is enforced at construction and again when the
 * object is rebuilt from a parcel. Only the URL and the upload token can be read from outside. The
 * other five take part only in equality, hashing, toString and the parcel, all of which visit the
 * fields in declaration order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class QiniuConfig implements Parcelable {
    @NonNull
    private String bucket;
    @NonNull
    private String folder;
    @NonNull
    private String secretKey;
    @NonNull
    private String accessKey;
    @NonNull
    private String zone;
    @NonNull
    private String uploadToken;
    @NonNull
    private String qiniuUrl;

    public QiniuConfig(@NonNull String bucket,
                       @NonNull String folder, @NonNull String secretKey, @NonNull String accessKey,
                       @NonNull String zone, @NonNull String uploadToken, @NonNull String qiniuUrl) {
        // All seven checks run before any assignment, so a null argument throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        Intrinsics.checkNotNullParameter(accessKey, "accessKey");
        Intrinsics.checkNotNullParameter(zone, "zone");
        Intrinsics.checkNotNullParameter(uploadToken, "uploadToken");
        Intrinsics.checkNotNullParameter(qiniuUrl, "qiniuUrl");
        this.bucket = bucket;
        this.folder = folder;
        this.secretKey = secretKey;
        this.accessKey = accessKey;
        this.zone = zone;
        this.uploadToken = uploadToken;
        this.qiniuUrl = qiniuUrl;
    }

    @NonNull
    public final String getQiniuUrl() {
        return this.qiniuUrl;
    }

    @NonNull
    public final String getUploadToken() {
        return this.uploadToken;
    }

    public final int describeContents() {
        return 0;
    }

    @NonNull
    public final String toString() {
        return "QiniuConfig(bucket=" + this.bucket + ", folder=" + this.folder + ", secretKey=" + this.secretKey + ", accessKey=" + this.accessKey + ", zone=" + this.zone + ", uploadToken=" + this.uploadToken + ", qiniuUrl=" + this.qiniuUrl + ')';
    }

    public final int hashCode() {
        // Folds with a multiplier of 31: start with bucket's hash, then for each next field
        // multiply by 31 and add its hash. Example: with hashes 1 and 2 for bucket and folder, the
        // first step gives 1 * 31 + 2 = 33.
        return ((((((bucket.hashCode() * 31 + folder.hashCode()) * 31 + secretKey.hashCode()) * 31 + accessKey.hashCode()) * 31 + zone.hashCode()) * 31 + uploadToken.hashCode()) * 31 + qiniuUrl.hashCode());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QiniuConfig)) {
            return false;
        }
        QiniuConfig qiniuConfig = (QiniuConfig) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(bucket, qiniuConfig.bucket)) {
            return false;
        }
        if (!Intrinsics.areEqual(folder, qiniuConfig.folder)) {
            return false;
        }
        if (!Intrinsics.areEqual(secretKey, qiniuConfig.secretKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessKey, qiniuConfig.accessKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(zone, qiniuConfig.zone)) {
            return false;
        }
        if (!Intrinsics.areEqual(uploadToken, qiniuConfig.uploadToken)) {
            return false;
        }
        return Intrinsics.areEqual(qiniuUrl, qiniuConfig.qiniuUrl);
    }

    public final void writeToParcel(@NonNull Parcel out, int parcelableFlags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Seven strings in declaration order. Both QiniuConfigCreator and QiniuConfigsCreator read
        // this exact layout.
        out.writeString(this.bucket);
        out.writeString(this.folder);
        out.writeString(this.secretKey);
        out.writeString(this.accessKey);
        out.writeString(this.zone);
        out.writeString(this.uploadToken);
        out.writeString(this.qiniuUrl);
    }

    @NonNull
    public final static Parcelable.Creator<QiniuConfig> CREATOR = new QiniuConfigCreator();
    public static final int $stable = 8;

    public final static class QiniuConfigCreator implements Parcelable.Creator<QiniuConfig> {

        public final QiniuConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The seven reads run left to right into the constructor's parameters in write order,
            // and a null string read back makes the constructor throw.
            return new QiniuConfig(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final QiniuConfig[] newArray(int paramInt) {
            return new QiniuConfig[paramInt];
        }
    }
}
