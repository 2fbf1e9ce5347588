/*
 * Zero-argument Kotlin function that builds a visibility message from the fragment and the flag
 * captured at construction; the string is built only when invoke is called.
 */
package ui.base;

public final class VisibilityLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final BaseFragment owner;
    public final boolean visible;

    public VisibilityLogger(BaseFragment ownerRef, boolean visible) {
        super(0);
        this.owner = ownerRef;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        // Example: with visible true, the result is the fragment's toString followed by "   ==>
        // onVisibilityChanged = true".
        return this.owner + "   ==> onVisibilityChanged = " + this.visible;
    }
}
