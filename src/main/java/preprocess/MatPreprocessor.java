package preprocess;

import android.content.Context;

import com.fenvirex.rjopencvlibrary.RJOpenCV;

import java.io.File;

import org.opencv.core.Mat;

/**
 * First OpenCV step before RJOpenCV.cropPngRemoveBg: the subject detector marks the subject in a
 * same-size image, from which the crop box is then taken.
 */
public final class MatPreprocessor {
    private MatPreprocessor() {
    }

    /** Runs subject detection on image with the detector model kept in the app's files dir. */
    public static Mat prepare(Context context, Mat image) {
        Mat result = new Mat();
        String modelPath = new File(context.getFilesDir(), "nanodet").getAbsolutePath();
        new RJOpenCV().nanoDetect(image, result, modelPath);
        return result;
    }
}
