/*
 * Supplies a log text that names the remote macro camera id, built only when invoke is called,
 * with the id fixed at construction.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteMacroCameraLog extends Lambda<Object> implements Function0<Object> {
    public final String cameraId;

    public RemoteMacroCameraLog(String cameraId) {
        super(0);
        this.cameraId = cameraId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null id is shown as the text "null", for example "use remote macro camera id: null".
        return "use remote macro camera id: " + this.cameraId;
    }
}
