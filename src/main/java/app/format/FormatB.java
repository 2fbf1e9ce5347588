/*
 * Builds a LocationStage from the given context with the fixed arguments 2 and 29.
 */
package app.format;

import location.discern.LocationStage;
import threading.AppContext;

public final class FormatB extends LocationStage {

    public FormatB(AppContext context) {
        super(context, 2, 29);
    }

}
