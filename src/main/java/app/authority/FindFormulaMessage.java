/*
 * Builds a log message lazily: invoke turns the stored PhotoLensDto into JSON through JsonUtil, so
 * the conversion runs only when the logger asks for the text.
 */
package app.authority;

import com.milaren.asp.response.PhotoLensDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import json.JsonUtil;

public final class FindFormulaMessage extends Lambda<Object> implements Function0<Object> {
    public final PhotoLensDto response;

    @Override // Function0
    public final Object invoke() {
        return JsonUtil.toJson(this.response);
    }

    public FindFormulaMessage(PhotoLensDto photoLensDto) {
        super(0);
        this.response = photoLensDto;
    }
}
