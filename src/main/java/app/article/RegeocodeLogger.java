package app.article;

import app.geo.CanvasHelper;
import app.mapdata.RouteInfo;

import com.easy.core.msa.Result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy debug message, so the text is built only when the logger calls it.
 */
public final class RegeocodeLogger extends Lambda<Object> implements Function0<Object> {
    public final Result result;

    public RegeocodeLogger(Result result) {
        super(0);
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // Payload must be a RouteInfo or the cast fails during logging.
        return CanvasHelper.appendValue(new StringBuilder("onRegeocodeSearched "), ((RouteInfo) this.result.payload).strategy, ' ');
    }
}
