package app.text.util;

/**
 * Empty base of the string helpers; it adds nothing.
 */
public class BaseStringHelper {
}
