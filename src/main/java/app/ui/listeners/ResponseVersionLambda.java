/*
 * Returns the material code of the PhotoLensDto currently in the holder, as a string. The holder
 * is read at call time, not at construction.
 */
package app.ui.listeners;

import com.milaren.asp.response.PhotoLensDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ResponseVersionLambda extends Lambda <Object> implements Function0 <Object> {
    public final Ref.ObjectRef <PhotoLensDto> responseHolder;

    public ResponseVersionLambda(Ref.ObjectRef <PhotoLensDto> p) {
        super(0);
        this.responseHolder = p;
    }

    public final Object invoke() {
        PhotoLensDto response = this.responseHolder.element;
        // String.valueOf turns a missing response or a missing code into the text "null" rather
        // than a null reference.
        return String.valueOf(response != null ? response.getMaterialCode() : null);
    }
}
