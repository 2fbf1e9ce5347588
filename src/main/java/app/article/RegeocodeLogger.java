package app.article;

import app.geo.CanvasHelper;
import com.amap.api.services.geocoder.RegeocodeResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy debug message, so the text is built only when the logger calls it.
 */
public final class RegeocodeLogger extends Lambda<Object> implements Function0<Object> {
    public final RegeocodeResult result;

    public RegeocodeLogger(RegeocodeResult result) {
        super(0);
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // The result must carry an address, or reading its city fails during logging.
        return CanvasHelper.appendChar(new StringBuilder("onRegeocodeSearched "), this.result.getRegeocodeAddress().getCity(), ' ');
    }
}
