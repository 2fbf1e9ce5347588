/*
 * LocationStage subclass that only passes the context and the fixed values 1 and 12 to its parent
 * constructor.
 */
package app.task2;

import context.AppContext;

import location.discern.LocationStage;

public final class Code12Task extends LocationStage {

    public Code12Task(AppContext appContext) {
        super(appContext, 1, 12);
    }

}
