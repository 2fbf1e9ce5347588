package app.featureusage;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static long lastClickTime;

    public abstract void onDebouncedClick(View view);

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (jCurrentTimeMillis - lastClickTime > 1000) {
            lastClickTime = jCurrentTimeMillis;
            onDebouncedClick(view);
        }
    }
}
