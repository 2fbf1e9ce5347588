/*
 * Applies a seek bar value to the owning ShadowMenuFragment's shadowParams, then runs its
 * onChangeListener if one is set. The action id given at construction picks the field: 0 writes
 * the opacity, and any other id writes the X offset. A value of 40 from a bar built with id 1
 * becomes offsetX 40.
 */
package app.ui.menu;

import com.milaren.asp.view.SeekBarView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SeekBarChangeListener implements SeekBarView.OnValueChangeListener {
    private final int actionId;
    private final ShadowMenuFragment owner;

    public SeekBarChangeListener(ShadowMenuFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int i) {
        switch (actionId) {
            case 0: {
                owner.shadowParams.setOpacity(i);
                Function0<Unit> callback = owner.onChangeListener;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default: {
                owner.shadowParams.setOffsetX(i);
                Function0<Unit> callback = owner.onChangeListener;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
        }
    }
}
