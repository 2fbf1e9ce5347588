/*
 * Runs PoolTask jobs on a ThreadPoolExecutor and keeps a map from each submitted task to its
 * Future, so a task equal to one still pending or running is not submitted again. submit wraps
 * plain tasks in WrappedTask, attaches the shared listener and stores the returned Future. The
 * listener's onTaskFinished removes that entry, which lets an equal task be submitted again later.
 * executor is never assigned here, so submit does nothing until it is set and while it is shut
 * down.
 */
package app.location6;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskExecutor {
	public ThreadPoolExecutor executor;
	public String name;
	/**
	 * Keys compare through WrappedTask.equals and hashCode, which delegate to the wrapped task, so
	 * two wrappers of equal tasks share one entry.
	 */
	public final ConcurrentHashMap<PoolTask, Future<?>> futures;
	public final TaskListener listener;

	public TaskExecutor() {
		name = "";
		futures = new ConcurrentHashMap<>();
		listener = new TaskListener() {
			public final void onTaskStarted(PoolTask task) {
				if (task instanceof TaskExecutor.WrappedTask) {
					TaskExecutor.WrappedTask wrappedTask = (TaskExecutor.WrappedTask) task;
                                          wrappedTask.getClass();
					String str = TaskExecutor.this.name;
                                        System.currentTimeMillis();
                                        wrappedTask.getClass();
                                        StringBuilder sb =
                                            new StringBuilder("[").append(str).append("] ");
                                        sb.append("Task started executing | task=").append(wrappedTask.getTaskName());
				} else {
					StringBuilder sb = new StringBuilder("[").append(TaskExecutor.this.name).append("] ");
                                        sb.append("Task started executing | task=");
                                        task.getClass();
				}
			}

			public final void onTaskFinished(PoolTask task) {
				String taskName;
				if (task instanceof TaskExecutor.WrappedTask) {
					TaskExecutor.WrappedTask wrappedTask = (TaskExecutor.WrappedTask) task;
					wrappedTask.getClass();
					System.currentTimeMillis();
					taskName = wrappedTask.getTaskName();
				} else {
					task.getClass();
					taskName = task.getClass().getSimpleName();
				}

				String str = TaskExecutor.this.name;
				// Removal goes through the synchronized removeQueue, which takes the same lock as
				// contains and the put in submit.
				removeQueue(task);
				TaskExecutor.this.log(new StringBuilder("Task completed (").append(taskName).append(")").toString());
			}
		};
	}

	public final void submit(PoolTask task) {
		Future<?> future = null;
		// Wrapping first means the duplicate check and the map key always use WrappedTask
		// equality, whatever the caller passed.
		if (!(task instanceof WrappedTask)) {
			task = new WrappedTask(task);
		}

		// An equal task already in futures is skipped without being submitted or logged.
		boolean contain = contains(task);
		if (contain) {
			if (task instanceof WrappedTask) {
				((WrappedTask) task).getTaskName();
			}
		} else if (executor == null || executor.isShutdown()) {
			if (task instanceof WrappedTask) {
				((WrappedTask) task).getTaskName();
			}
		} else {
			// The listener must be set before executor.submit, because the task may start on a
			// pool thread as soon as it is queued.
			task.listener = this.listener;
			try {
				if (task instanceof WrappedTask) {
					WrappedTask wrapped = (WrappedTask) task;
					System.currentTimeMillis();
					wrapped.getClass();
				}

				future = executor.submit(task);
				if (task instanceof WrappedTask) {
					((WrappedTask) task).getTaskName();
				}

				executor.getQueue().size();
				this.futures.size();


			} catch (RejectedExecutionException e) {
				String taskName;
				if (task instanceof WrappedTask) {
					WrappedTask wrapped = (WrappedTask) task;
                                        taskName = wrapped.getTaskName();
				} else {
					task.getClass();
					taskName = task.getClass().getSimpleName();
				}
				e.getMessage();
				log("Task rejected (" + taskName + ")");
				Log2.log("TPool","addTask",e);
				return;
			}

			if (future != null) {
				// The put runs under this object's lock, the same lock held by contains and
				// removeQueue.
				synchronized (this) {
					try {
						this.futures.put(task, future);
					} catch (Throwable e) {
                                              Log2.log("TPool","addQueue",e);
                                                e.printStackTrace();
                                        }
					
				}

				String taskName;
				if (task instanceof WrappedTask) {
					WrappedTask wrapped = (WrappedTask) task;
					taskName = wrapped.getTaskName();
				} else {
					task.getClass();
					taskName = task.getClass().getSimpleName();
				}

				log("After task submission (" + taskName + ")");
			}
		}

	}

	public final void log(String msg) {
		ThreadPoolExecutor pool = executor;
		if (pool != null) {
			pool.getPoolSize();
			executor.getCorePoolSize();
			executor.getMaximumPoolSize();
			executor.getActiveCount();
			executor.getQueue().size();
			this.futures.size();
			executor.getCompletedTaskCount();
		}
	}

	/**
	 * Any exception from the lookup is logged and treated as "not present", so submit goes ahead.
	 */
	private synchronized boolean contains(PoolTask task) {
		try {
			return this.futures.containsKey(task);
		} catch (Throwable e) {
                        Log2.log("TPool","contain",e);
                    e.printStackTrace();
		}
		return false;
	}

	private synchronized void removeQueue(PoolTask key) {
		try {
			Future<?> future = this.futures.remove(key);
		} catch (Throwable e) {
                  Log2.log("TPool","removeQueue",e);
                     e.printStackTrace();
                }
		
	}

	/**
	 * Lets any PoolTask be stored and compared by its inner task. Running it runs the inner task,
	 * and its name is the inner task's simple class name.
	 */
	public static final class WrappedTask extends PoolTask {
		public final PoolTask task;

		public WrappedTask(PoolTask task) {
			this.task = task;
		}

		@Override
		public final void run() {
			task.run();

		}

		public final String getTaskName() {
			return task.getClass().getSimpleName();
		}

		@Override
		public final boolean equals(Object o) {
			if (o instanceof WrappedTask)
				return this.task.equals(((WrappedTask) o).task);
			else {
				return this.task.equals(o);
			}
		}

		@Override
		public final int hashCode() {
			return this.task.hashCode();
		}

		@Override
		public final String toString() {
			return this.task.toString();
		}
	}
}
