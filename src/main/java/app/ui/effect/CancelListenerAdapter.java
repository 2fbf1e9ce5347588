/*
 * Forwards a tap on the process tip's link to the ProcessFragment's cancel listener, and does
 * nothing when no listener is set.
 */
package app.ui.effect;

import app.ui.span.SpanTextBuilder;

public final class CancelListenerAdapter implements SpanTextBuilder.ClickListener {

    public final ProcessFragment fragment;

    public CancelListenerAdapter(ProcessFragment processFragment) {
        this.fragment = processFragment;
    }

    @Override
    public final void onAction() {
        // The listener is read at tap time, so one set after the span was built is still called.
        ProcessFragment.OnCancelListener onCancelListener = this.fragment.listener;
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
