/*
 * Builds a LocationStage from the given context with the fixed arguments 1 and 14.
 */
package app.format;

import location.discern.LocationStage;
import threading.AppContext;

public final class FormatD extends LocationStage {

    public FormatD(AppContext context) {
        super(context, 1, 14);
    }

}
