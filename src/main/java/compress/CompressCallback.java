package compress;

import java.io.File;

/**
 * Listener of an {@link ImagePicker} compression: onStart before the work begins, then either
 * onSuccess with the compressed file (the source file itself when it is already small enough)
 * or onError. All three are called on the main thread.
 */
public interface CompressCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
