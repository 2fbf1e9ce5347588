package threading;

import app.thread.HandlerWrapper;

/**
 * Makes the location stack's schedulers and handlers (app.thread.HandlerFactory): the calling
 * thread's scheduler, and a message-less handler on a given scheduler.
 */
public interface ConfigKey {
    HandlerWrapper createHandlerWrapper(AppContext scheduler);

    AppContext getScheduler();
}
