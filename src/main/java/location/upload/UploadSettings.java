package location.upload;

/** The collection upload's settings; the collectors are built with them. */
public final class UploadSettings {
    private UploadSettings() {
    }

    /** The settings one collector is built with. */
    public static final class UploadConfig {
    }
}
