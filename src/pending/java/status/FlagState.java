/*
 * Sets the inherited called flag from each of four lifecycle callbacks (detach, reset, release,
 * suspend) and does nothing else.
 */
package status;

import framework.HostFragment;

public class FlagState extends HostFragment {
    @Override
    public final void onDetach() {
        this.called = true;
    }

    @Override
    public final void onReset() {
        this.called = true;
    }

    @Override
    public final void onRelease() {
        this.called = true;
    }

    @Override
    public final void onSuspend() {
        this.called = true;
    }
}
