package util.cache;

import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import callback.CallbackFactory;
import core.CoroutineLauncher;
import runtime.AppContext;

/**
 * 在给定运行环境对应的调度器上延迟执行或取消同一个 Runnable。
 */
public final class TaskHandle {

    public final TaskHandle.DelayedTask delegate;

    public final void cancel() {
        TaskHandle.DelayedTask task = this.delegate;
        // Removes only pending posts of this runnable; a run already in progress is not stopped.
        task.scheduler.removeCallbacks(task.runnable);
    }

    public final void scheduleDelayed(long delay) {
        TaskHandle.DelayedTask task = this.delegate;
        HandlerWrapper scheduler = task.scheduler;
        Runnable runnable = task.runnable;
        // Removing first means repeated calls debounce: only the latest delay stays scheduled.
        scheduler.removeCallbacks(runnable);
        scheduler.postDelayed(runnable, delay);
    }

    public TaskHandle(AppContext conf, Runnable startable) {
        this.delegate = new TaskHandle.DelayedTask(conf, startable);
    }

    public abstract static class TaskBase {

        public final Runnable runnable;

        public TaskBase(Runnable startable) {
            this.runnable = startable;
        }
    }

    public static final class DelayedTask extends TaskHandle.TaskBase {

        public final HandlerWrapper scheduler;

        public DelayedTask(AppContext conf, Runnable startable) {
            super(startable);
            // The handler is bound to the given runtime environment, so the runnable runs on that
            // environment's thread.
            this.scheduler = CallbackFactory.createHandler((HandlerFactory) CoroutineLauncher.handlerFactory, conf, null);
        }
    }
}
