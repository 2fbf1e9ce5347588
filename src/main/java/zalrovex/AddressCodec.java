package zalrovex;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where a camera capture is written: a timestamped JPEG in the public Pictures folder when external
 * storage is mounted, in the app cache otherwise.
 */
public final class AddressCodec {
    private AddressCodec() {
    }

    /** A new (not yet created) file such as multi_image_20240101_120000.jpg. */
    public static File createImageFile(Context context) {
        String name = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, name);
        }
        return new File(context.getCacheDir(), name);
    }
}
