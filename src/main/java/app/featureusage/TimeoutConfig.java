/*
 * Keeps PhotoParams in a shared instance and reads two timeouts from its photoSize text, written
 * as "first*second". getInstance() creates the instance on first use. config stays null until
 * something assigns it, and until then both timeout getters return 3000. isDuplicatedValue() and
 * isDuplicatedConfig() report whether the two parts are equal.
 */
package app.featureusage;

import com.milaren.asp.response.PhotoParams;

import java.util.Collection;

import kotlin.text.StringsKt;

public final class TimeoutConfig {
    public static TimeoutConfig instance;
    public PhotoParams config;

    public static final class InstanceHolder {
        public static TimeoutConfig getInstance() {
            // Creation takes no lock, so two threads calling at the same time on first use could
            // each create an instance.
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }
            TimeoutConfig timeoutConfig = TimeoutConfig.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(timeoutConfig);
            return timeoutConfig;
        }
    }

    public static TimeoutConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /** True once the photo parameters have been received from the server. */
    public final boolean isLoaded() {
        return config != null;
    }

    public final PhotoParams getPhotoParams() {
        return config;
    }

    public static boolean isDuplicatedValue(String str) {
        if (str == null) {
            // A null value counts as duplicated, so a missing config or photoSize gives true.
            return true;
        }
        String[] array = (String[]) ((Collection) StringsKt.split(str, new String[]{"*"}, false, 0)).toArray(new String[0]);
        // "3000*3000" gives true, "3000*5000" gives false, and "3000" with no separator gives
        // false.
        return array.length > 1 && array[0].equals(array[1]);
    }

    public static boolean isDuplicatedConfig(TimeoutConfig timeoutConfig) {
        PhotoParams photoParams = timeoutConfig.config;
        return isDuplicatedValue(photoParams != null ? photoParams.getPhotoSize() : null);
    }

    public final int getSecondTimeout() {
        PhotoParams photoParams = this.config;
        if (photoParams == null || photoParams.getPhotoSize() == null) {
            return 3000;
        }
        PhotoParams photoParams2 = this.config;
        kotlin.jvm.internal.Intrinsics.checkNotNull(photoParams2);
        String[] array = (String[]) ((Collection) StringsKt.split(photoParams2.getPhotoSize(), new String[]{"*"}, false, 0)).toArray(new String[0]);
        if (array.length > 1) {
            // "2000*5000" gives 5000. A part that is not a number throws NumberFormatException,
            // which is not caught here.
            return Integer.parseInt(array[1]);
        }
        return 3000;
    }

    public final int getFirstTimeout() {
        PhotoParams photoParams = this.config;
        if (photoParams == null || photoParams.getPhotoSize() == null) {
            return 3000;
        }
        PhotoParams photoParams2 = this.config;
        kotlin.jvm.internal.Intrinsics.checkNotNull(photoParams2);
        String[] array = (String[]) ((Collection) StringsKt.split(photoParams2.getPhotoSize(), new String[]{"*"}, false, 0)).toArray(new String[0]);
        if (array.length > 1) {
            // "2000*5000" gives 2000. Only the first two parts are read, and text with no "*"
            // falls back to 3000.
            return Integer.parseInt(array[0]);
        }
        return 3000;
    }
}
