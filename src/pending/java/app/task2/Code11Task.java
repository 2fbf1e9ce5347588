/*
 * LocationStage subclass that only passes the context and the fixed values 1 and 11 to its parent
 * constructor.
 */
package app.task2;

import context.AppContext;

import location.discern.LocationStage;

public final class Code11Task extends LocationStage {


    public Code11Task(AppContext appContext) {
        super(appContext, 1, 11);
    }

}
