/*
 * Marker type with three empty implementations that carry no data or behaviour.
 */
package app.compose;

public interface DimensVariant {

    public final class PhoneVariant implements DimensVariant {}

    public final class TabletVariant implements DimensVariant {}

    public final class DesktopVariant implements DimensVariant {}
}
