package app.permission;

/**
 * 媒体权限
 */
public final class MediaPermissions {

    /**
     * 图片权限
     */
    public static final String[] imagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};

    /**
     * 视频权限
     */
    public static final String[] videoPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
}
