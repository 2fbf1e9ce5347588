/*
 * Zero-argument function that reads the activity's PhotoLensDto at call time and returns its lens
 * name after two leading spaces. With no DTO set, Java string concatenation gives two spaces
 * followed by the text null.
 */
package app.beautify3;

import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OneKeyDescSupplier extends Lambda<Object> implements Function0<Object> {
    public final OneKeyBeautifyActivity activity;

    public OneKeyDescSupplier(OneKeyBeautifyActivity oneKeyBeautifyActivity) {
        super(0);
        this.activity = oneKeyBeautifyActivity;
    }

    @Override
    public final Object invoke() {
        PhotoLensDto photoLensDto = this.activity.getPhotoLensDto();
        return "  " + (photoLensDto != null ? photoLensDto.getLensName() : null);
    }
}
