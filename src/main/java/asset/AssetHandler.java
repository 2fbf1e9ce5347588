package asset;

/**
 * Copies files bundled in the app's assets to the file system.
 */
public interface AssetHandler {
    boolean copyAssets(String assetPath, String destPath);
}
