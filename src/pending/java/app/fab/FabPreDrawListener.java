/*
 * Watches the rotation of owner.x before each draw and, when it differs from owner.q, stores it
 * and calls owner.o so owner can react to the new rotation.
 */
package app.fab;

import android.view.ViewTreeObserver;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 owner;

    public FabPreDrawListener(com.google.android.material.floatingactionbutton.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 owner = this.owner;
        float rotation = owner.x.getRotation();
        // Calling o only on a change avoids repeated work on frames where the rotation stayed the
        // same.
        if (owner.q != rotation) {
            owner.q = rotation;
            owner.o();
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
