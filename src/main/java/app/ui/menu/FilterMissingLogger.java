/*
 * A deferred log message for a filter entry that has no material code. FilterListLoader hands one
 * to Logger2.log for each such PhotoLensDto.
 */
package app.ui.menu;

import com.milaren.asp.response.PhotoLensDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterMissingLogger extends Lambda<Object> implements Function0<Object> {
    public final PhotoLensDto lens;

    @Override
    public final Object invoke() {
        // The lens name is read only when invoke runs, not when the object is created.
        return " " + this.lens.getLensName() + "   is null";
    }

    public FilterMissingLogger(PhotoLensDto photoLensDto) {
        super(0);
        this.lens = photoLensDto;
    }
}
