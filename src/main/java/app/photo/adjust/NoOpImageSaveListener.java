/*
 * Callback for a key and image path pair. It throws if either argument is null and otherwise does
 * nothing.
 */
package app.photo.adjust;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpImageSaveListener implements StringPairCallback {
    @Override
    public final void onStringPair(String key, String imagePath) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
    }
}
