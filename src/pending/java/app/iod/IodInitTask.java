/*
 * A task bound to a context whose begin and end hooks both have empty bodies.
 */
package app.iod;

import appcontext.AppContext;

import task.TaskBase;

public final class IodInitTask extends TaskBase {

    public IodInitTask(AppContext context) {
        super(context);
    }

    @Override
    public final void onBegin() {
    }

    @Override
    public final void onEnd() {
    }
}
