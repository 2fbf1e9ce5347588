package app.camera2;

/**
 * 相机相关常量。
 */
public final class CameraConstants {

    /**
     * 请求相机的默认方式
     */
    public static final int DEFAULT_CAMERA_ID = 0;
}
