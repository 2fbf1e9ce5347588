package app.tasks;

import contracts.Task;

/**
 * Task with no members of its own; kind 0 of the task classes casts to it and then throws.
 */
public final class NullTask implements Task {
}
