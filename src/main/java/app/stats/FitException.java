/*
 * Checked exception with no members of its own, only the default constructor.
 */
package app.stats;

public final class FitException extends Exception {
}
