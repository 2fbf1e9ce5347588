/*
 * Turns messages into show and hide callbacks. Message 0 calls onShow and schedules message 1 four
 * seconds later, message 1 calls onHide, and any other code is ignored. A null listener only skips
 * the callbacks; the delayed hide is still sent.
 */
package com.milaren.asp.view;

import android.os.Handler;
import android.os.Message;

public final class GraphicItemHandler extends Handler {
    public final GraphicItem.GraphicItemListener listener;

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        if (what != 0) {
            if (what == 1) {
                GraphicItem.GraphicItemListener listener = this.listener;
                if (listener != null) {
                    listener.onHide();
                    return;
                }
                return;
            }
            return;
        }
        GraphicItem.GraphicItemListener listener = this.listener;
        if (listener != null) {
            listener.onShow();
        }
        // The delay is in milliseconds. Each show queues its own hide, so a second show within
        // 4000 ms is still hidden by the first show's message.
        sendEmptyMessageDelayed(1, 4000L);
    }

    /**
     * The implicit no-argument Handler constructor binds this handler to the constructing thread's
     * Looper.
     */
    public GraphicItemHandler(GraphicItem.GraphicItemListener listener) {
        this.listener = listener;
    }
}
