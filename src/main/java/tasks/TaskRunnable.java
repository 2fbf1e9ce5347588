package tasks;

import app.solvoria.SwipeDismissLayout;

/**
 * End action posted by the AI chat result screen; kind 12 releases the swipe lock of the result
 * card frame once the new card has slid in, so the next swipe is taken again.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((SwipeDismissLayout) target).locked = false;
                return;
            default:
                throw new IllegalStateException("unknown task kind " + kind);
        }
    }
}
