/*
 * Immutable settings object with eleven final fields: layout mode, background and status bar
 * values, header and content specs, dimensions, and portrait and full-screen switches. It behaves
 * as a plain value type: equals, hashCode and toString all walk the fields in declaration order. A
 * field added to the constructor must be added to all three methods so that equal configs keep
 * hashing alike.
 */
package app.compose;

public final class RootViewConfig {

    public final int layoutMode;
    public final int backgroundColor;
    public final boolean immersiveStatusBar;
    public final int statusBarMode;
    public final int statusBarColor;
    public final boolean showStatusBar;
    public final HeaderSpec headerSpec;
    public final ContentSpec contentSpec;
    public final ComposeDimensSpec composeDimensSpec;
    public final boolean isAlwaysPortrait;
    public final boolean isFullScreen;

    /**
     * Stores each argument as given with no checks. Null specs are accepted here, but hashCode
     * later needs all three specs to be non-null.
     */
    public RootViewConfig(
            int layoutMode,
            int backgroundColor,
            boolean immersiveStatusBar,
            int statusBarMode,
            int statusBarColor,
            boolean showStatusBar,
            HeaderSpec headerSpec,
            ContentSpec contentSpec,
            ComposeDimensSpec composeDimensSpec,
            boolean isAlwaysPortrait,
            boolean isFullScreen
    ) {
        this.layoutMode = layoutMode;
        this.backgroundColor = backgroundColor;
        this.immersiveStatusBar = immersiveStatusBar;
        this.statusBarMode = statusBarMode;
        this.statusBarColor = statusBarColor;
        this.showStatusBar = showStatusBar;
        this.headerSpec = headerSpec;
        this.contentSpec = contentSpec;
        this.composeDimensSpec = composeDimensSpec;
        this.isAlwaysPortrait = isAlwaysPortrait;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof RootViewConfig)) return false;

        RootViewConfig that = (RootViewConfig) o;

        if (this.layoutMode != that.layoutMode) return false;
        if (this.backgroundColor != that.backgroundColor) return false;
        if (this.immersiveStatusBar != that.immersiveStatusBar) return false;
        if (this.statusBarMode != that.statusBarMode) return false;
        if (this.statusBarColor != that.statusBarColor) return false;
        if (this.showStatusBar != that.showStatusBar) return false;
        // Intrinsics.areEqual tolerates nulls and otherwise defers to the spec's own equals. The
        // HeaderSpec and ContentSpec classes do not override equals, so two configs built with
        // separate EmptyContentSpec or LambdaContentSpec objects are not equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.headerSpec, that.headerSpec)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentSpec, that.contentSpec)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.composeDimensSpec, that.composeDimensSpec)) return false;

        if (this.isAlwaysPortrait != that.isAlwaysPortrait) return false;
        return this.isFullScreen == that.isFullScreen;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based fold. With layoutMode 1 and backgroundColor 2, the running value is 31
        // * 1 + 2 = 33 after the second line. Each boolean adds 1 or 0 before the next
        // multiplication, and overflow simply wraps.
        int result = Integer.hashCode(layoutMode);
        result = 31 * result + Integer.hashCode(backgroundColor);
        result = 31 * result + (immersiveStatusBar ? 1 : 0);
        result = 31 * result + Integer.hashCode(statusBarMode);
        result = 31 * result + Integer.hashCode(statusBarColor);
        result = 31 * result + (showStatusBar ? 1 : 0);
        // These three calls throw NullPointerException if the matching spec is null.
        result = 31 * result + headerSpec.hashCode();
        result = 31 * result + contentSpec.hashCode();
        result = 31 * result + composeDimensSpec.hashCode();
        result = 31 * result + (isAlwaysPortrait ? 1 : 0);
        result = 31 * result + (isFullScreen ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "RootViewConfig(" +
                "layoutMode=" + layoutMode +
                ", backgroundColor=" + backgroundColor +
                ", immersiveStatusBar=" + immersiveStatusBar +
                ", statusBarMode=" + statusBarMode +
                ", statusBarColor=" + statusBarColor +
                ", showStatusBar=" + showStatusBar +
                ", headerSpec=" + headerSpec +
                ", contentSpec=" + contentSpec +
                ", composeDimensSpec=" + composeDimensSpec +
                ", isAlwaysPortrait=" + isAlwaysPortrait +
                ", isFullScreen=" + isFullScreen +
                ')';
    }
}
