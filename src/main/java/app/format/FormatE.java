/*
 * Builds a LocationStage from the given context with the fixed arguments 1 and 15.
 */
package app.format;

import location.discern.LocationStage;
import threading.AppContext;

public final class FormatE extends LocationStage {

    public FormatE(AppContext context) {
        super(context, 1, 15);
    }

}
