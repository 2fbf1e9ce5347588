/*
 * Builds a LocationStage from the given context with the fixed arguments 2 and 21.
 */
package app.format;

import location.discern.LocationStage;
import threading.AppContext;

public final class FormatC extends LocationStage {

    public FormatC(AppContext context) {
        super(context, 2, 21);
    }

}
