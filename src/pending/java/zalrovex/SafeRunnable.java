/*
 * Runs a Task through Task.execute and passes any Exception to AddressCodec.report instead of
 * letting it escape run.
 */
package zalrovex;

import tasks.Task;

/**
 * 安全的可执行的任务。其主要用来对可执行的对象执行安全保护代理。
 */
public final class SafeRunnable implements Runnable {

    public final Task task;

    public SafeRunnable(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            Task.execute(task);
        } catch (Exception tagKey) {
            AddressCodec.report(tagKey);
        }
    }
}
