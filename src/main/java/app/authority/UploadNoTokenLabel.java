/*
 * Returns fixed text saying upLoadFeatureUseTimes4Net found accessToken null, as a no-argument
 * Function0 shared through the single INSTANCE.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadNoTokenLabel extends Lambda<String> implements Function0<String> {
    public static final UploadNoTokenLabel INSTANCE = new UploadNoTokenLabel();

    public UploadNoTokenLabel() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "upLoadFeatureUseTimes4Net   accessToken  is null ";
    }
}
