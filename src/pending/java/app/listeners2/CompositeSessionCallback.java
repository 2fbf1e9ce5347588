/*
 * Fans camera session events out: CompositeSessionCallback relays each of its seven k1_2.a_2
 * events to every held callback in list order. StateCallbackAdapter turns the same seven events
 * into calls on one platform CameraCaptureSession.StateCallback, passing the session reached
 * through d().a.a.
 */
package app.listeners2;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * 把每个回调依次转发给列表中的所有 {@link k1_2.a_2}。
 */
public final class CompositeSessionCallback extends k1_2.a_2 {

    /**
     * Filled by copying the constructor's list, so later changes to the caller's list don't reach
     * it; a duplicate entry gets each event twice.
     */
    public final ArrayList<k1_2.a_2> callbacks = new ArrayList<>();

    public CompositeSessionCallback(List<k1_2.a_2> callbacks) {
        this.callbacks.addAll(callbacks);
    }

    @Override
    public final void j(o1_2 session) {
        // An exception from one callback ends the loop, so later callbacks miss that event; every
        // relay method below behaves the same way.
        for (k1_2.a_2 callback : this.callbacks) {
            callback.j(session);
        }
    }

    @Override
    public final void k(o1_2 session) {
        for (k1_2.a_2 callback : this.callbacks) {
            callback.k(session);
        }
    }

    @Override
    public final void l(k1_2 session) {
        for (k1_2.a_2 callback : this.callbacks) {
            callback.l(session);
        }
    }

    @Override
    public final void m(k1_2 session) {
        for (k1_2.a_2 callback : this.callbacks) {
            callback.m(session);
        }
    }

    @Override
    public final void n(o1_2 session) {
        for (k1_2.a_2 callback : this.callbacks) {
            callback.n(session);
        }
    }

    @Override
    public final void o(o1_2 session) {
        for (k1_2.a_2 callback : this.callbacks) {
            callback.o(session);
        }
    }

    @Override
    public final void p(o1_2 session, Surface surface) {
        for (k1_2.a_2 callback : this.callbacks) {
            // The same surface is passed to every callback.
            callback.p(session, surface);
        }
    }

    /**
     * 把 {@link CameraCaptureSession.StateCallback} 适配为 {@link k1_2.a_2}；
     * 空列表时使用 j0_2，多个回调时用 i0_2 组合。
     */
    public static final class StateCallbackAdapter extends k1_2.a_2 {

        public final CameraCaptureSession.StateCallback callback;

        public StateCallbackAdapter(List<CameraCaptureSession.StateCallback> list) {
            CameraCaptureSession.StateCallback combined;
            // Called on a null list, this throws before any callback is chosen.
            if (list.isEmpty()) {
                combined = new j0_2();
            }
            else if (list.size() == 1) {
                // A single callback is used directly, without a wrapper.
                combined = list.get(0);
            }
            else {
                combined = new i0_2(list);
            }
            // Chosen once at construction; the events below all go to this one callback.
            this.callback = combined;
        }

        @Override
        public final void j(o1_2 session) {
            // Events map j to onActive, k to onCaptureQueueEmpty, l to onClosed, m to
            // onConfigureFailed, n to onConfigured, o to onReady and p to onSurfacePrepared.
            this.callback.onActive(session.d().a.a);
        }

        @Override
        public final void k(o1_2 session) {
            this.callback.onCaptureQueueEmpty(session.d().a.a);
        }

        @Override
        public final void l(k1_2 session) {
            this.callback.onClosed(session.d().a.a);
        }

        @Override
        public final void m(k1_2 session) {
            this.callback.onConfigureFailed(session.d().a.a);
        }

        @Override
        public final void n(o1_2 session) {
            this.callback.onConfigured(session.d().a.a);
        }

        @Override
        public final void o(o1_2 session) {
            this.callback.onReady(session.d().a.a);
        }

        @Override
        public final void p(o1_2 session, Surface surface) {
            this.callback.onSurfacePrepared(session.d().a.a, surface);
        }
    }
}
