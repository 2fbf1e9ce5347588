package config;

import album2.AlbumLauncher;

/**
 * Holds the one AlbumLauncher whose settings (mode, maxCount, title, camera/gif/crop switches)
 * the album screens, loaders and permission callbacks read; callers set it before opening the
 * album.
 */
public final class AlbumConfig {
    public static final AlbumLauncher albumLauncher = new AlbumLauncher();

    private AlbumConfig() {
    }
}
