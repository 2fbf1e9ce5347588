/*
 * Deferred, zero-argument action that holds a SavePhotoDialog, a boolean and two ints. When
 * invoked, it passes all four to SavePhotoDialog.showUpgrade and returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowUpgradeAction extends Lambda<Unit> implements Function0<Unit> {
    public final SavePhotoDialog owner;
    public final boolean flag;
    public final int first;
    public final int second;

    public ShowUpgradeAction(SavePhotoDialog owner, boolean flag, int first, int second) {
        // An arity of 0 matches Function0.
        super(0);
        this.owner = owner;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        SavePhotoDialog.showUpgrade(owner, this.flag, this.first, this.second);
        return Unit.INSTANCE;
    }
}
