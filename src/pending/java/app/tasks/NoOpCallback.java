/*
 * Implements Callback and declares no members of its own.
 */
package app.tasks;

import contracts.Callback;

public final class NoOpCallback implements Callback {
}
