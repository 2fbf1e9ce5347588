/*
 * On event 1 it cancels the controller's pending request timeout, updates connectivity and
 * priority, then starts or finishes a request unless one is already running.
 */
package indoor.location;

import logging.Logger2;

public final class ContextStateListener implements threading.MessageCallback {
    public final ErrorCodes controller;

    public ContextStateListener(ErrorCodes errorCodes) {
        super();
        controller = errorCodes;
    }

    @Override
    public final void onMessage(Object payload, int eventType, int config, int callback) {
        if (eventType != 1) {
            return;
        }
        ErrorCodes current = controller;
        if (current.handler != null) {
            current.handler.removeCallbacks(current.requestTimeoutTask);
        }
        boolean flag = false;
        // A config of 0 is reported as connectivity true, and any other value as false.
        if (config == 0) {
            flag = true;
        }
        current.updateConnectivity(current.context, flag);
        za.TraceRecorder.instance.mark("npi");
        flag = false;
        if (callback == 1) {
            flag = true;
        }
        current.highPriority = flag;
        // Connectivity and priority have already been updated even when this guard rejects an
        // overlapping request.
        if (current.requesting) {
            Logger2.info("nlcontext", "req failed as on request");
        } else {
            current.requesting = true;
            // For config 1 it scans first, and only when the controller is not ready and scanning
            // is allowed; config 0 ends the request with false.
            if (config == 1) {
                if ((!current.isReady()) &&
                        (current.scanAllowed)) {
                    current.startScan();
                }
                current.startRequest();
            } else if (config == 0) {
                current.finishRequest(false);
            }
        }
    }
}
