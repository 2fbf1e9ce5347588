package app.listeners2;

import android.content.Context;
import android.widget.Toast;

/**
 * Runnable posted to the UI thread by the contest upload; kind 6 shows the payload text as a short
 * toast on the target screen.
 */
public final class ToastRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ToastRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                Toast.makeText((Context) target, (CharSequence) payload, Toast.LENGTH_SHORT).show();
                return;
            default:
                throw new IllegalStateException("unknown task kind " + kind);
        }
    }
}
