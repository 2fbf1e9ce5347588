/*
 * Maps result events onto a GnssController. Event 1 resumes and records lastTime only when leaving
 * a pause. Event 2 pauses. Event 3 marks the controller's cache ready and then stops it. Event 4
 * stops it. Any other event is ignored.
 */
package app.gnss3;

import app.gnss4.ResultListener;
import com.amap.location.support.bean.location.AmapLocation;

public final class StateListener implements ResultListener {
    public final GnssController controller;

    public StateListener(GnssController owner) {
        this.controller = owner;
    }

    @Override
    public final void onResult(int event, AmapLocation location) {
        if(event == 1) {
            if(controller.paused) {
                controller.lastTime = System.currentTimeMillis();
            }

            controller.paused = false;
            return;
        }

        if(event == 3) {
            controller.cache.ready = true;
        }
        else if (event == 2) {
            controller.paused = true;
            return;
        }
        else if (event != 4) {
            return;
        }

        controller.stop();
    }
}
