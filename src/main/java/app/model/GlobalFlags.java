/*
 * Holds a single process-wide boolean switch that stays false until some code sets it.
 */
package app.model;

public final class GlobalFlags
{
    public static boolean enabled;
}
