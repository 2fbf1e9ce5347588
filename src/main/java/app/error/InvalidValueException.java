/*
 * Runtime exception that keeps the rejected value and embeds its string form in a fixed message.
 */
package app.error;

public final class InvalidValueException extends RuntimeException {
    public final Object value;

    public InvalidValueException(Object value) {
        super("Invalid value set for '" + "Mac" + "." + "Mac" + "', value is '" + value + "'.");
        this.value = value;
    }
}
