/*
 * Builds a LocationStage from the given context with the fixed arguments 1 and 13.
 */
package app.format;

import location.discern.LocationStage;
import threading.AppContext;

public final class FormatA extends LocationStage {

    public FormatA(AppContext context) {
        super(context, 1, 13);
    }

}
