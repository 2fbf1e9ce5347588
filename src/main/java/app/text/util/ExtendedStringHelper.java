/*
 * Adds no members to BaseStringHelper; it only links StringParser's hierarchy.
 */
package app.text.util;

public class ExtendedStringHelper extends BaseStringHelper {
}
