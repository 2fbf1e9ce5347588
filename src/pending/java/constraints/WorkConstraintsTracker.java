/*
 * Keeps a fixed array of seven constraint controllers and answers whether a given work id is held
 * back by any of them. b(...) first sets each controller's d to null and calls e(null, ...), then
 * hands every controller the new work collection, then points d back at this tracker and calls e
 * again, so the callback is swapped out around the update. c() clears each controller's collection
 * and removes the controller from its shared tracker object. All three methods hold the lock c, so
 * resets, updates and queries never interleave.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.Logger;

import java.util.Collection;

/**
 * 负责管理给定work的约束。
 */
public final class WorkConstraintsTracker implements ConstraintController.a_2 {

    /**
     * Log tag used when reporting which controller holds back a work id.
     */
    public static final String d = Logger.e("WorkConstraintsTracker");

    /**
     * Order is fixed at construction; a() stops at the first controller that holds back the id, so
     * this order decides which one is logged.
     */
    public final ConstraintController<?> b[];
    public final ConstraintsCallback a;
    /**
     * Lock guarding every read and write of controller state in this class.
     */
    public final Object c;

    public WorkConstraintsTracker(Context context, i5.a_2 taskExecutor,
                                  ConstraintsCallback callback) {

        // Controllers get the application context rather than the caller's, so they don't keep a
        // shorter-lived context alive.
        Context appContext = context.getApplicationContext();
        a = callback;
        b = new ConstraintController[]{
                new c5.a_2(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new c5.d_2(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        c = new Object();
    }

    /**
     * 清除当前要跟踪状态的work
     */

    public final void c() {
        //把全部的约束观察者都恢复原状
        synchronized (c) {
            for (ConstraintController<?> controller : b) {
                // Controllers with an empty collection are skipped, leaving their registration
                // untouched.
                if (!controller.a.isEmpty()) {
                    //清空对应的workSpecId集合
                    controller.a.clear();
                    //解除绑定
                    d5.d_2 tracker = controller.c;
                    // Removal and the emptiness check happen together under tracker.c; d() is
                    // called only when this controller was present and its removal left tracker.d
                    // empty.
                    synchronized (tracker.c) {
                        if (tracker.d.remove(controller) && tracker.d.isEmpty()) {
                            tracker.d();
                        }
                    }
                }
            }
        }
    }


    public final void b(Collection workSpecs) {
        synchronized (c) {
            //清除掉约束条件观察者的注册
            //解除绑定，其实就是清除掉listener并回调给上游
            for (ConstraintController controller : b) {
                // Only controllers that currently point at some callback are reset, so e(null,
                // ...) is not repeated on ones already detached.
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }
            //开始更新
            for (ConstraintController<?> controller : b) {
                // Every controller receives the same collection, and each call happens while no
                // controller points back at this tracker.
                controller.d(workSpecs);
            }
            //重新注册监听器
            for (ConstraintController controller : b) {
                // Controllers already pointing at this tracker are left alone.
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }


    /**
     * 检查全部的约束控制器,同一个workId同时有其余几个控制器都没有约束的情况下才返回true
     *
     * @param workSpecId work id.
     * @return True if all constraints are met.
     */
    public final boolean a(String workSpecId) {
        synchronized (c) {
            for (ConstraintController controller : b) {
                Object state = controller.b;
                // A controller counts only if its b value is non-null and c(...) returns true;
                // e.g. with three controllers where only the second both passes c and contains the
                // id, the result is false and that controller's class name is logged.
                if (state != null && controller.c(state)) {
                    if (controller.a.contains(workSpecId)) {
                        Logger.c().a(d, String.format("Work %s constrained by %s",
                                workSpecId, controller.getClass().getSimpleName()));
                        return false;
                    }
                }
            }
        }
        // Reached when no controller both passed its check and contained the id, including when
        // the id is unknown to all of them.
        return true;
    }
}
