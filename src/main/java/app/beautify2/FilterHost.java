/*
 * Lets filter callbacks reach the owning activity, get and set its working Mat, and display a Mat.
 */
package app.beautify2;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import org.opencv.core.Mat;

public interface FilterHost {
    PhotoAdjustActivity getActivity();

    Mat getWorkingMat();

    void setWorkingMat(Mat mat);

    void showMat(Mat mat);
}
