package app.scan;

/**
 * Receiver of the code scanner that app.camera2.CameraManager is built with. The project only
 * stores it; no member of it is called anywhere, so none is declared.
 */
public interface ScanCallback {
}
