package app.tasks;


/**
 * Task placeholder with no members (its supertype contracts.Task stood nowhere); kind 0 of the task classes casts to it and then throws.
 */
public final class NullTask {
}
