/*
 * Looks up one work spec by id and, if it exists and its b() check passes, puts it into
 * dispatcher.f keyed by id, adds it to dispatcher.g, and passes g to dispatcher.h.b.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

public final class ForegroundTrackingTask implements Runnable {

    public final SystemForegroundDispatcher dispatcher;

    public final WorkDatabase workDatabase;

    public final String workSpecId;

    public ForegroundTrackingTask(SystemForegroundDispatcher dispatcher, WorkDatabase workDatabase, String workSpecId) {
        this.dispatcher = dispatcher;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        String workSpecId = this.workSpecId;
        WorkDatabase workDatabase = this.workDatabase;
        WorkSpec workSpec = workDatabase.v().getWorkSpec(workSpecId);
        // A missing spec, or one for which b() is false, leaves the dispatcher untouched.
        if (workSpec == null || !workSpec.b()) {
            return;
        }
        // Holding the lock on dispatcher.c keeps both updates and the h.b call together, so
        // another thread locking c never sees f changed but g not.
        synchronized (this.dispatcher.c) {
            this.dispatcher.f.put(workSpecId, workSpec);
            this.dispatcher.g.add(workSpec);
            SystemForegroundDispatcher dispatcher = this.dispatcher;
            dispatcher.h.b(dispatcher.g);
        }
    }
}
