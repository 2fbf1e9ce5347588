/*
 * Callbacks for image processing: a change of selected index, a reset, and a result matrix
 * together with its index.
 */
package app.blur;

import org.opencv.core.Mat;

public interface ImageProcessListener {
    void onIndexChanged(int index);
    void onReset();
    void onResult(Mat mat, int index);
}
