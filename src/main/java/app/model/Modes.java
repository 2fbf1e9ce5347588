/*
 * Wraps an enum Mode that declares no constants, so null is its only possible value.
 */
package app.model;

public class Modes {
    public enum Mode {
        ;
    }
}
