/*
 * Builds a preview use-case configuration starting from the preview defaults. It adds an empty
 * default session configuration and an empty single-capture configuration, each with template 1,
 * together with their unpackers. It records the display's current rotation as the target rotation.
 * When camera details are given, it chooses an aspect ratio from the sensor rotation. The
 * builder's options are then wrapped as immutable options in the returned PreviewSettings.
 */
package app.listeners2;

import android.content.Context;
import android.util.Rational;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashSet;

import app.click.PreviewCase;
import config.CameraDetails;
import config.CaptureSettings;
import config.ConfigOption;
import app.compose.ConfigSource;
import config.ImageOutputOptions;
import config.ImmutableOptions;
import config.MutableOptions;
import config.PreviewSettings;
import config.SessionSettings;
import config.UseCaseOptions;
import config.UseCaseSettings;

public final class PreviewCaptureFactory implements ConfigSource {

    public final WindowManager windowManager;

    public PreviewCaptureFactory(Context context) {
        // The window manager is used to read the default display's rotation on each buildConfig
        // call.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public UseCaseSettings buildConfig(CameraDetails cameraInfo) {

        PreviewSettings defaultConfig = PreviewCase.Defaults.DEFAULT_CONFIG;
        MutableOptions useCaseConfigBuilderPreview = MutableOptions.from(defaultConfig);
        new PreviewCase.Builder(useCaseConfigBuilderPreview);

        HashSet outputSurfaces = new HashSet<>();
        HashSet repeatingSurfaces = new HashSet<>();
        MutableOptions sessionConfigBuilder = MutableOptions.create();
        ArrayList repeatingCallbacks = new ArrayList<>();
        ArrayList deviceStateCallbacks = new ArrayList<>();
        ArrayList sessionStateCallbacks = new ArrayList<>();
        ArrayList errorListeners = new ArrayList<>();
        ArrayList singleCaptureCallbacks = new ArrayList<>();

        // Every collection here is empty, so this session configuration adds no surfaces or
        // callbacks. The surface sets are passed as new lists.
        SessionSettings currentSessionConfig =
                new SessionSettings(new ArrayList<>(outputSurfaces),
                        deviceStateCallbacks,
                        sessionStateCallbacks,
                        singleCaptureCallbacks,
                        errorListeners,
                        new CaptureSettings(new ArrayList<>(repeatingSurfaces),
                                ImmutableOptions.from(sessionConfigBuilder),
                                /* template= */ 1,
                                repeatingCallbacks,
                                /* useRepeatingSurface= */ false,
                                null));

        useCaseConfigBuilderPreview.insertOption(UseCaseOptions.DEFAULT_SESSION_CONFIG, currentSessionConfig);
        useCaseConfigBuilderPreview.insertOption(UseCaseOptions.SESSION_CONFIG_UNPACKER, SessionOptionUnpacker.INSTANCE);

        HashSet captureSurfaces = new HashSet<>();
        MutableOptions captureConfigBuilder = MutableOptions.create();
        ArrayList captureCallbacks = new ArrayList<>();

        // Like the session configuration, this capture configuration has no surfaces and no
        // callbacks, and it uses template 1.
        CaptureSettings singleCaptureConfig = new CaptureSettings(
                new ArrayList<>(captureSurfaces),
                ImmutableOptions.from(captureConfigBuilder),
                /* templateType= */1,
                captureCallbacks,
                /* useRepeatingSurface= */false,
                null);

        useCaseConfigBuilderPreview.insertOption(UseCaseOptions.DEFAULT_CAPTURE_CONFIG, singleCaptureConfig);

        useCaseConfigBuilderPreview.insertOption(UseCaseOptions.CAPTURE_CONFIG_UNPACKER, CaptureOptionUnpacker.INSTANCE);

        // getRotation returns a Surface.ROTATION_* constant from 0 to 3, not degrees. The camera
        // details convert it to sensor-relative degrees.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        useCaseConfigBuilderPreview.insertOption(ImageOutputOptions.TARGET_ROTATION, rotation);

        if (cameraInfo != null) {
            int rotationDegrees = cameraInfo.getSensorRotationDegrees(rotation);
            // Example: a result of 90 or 270 degrees means the sensor is sideways to the display,
            // so the rotated ratio is chosen. A result of 0 or 180 keeps the default ratio.
            Rational rational = rotationDegrees == 90 || rotationDegrees == 270
                    ? ImageOutputOptions.ROTATED_ASPECT_RATIO
                    : ImageOutputOptions.DEFAULT_ASPECT_RATIO;
            useCaseConfigBuilderPreview.insertOption(ImageOutputOptions.CUSTOM_ASPECT_RATIO, rational);

            // The custom ratio replaces the plain aspect ratio option.
            ConfigOption aspectRatioOption = ImageOutputOptions.ASPECT_RATIO;
            // Without camera details this block is skipped. No custom ratio is then set, and any
            // ASPECT_RATIO already in the builder stays.
            useCaseConfigBuilderPreview.options.remove(aspectRatioOption);
        }

        return new PreviewSettings(ImmutableOptions.from(useCaseConfigBuilderPreview));
    }
}
