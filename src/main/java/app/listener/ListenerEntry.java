/*
 * Pairs a listener target with a HandlerWrapper built on the given context. Every message sent
 * through that wrapper is routed back into onEvent, which subclasses use to invoke the target.
 */
package app.listener;

import location.SdkServices;

import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;

import threading.AppContext;
import threading.MessageCallback;

public abstract class ListenerEntry<T> {
    public final T target;
    public final HandlerWrapper dispatcher;

    public ListenerEntry(T target, AppContext context) {
        MessageCallback callback = new MessageCallback() {
            @Override
            public final void onMessage(Object data, int msgId, int arg1, int arg2) {
                ListenerEntry.this.onEvent(data, msgId, arg1, arg2);
            }
        };
        this.target = target;
        SdkServices.handlerFactory.getClass();
        this.dispatcher = new HandlerWrapper(context, callback);
    }

    /**
     * The parameters match sendMessageWithObjAndArgs: payload, message id, and two int arguments.
     */
    public abstract void onEvent(Object data, int msgId, int arg1, int arg2);
}
