/*
 * Publishes contest gallery bridge results through one shared relay. postResult chooses setValue
 * on the main thread and postValue on any other thread, so callers may publish from anywhere.
 * cancel publishes a result for a request id with status 0, an empty URL and a cancel message.
 * GalleryBridgeResult is a value class whose equals and hashCode both cover all four of its
 * fields.
 */
package app.contest;

import android.os.Looper;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import livedata.SimpleVersionedLiveData;

public final class ContestResultBus {
    /**
     * One relay for all requests, so observers have to match each result to their own request by
     * requestId.
     */
    public static final SimpleVersionedLiveData<GalleryBridgeResult> resultRelay = new SimpleVersionedLiveData<>();

    public static void postResult(GalleryBridgeResult galleryBridgeResult) {
        // Choosing the call by comparing the current looper with the main looper keeps setValue
        // from ever running off the main thread.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            resultRelay.setValue(galleryBridgeResult);
        } else {
            resultRelay.postValue(galleryBridgeResult);
        }
    }

    public static void cancel(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // Status 0 with an empty imageUrl marks a cancelled request.
        postResult(new GalleryBridgeResult(requestId, 0, "", "用户取消"));
    }

    public static final class GalleryBridgeResult {
        public final String requestId;
        public final String imageUrl;
        public final int status;
        public final String message;

        public final int hashCode() {
            // Mixes requestId, imageUrl and status in that order, then adds message's hash, which
            // matches the four fields that equals compares.
            return this.message.hashCode() + HashCombiner.combineInt(this.status, HashCombiner.combineString(this.imageUrl, this.requestId.hashCode() * 31, 31), 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("GalleryBridgeResult(requestId=");
            sb.append(this.requestId);
            sb.append(", imageUrl=");
            sb.append(this.imageUrl);
            sb.append(", status=");
            sb.append(this.status);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }

        /**
         * requestId and message must be non-null, but imageUrl is not checked and may be null.
         */
        public GalleryBridgeResult(String requestId, int status, String imageUrl, String message) {
            Intrinsics.checkNotNullParameter(requestId, "requestId");
            Intrinsics.checkNotNullParameter(message, "message");
            this.requestId = requestId;
            this.imageUrl = imageUrl;
            this.status = status;
            this.message = message;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GalleryBridgeResult)) {
                return false;
            }
            GalleryBridgeResult galleryBridgeResult = (GalleryBridgeResult) obj;
            String str = galleryBridgeResult.requestId;
            // Compares the fields with areEqual, so a null imageUrl on both sides still counts as
            // equal.
            if (!Intrinsics.areEqual(this.requestId, str) || !Intrinsics.areEqual(this.imageUrl, galleryBridgeResult.imageUrl) || this.status != galleryBridgeResult.status || !Intrinsics.areEqual(this.message, galleryBridgeResult.message)) {
                return false;
            }
            return true;
        }
    }
}
